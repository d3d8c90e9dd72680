package com.badlogic.gdx;

/** Design size, as in e_2. */
public class Display {
	/**
	 * Copied once when the class loads, so later changes to e_2 are not seen here.
	 */
	public static int width = e_2.a, height = e_2.b_4;
}
