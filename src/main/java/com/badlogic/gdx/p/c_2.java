package com.badlogic.gdx.p;

public class c_2 extends com.badlogic.gdx.assets.AtlasLoader {
	public c_2(com.badlogic.gdx.g.a.e_2 resolver) { super(resolver); }
}
