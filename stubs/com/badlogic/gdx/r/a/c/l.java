// Stand-in for libGDX's TextureRegionDrawable (also serves as the Drawable type).
package com.badlogic.gdx.r.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class l {
	private final TextureRegion region;

	public l(TextureRegion region) {
		this.region = region;
	}

	public TextureRegion getRegion() {
		return region;
	}

	public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float width, float height) {
		batch.a(region, x, y, width, height);
	}
}
