// Stand-in for libGDX's Sound: keeps its state (playing, looping, paused) and plays nothing.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class Sound {
	public final com.badlogic.gdx.files.FileHandle file;
	public boolean playing, looping, paused;
	private long ids;

	public Sound(com.badlogic.gdx.files.FileHandle file) {
		if (!file.e()) throw new GdxRuntimeException("Couldn't load sound: " + file);
		this.file = file;
	}

	/** play() */
	public long a() {
		playing = true;
		paused = false;
		return ++ids;
	}

	/** loop() */
	public long b() {
		looping = true;
		return a();
	}

	/** stop() */
	public void c() {
		playing = looping = paused = false;
	}

	/** dispose() */
	public void d() {
		c();
	}

	/** pause() */
	public void e() {
		paused = playing;
	}

	/** resume() */
	public void f() {
		paused = false;
	}
}
