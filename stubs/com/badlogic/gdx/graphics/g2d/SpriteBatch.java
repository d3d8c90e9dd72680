// Stand-in for libGDX's SpriteBatch: draws nothing, records the draw calls of the current frame.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public class SpriteBatch implements Batch {
	/**
	 * One recorded draw: the region (null for a texture draw), its texture, the unrotated scaled rectangle,
	 * and for text drawn by a BitmapFont the text (else null).
	 */
	public static class Draw {
		public final TextureRegion region;
		public final com.badlogic.gdx.graphics.Texture texture;
		public final float x, y, width, height;
		public final String text;

		Draw(TextureRegion region, com.badlogic.gdx.graphics.Texture texture, float x, float y, float w, float h, String text) {
			this.region = region;
			this.text = text;
			this.texture = texture;
			this.x = x;
			this.y = y;
			width = w;
			height = h;
		}
	}

	public final List<Draw> draws = new ArrayList<Draw>();
	private final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
	private long frame = -1;

	public void a() {
		long f = Gdx.graphics == null ? 0 : Gdx.graphics.getFrameId();
		// begin renders nothing here: it clears the recorded draws only when the frame id has
		// changed, so several begin calls in one frame append to one list.
		if (f != frame) draws.clear();
		frame = f;
	}

	public void b() {
	}

	public Color c() {
		return color;
	}

	public void a(Color c) {
		color.set(c);
	}

	public void a(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	private void rec(TextureRegion r, com.badlogic.gdx.graphics.Texture t, float x, float y, float w, float h) {
		draws.add(new Draw(r, t, x, y, w, h, null));
	}

	public void a(TextureRegion r, float x, float y) {
		rec(r, r.k(), x, y, r.n(), r.o());
	}

	public void a(TextureRegion r, float x, float y, float w, float h) {
		rec(r, r.k(), x, y, w, h);
	}

	public void a(TextureRegion r, float x, float y, float ox, float oy, float w, float h, float sx, float sy,
			float rot) {
		// Rotation is ignored and only the scaled, unrotated rectangle is recorded; libGDX draws
		// the quad rotated about the origin.
		rec(r, r.k(), x + ox * (1 - sx), y + oy * (1 - sy), w * sx, h * sy);
	}

	public void a(com.badlogic.gdx.graphics.Texture t, float x, float y, float ox, float oy, float w, float h, float sx,
			float sy, float rot, int srcX, int srcY, int srcW, int srcH, boolean flipX, boolean flipY) {
		rec(null, t, x + ox * (1 - sx), y + oy * (1 - sy), w * sx, h * sy);
	}
}
