// Stand-in for libGDX's Animation: key frames by state time and play mode.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.MathUtils;

public class Animation<T> {
	public enum PlayMode {
		NORMAL, REVERSED, LOOP, LOOP_REVERSED, LOOP_PINGPONG, LOOP_RANDOM
	}

	private final T[] keyFrames;
	private final float frameDuration;
	private PlayMode playMode = PlayMode.NORMAL;

	@SafeVarargs
	public Animation(float frameDuration, T... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/** getKeyFrame(stateTime) */
	public T a(float stateTime) {
		int n = keyFrames.length, i = (int) (stateTime / frameDuration);
		if (n == 1) return keyFrames[0];
		switch (playMode) {
		case NORMAL:
			i = Math.min(n - 1, i);
			break;
		case LOOP:
			i %= n;
			break;
		case LOOP_PINGPONG:
			i %= n * 2 - 2;
			if (i >= n) i = n * 2 - 2 - i;
			break;
		case LOOP_RANDOM:
			// A new random frame is drawn on every call, whereas libGDX keeps the same frame until
			// the next frame period starts.
			i = MathUtils.random(n - 1);
			break;
		case REVERSED:
			i = Math.max(n - i - 1, 0);
			break;
		case LOOP_REVERSED:
			i = n - i % n - 1;
			break;
		}
		return keyFrames[i];
	}

	/** setPlayMode(mode) */
	public void a(PlayMode playMode) {
		this.playMode = playMode;
	}

	/** isAnimationFinished(stateTime) */
	public boolean c(float stateTime) {
		return keyFrames.length - 1 < (int) (stateTime / frameDuration);
	}

	public T getKeyFrame(float stateTime) {
		return a(stateTime);
	}

	public void setPlayMode(PlayMode playMode) {
		a(playMode);
	}
}
