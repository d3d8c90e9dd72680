package com.badlogic.gdx.assets;

public class g {
	public static com.badlogic.gdx.p.g a() { return com.badlogic.gdx.p.g.getInstance(); }
}
