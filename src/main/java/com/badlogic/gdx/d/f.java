/*
 * Provides a static hook that forwards to the integrity checker's verification routine.
 */
package com.badlogic.gdx.d;

public class f {
	public static void a() { com.badlogic.gdx.levelui.IntegrityChecker.verifyIntegrity(); }
}
