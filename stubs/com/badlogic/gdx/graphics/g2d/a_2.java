// Stand-in for libGDX's Animation under its obfuscated name; a_3 holds the PlayMode constants.
package com.badlogic.gdx.graphics.g2d;

public class a_2<T> extends Animation<T> {
	@SafeVarargs
	public a_2(float frameDuration, T... keyFrames) {
		super(frameDuration, keyFrames);
	}

	public static final class a_3 {
		public static final Animation.PlayMode NORMAL = PlayMode.NORMAL, REVERSED = PlayMode.REVERSED,
				LOOP = PlayMode.LOOP, LOOP_REVERSED = PlayMode.LOOP_REVERSED,
				LOOP_PINGPONG = PlayMode.LOOP_PINGPONG, LOOP_RANDOM = PlayMode.LOOP_RANDOM;
	}
}
