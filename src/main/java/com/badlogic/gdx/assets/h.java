package com.badlogic.gdx.assets;

/** The asset cache p.h under its letter names. */
public abstract class h extends AssetCache2 {
	public static com.badlogic.gdx.p.h b() { return getInstance(); }
	public static com.badlogic.gdx.files.FileHandle b(String path) { return getFileHandle(path); }
	public com.badlogic.gdx.graphics.g2d.o a(String path) { return getRegion(path); }
}
