// Stand-in for libGDX's Music: keeps its state (playing, looping) and plays nothing.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class Music {
	public final com.badlogic.gdx.files.FileHandle file;
	public boolean playing, looping;

	public Music(com.badlogic.gdx.files.FileHandle file) {
		if (!file.e()) throw new GdxRuntimeException("Couldn't load music: " + file);
		this.file = file;
	}

	/** play() */
	public void a() {
		playing = true;
	}

	/** stop() */
	public void b() {
		playing = false;
	}

	/** isPlaying() */
	public boolean c() {
		return playing;
	}

	/** dispose() */
	public void d() {
		b();
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}
}
