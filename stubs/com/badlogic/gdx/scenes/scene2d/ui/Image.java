// Stand-in for libGDX's Image (scene2d.ui), readable name.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.r.a.c.l;

public class Image extends com.badlogic.gdx.r.a.b.d_2 {
	public Image(TextureRegion region) {
		super(region);
	}

	public Image(l drawable) {
		super(drawable);
	}

	public Image(com.badlogic.gdx.graphics.m texture) {
		super(texture);
	}
}
