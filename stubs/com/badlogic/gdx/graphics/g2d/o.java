// Stand-in for libGDX's TextureRegion under its obfuscated name.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class o extends TextureRegion {
	public o(m texture) {
		super(texture);
	}

	public o(m texture, int width, int height) {
		super(texture, width, height);
	}

	public o(m texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}
}
