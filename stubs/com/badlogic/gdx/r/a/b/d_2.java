// Stand-in for libGDX's Image under its obfuscated name.
package com.badlogic.gdx.r.a.b;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.r.a.c.l;

public class d_2 extends Image {
	public d_2(TextureRegion region) {
		super(region);
	}

	public d_2(l drawable) {
		super(drawable);
	}

	public d_2(com.badlogic.gdx.graphics.m texture) {
		super(texture);
	}
}
