// Stand-in for libGDX's Sprite (obfuscated name): a region the size of its texture or source region.
package com.badlogic.gdx.graphics.g2d;

public class l extends o {
	public l(com.badlogic.gdx.graphics.m texture) {
		super(texture);
	}

	public l(TextureRegion region) {
		super(region.k(), region.l(), region.m(), region.n(), region.o());
	}
}
