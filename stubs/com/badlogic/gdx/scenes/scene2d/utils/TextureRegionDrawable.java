// Stand-in for libGDX's TextureRegionDrawable (also serves as the Drawable type).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable {
	private final TextureRegion region;

	public TextureRegionDrawable(TextureRegion region) {
		this.region = region;
	}

	public TextureRegion getRegion() {
		return region;
	}

	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float width, float height) {
		batch.a(region, x, y, width, height);
	}
}
