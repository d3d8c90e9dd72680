package com.badlogic.gdx.p;

public class b_2 {
	public static com.badlogic.gdx.assets.AssetCache a() { return com.badlogic.gdx.assets.AssetCache.getInstance(); }
}
