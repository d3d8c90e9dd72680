// Stand-in for libGDX's MathUtils (holds both name sets).
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	public static final float PI = (float) Math.PI, radiansToDegrees = 180f / PI, degreesToRadians = PI / 180f;
	public static Random random = new Random();

	/**
	 * Exact Math.sin, where libGDX's MathUtils.sin reads a lookup table and is only approximate.
	 */
	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float) Math.cos(radians);
	}

	public static float c(float degrees) {
		return sin(degrees * degreesToRadians);
	}

	public static float d(float degrees) {
		return cos(degrees * degreesToRadians);
	}

	public static float atan2(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	public static float a(float y, float x) {
		return atan2(y, x);
	}

	/** Random int from 0 to range, inclusive. */
	public static int random(int range) {
		return random.nextInt(range + 1);
	}

	public static int a(int range) {
		return random(range);
	}

	/** Random int from start to end, inclusive. */
	public static int a(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	public static float b(float start, float end) {
		return start + random.nextFloat() * (end - start);
	}

	public static int f(float value) {
		return (int) Math.floor(value);
	}
}
