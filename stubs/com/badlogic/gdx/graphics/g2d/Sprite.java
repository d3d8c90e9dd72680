// Stand-in for libGDX's Sprite: a region the size of its texture or source region.
package com.badlogic.gdx.graphics.g2d;

/**
 * Has no position, scale or colour, unlike libGDX's Sprite.
 */
public class Sprite extends TextureRegion {
	public Sprite(com.badlogic.gdx.graphics.Texture texture) {
		super(texture);
	}

	public Sprite(TextureRegion region) {
		super(region.k(), region.l(), region.m(), region.n(), region.o());
	}
}
