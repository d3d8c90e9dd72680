package com.badlogic.gdx.assets;

/** Readable name of the audio manager p.g. */
public class AudioManager {
	public static com.badlogic.gdx.p.g getInstance() { return com.badlogic.gdx.p.g.getInstance(); }
	public static com.badlogic.gdx.p.g self() { return getInstance(); }
}
