/*
 * Builds scene2d Images, either from a named region in the AssetCache2 singleton or from a new 1×1
 * texture stretched to a size and tinted.
 */
package com.badlogic.gdx.u;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import base.runtime.guard.CallGuard;

public class WidgetFactory {
    public static Image createImage(String name){
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        Image ret = new Image(AssetCache2.getInstance().getRegion(name));
        ret.e(1);
        return ret;
    }

	public static Image createColorImage(float width, float height, Color color) {
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		Image ret = createImage(width, height);
		ret.setColor(color);
		return ret;
	}

	/**
	 * Each call makes a new Texture held only by the returned Image.
	 */
	public static Image createImage(float width, float height) {
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		Image ret = new Image(createWhiteTexture());
		ret.d(width, height);
		return ret;
	}

	public static Texture createWhiteTexture() {
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		return createSolidTexture(Color.c);
	}

	public static Texture createSolidTexture(Color color) {
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		// A single pixel is enough because the Image stretches it to any size, and setColor on the
		// Image tints it.
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.a();
		Texture texture = new Texture(pixmap);
		texture.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		pixmap.d();
		return texture;
	}
}
