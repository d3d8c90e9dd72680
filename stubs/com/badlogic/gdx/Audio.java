// Stand-in for libGDX's Audio: makes Sound and Music objects that keep their state and play nothing.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Audio {
	/** newSound(file) */
	public Sound a(com.badlogic.gdx.files.FileHandle file) {
		return new Sound(file);
	}

	/** newMusic(file) */
	public Music b(com.badlogic.gdx.files.FileHandle file) {
		return new Music(file);
	}
}
