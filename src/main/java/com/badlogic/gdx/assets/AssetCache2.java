package com.badlogic.gdx.assets;

import com.badlogic.gdx.files.FileHandle;

/** Readable name of the asset cache p.h. */
public abstract class AssetCache2 {
	public static com.badlogic.gdx.p.h getInstance() { return com.badlogic.gdx.p.h.getInstance(); }
	public static com.badlogic.gdx.p.h self() { return getInstance(); }
	public static FileHandle getFileHandle(String path) { return com.badlogic.gdx.p.h.getFileHandle(path); }
	public static void reset() { com.badlogic.gdx.p.h.reset(); }
	public abstract com.badlogic.gdx.graphics.g2d.o getRegion(String path);
}
