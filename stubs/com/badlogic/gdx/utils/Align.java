// Stand-in for libGDX's Align: alignment bits (1 center, 2 top, 4 bottom, 8 left, 16 right).
package com.badlogic.gdx.utils;

public class Align {
	public static final int center = 1, top = 2, left = 8, topLeft = top | left;
}
