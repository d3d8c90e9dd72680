// Stand-in for libGDX's Graphics: a fixed 1280x720 surface and a fixed frame delta set by the backend.
package com.badlogic.gdx;

public class Graphics {
	public static final int WIDTH = 1280, HEIGHT = 720;
	public static final float DELTA = 1 / 60f;
	public long frameId;

	/** getWidth() */
	public int a() {
		return WIDTH;
	}

	/** getHeight() */
	public int b() {
		return HEIGHT;
	}

	/** getDeltaTime() */
	public float e() {
		// Fixed here, unlike libGDX's measured delta.
		return DELTA;
	}

	public int getWidth() {
		return a();
	}

	public int getHeight() {
		return b();
	}

	public float getDeltaTime() {
		return e();
	}

	public long getFrameId() {
		return frameId;
	}
}
