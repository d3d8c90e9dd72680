// Stand-in for libGDX's Color under its obfuscated name.
package com.badlogic.gdx.graphics;

public class b_2 extends Color {
	public b_2() {
	}

	public b_2(float r, float g, float b, float a) {
		super(r, g, b, a);
	}
}
