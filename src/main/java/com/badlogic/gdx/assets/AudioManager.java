/*
 * Keeps one shared set of loaded sounds and music tracks, keyed by the path used to load them,
 * plus an on/off switch for each kind. Playback goes through name lookups whose failures are
 * caught and ignored, so an unknown or unloaded name is silent rather than fatal. Only one music
 * track is current at a time: playMusic stops the previous one, and turning music back on resumes
 * it. The switches are written to the game's preferences whenever they change.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.Preferences;
import guard.runtime.core.CallGuard;

import java.util.HashMap;
import java.util.Map;

public class AudioManager {

  private HashMap<String, Music> musicMap;
  private HashMap<String, Sound> soundMap;
  private Preferences prefs;

  /**
   * Both switches start true for each new instance; only the setters change and store them.
   */
  private boolean musicOn = true;
  private boolean soundOn = true;

  private static AudioManager instance;

  private Music currentMusic;

  private AudioManager() {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    // q_2.b_4 is assigned the game object in GameApp's constructor, so that object must exist
    // before getInstance is first called.
    prefs = q_2.b_4.g();
    musicMap = new HashMap<String, Music>();
    soundMap = new HashMap<String, Sound>();
  }

  public static AudioManager getInstance() {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    if (instance == null) {
      instance = new AudioManager();
    }

    return instance;
  }

  public void loadMusic(String... paths) {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    for (int i = 0; i < paths.length; i++) {
      // Loading a path again replaces its entry, so the map keeps only the newest object for it.
      musicMap.put(paths[i], Gdx.c.b(AssetCache2.getFileHandle(paths[i])));
    }
  }

  public void loadSounds(String... paths) {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    for (int i = 0; i < paths.length; i++) {
      soundMap.put(paths[i], Gdx.c.a(AssetCache2.getFileHandle(paths[i])));
    }
  }

  public void playSound(String sound) {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    if (soundOn) {
      try {
        // An unloaded name gives null here, and the resulting exception is swallowed, so nothing
        // plays.
        soundMap.get(sound).a();
      } catch (Exception ex) {

      }
    }
  }

  public void loopSound(String sound) {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    if (soundOn) {
      try {
        soundMap.get(sound).b();
      } catch (Exception ex) {

      }
    }
  }

  public void stopSound(String sound) {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    try {
      soundMap.get(sound).c();
    } catch (Exception ex) {

    }
  }

  public void playMusic(String music) {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    if (musicOn) {
      try {
        if (currentMusic != null) {
          currentMusic.b();
        }
        // The previous track is already stopped, so an unknown name leaves no music playing and
        // currentMusic null.
        currentMusic = musicMap.get(music);

        currentMusic.a();
        currentMusic.setLooping(true);
      } catch (Exception ex) {

      }

    } else {
      // Kept while music is off, so turning music on starts it.
      currentMusic = musicMap.get(music);
    }
  }

  public void stopMusic() {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    try {
      if (currentMusic != null) {
        currentMusic.b();
      }
    } catch (Exception ex) {

    }
  }

  public void setMusicEnabled(boolean musicOn) {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    this.musicOn = musicOn;

    if (!musicOn) {
      stopMusic();
    } else {
      // Resumes the track chosen by the last playMusic, including one chosen while music was off.
      if (currentMusic != null && !currentMusic.c()) {
        currentMusic.a();
        currentMusic.setLooping(true);
      }
    }

    prefs.a("MusicOn", this.musicOn);
    prefs.a();
  }

  public void setSoundEnabled(boolean soundOn) {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    this.soundOn = soundOn;
    if (!soundOn) {
      stopAllSounds();
    }

    prefs.a("SoundOn", this.soundOn);
    prefs.a();
  }

  public void stopAllSounds() {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    try {
      // The first exception ends the loop, so sounds later in the map are not stopped.
      for (Map.Entry<String, Sound> sound : soundMap.entrySet()) {
        sound.getValue().c();
      }
    } catch (Exception ex) {

    }
  }

  public void dispose() {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    try {
      for (Map.Entry<String, Sound> sound : soundMap.entrySet()) {
        sound.getValue().d();
      }
      for (Map.Entry<String, Music> music : musicMap.entrySet()) {
        music.getValue().d();
      }
      // Cleared only after every disposal succeeds; if one throws, getInstance keeps returning
      // this instance.
      instance = null;
    } catch (Exception ex) {

    }
  }

  public boolean isMusicEnabled() {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    return musicOn;
  }

  public boolean isSoundEnabled() {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    return soundOn;
  }

  public void pauseSounds() {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    try {
      for (Map.Entry<String, Sound> sound : soundMap.entrySet()) {
        sound.getValue().e();
      }
    } catch (Exception ex) {

    }
  }

  public void resumeSounds() {
    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    try {
      for (Map.Entry<String, Sound> sound : soundMap.entrySet()) {
        sound.getValue().f();
      }
    } catch (Exception ex) {

    }
  }
}
