package com.badlogic.gdx.utils;

import com.badlogic.gdx.u.StringXor;

/** Level rules (points per ball, coins for stars) and the string join used by the checks. */
public class af {
	public static String a(String s) {
		return StringXor.xorString(s);
	}

	/** Points per ball: every level keeps the starting value. */
	public static int a(int world, int level) {
		// Ignores world and level, so every level gives 30.
		return 30;
	}

	/** Coins for the stars won. */
	public static int a(int stars) {
		// For example, 3 stars give 30 coins.
		return stars * 10;
	}
}
