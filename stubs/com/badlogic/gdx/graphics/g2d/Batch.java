// Stand-in for libGDX's Batch (holds both name sets).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public interface Batch {
	void a();

	void b();

	Color c();

	void a(Color color);

	void a(float r, float g, float b, float a);

	void a(TextureRegion region, float x, float y);

	void a(TextureRegion region, float x, float y, float width, float height);

	void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation);

	void a(com.badlogic.gdx.graphics.Texture texture, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth,
			int srcHeight, boolean flipX, boolean flipY);

	default void setColor(float r, float g, float b, float a) {
		a(r, g, b, a);
	}

	default void draw(TextureRegion region, float x, float y, float width, float height) {
		a(region, x, y, width, height);
	}

	default void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation) {
		a(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}
}
