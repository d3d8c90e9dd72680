// Stand-in for libGDX's ScalingViewport (also the Viewport type); only stretch scaling exists.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;

public class ScalingViewport {
	private final float worldWidth, worldHeight;
	private int screenWidth, screenHeight;

	public ScalingViewport(Scaling scaling, float worldWidth, float worldHeight) {
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
		screenWidth = (int) worldWidth;
		screenHeight = (int) worldHeight;
	}

	/** update(screenWidth, screenHeight, centerCamera): the world is stretched over the whole screen. */
	public void a(int screenWidth, int screenHeight, boolean centerCamera) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public void update(int screenWidth, int screenHeight, boolean centerCamera) {
		a(screenWidth, screenHeight, centerCamera);
	}

	public float getWorldWidth() {
		return worldWidth;
	}

	public float getWorldHeight() {
		return worldHeight;
	}

	/** Screen point (y down from the window top) to world point (y up). */
	public Vector2 unproject(Vector2 p) {
		// This ignores any camera; libGDX unprojects through the viewport's camera.
		return p.a(p.x * worldWidth / screenWidth, (screenHeight - p.y) * worldHeight / screenHeight);
	}
}
