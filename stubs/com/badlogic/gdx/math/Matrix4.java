// Stand-in for libGDX's Matrix4: only its values (a = val) are used.
package com.badlogic.gdx.math;

public class Matrix4 {
	/**
	 * All zeros at creation; libGDX's Matrix4 starts as the identity.
	 */
	public final float[] a = new float[16];
}
