// Stand-in for libGDX's Image (scene2d.ui): draws its region over the actor's bounds.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends com.badlogic.gdx.scenes.scene2d.Actor {
	private final TextureRegion region;

	/** The actor takes the region's size. */
	public Image(TextureRegion region) {
		this.region = region;
		if (region != null) d(region.n(), region.o());
	}

	public Image(TextureRegionDrawable drawable) {
		this(drawable == null ? null : drawable.getRegion());
	}

	public Image(com.badlogic.gdx.graphics.Texture texture) {
		this(new TextureRegion(texture));
	}

	/** Draws the region over the actor's bounds, with its origin, scale, rotation and colour. */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null) return;
		Color c = E();
		batch.a(c.I, c.J, c.K, c.L * parentAlpha);
		batch.a(region, r(), s(), A(), B(), t(), u(), C(), D(), o_());
	}
}
