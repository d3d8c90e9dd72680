// Stand-in for libGDX's Texture (readable name).
package com.badlogic.gdx.graphics;

public class Texture extends m {
	public Texture(com.badlogic.gdx.k.a_2 file) {
		super(file);
	}

	public Texture(Pixmap pixmap) {
		super(pixmap);
	}
}
