package com.badlogic.gdx.assets;

public class DecryptingInputStream extends com.badlogic.gdx.p.f {
	public DecryptingInputStream(java.io.InputStream source) { super(source); }
}
