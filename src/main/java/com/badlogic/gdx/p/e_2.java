package com.badlogic.gdx.p;

public class e_2 extends com.badlogic.gdx.assets.DelegatingFileHandle {
	public e_2(com.badlogic.gdx.k.a_2 file) { super(file); }
}
