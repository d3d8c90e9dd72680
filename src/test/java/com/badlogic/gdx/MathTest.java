/*
 * Checks Affine2's set, mul, preMul, invert, translate and copy from Matrix4 against hand-worked
 * values, and that EarClippingTriangulator covers a concave polygon in either winding.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Affine2;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ShortArray;
import org.junit.Test;

public class MathTest {
	static void assertAffine(Affine2 m, float... v) {
		assertArrayEquals(v, new float[] { m.m00, m.m10, m.m02, m.m01, m.m11, m.m12 }, 1e-5f);
	}

	@Test
	public void affine2() {
		Affine2 a = new Affine2().set(10, 20, 90, 2, 3);
		// A 90 degree turn with scales 2 and 3 gives m00 = 0, m10 = -3, m01 = 2, m11 = 0, so the
		// determinant is 0*0 - 2*(-3) = 6.
		assertAffine(a, 0, -3, 10, 2, 0, 20);
		assertEquals(6, a.determinant(), 1e-5f);
		Affine2 move = new Affine2().set(5, 0, 0, 1, 1);
		// mul(move) shifts only m12 (20 to 30), as the move passes through a's turn; preMul adds
		// it unchanged to m02 (10 to 15).
		assertAffine(new Affine2().set(10, 20, 90, 2, 3).mul(move), 0, -3, 10, 2, 0, 30);
		assertAffine(new Affine2().set(10, 20, 90, 2, 3).preMul(move), 0, -3, 15, 2, 0, 20);
		assertAffine(new Affine2().set(10, 20, 90, 2, 3).invert().mul(a), 1, 0, 0, 0, 1, 0);
		assertAffine(a.translate(1, 1), 0, -3, 7, 2, 0, 22);
		Matrix4 m4 = new Matrix4();
		m4.a[0] = 2; m4.a[1] = 3; m4.a[4] = 4; m4.a[5] = 5; m4.a[12] = 6; m4.a[13] = 7;
		assertAffine(a.setFromMatrix4(m4), 2, 4, 6, 3, 5, 7);
		try {
			// Scale 0 makes the determinant 0, so invert throws.
			new Affine2().set(0, 0, 0, 0, 1).invert();
			fail();
		} catch (GdxRuntimeException expected) {
		}
	}

	@Test
	public void earClipping() {
		// A concave arrow (area 70), both windings: n-2 triangles that exactly cover it.
		float[] ccw = { 0, 0, 10, 0, 10, 10, 5, 4, 0, 10 }, cw = new float[10];
		for (int i = 0; i < 10; i += 2) {
			cw[i] = ccw[8 - i];
			cw[i + 1] = ccw[9 - i];
		}
		EarClippingTriangulator t = new EarClippingTriangulator();
		for (float[] v : new float[][] { ccw, cw }) {
			ShortArray tri = t.triangulate(v);
			assertEquals(9, tri.size);
			float area = 0;
			for (int i = 0; i < 9; i += 3) {
				int a = tri.items[i] * 2, b = tri.items[i + 1] * 2, c = tri.items[i + 2] * 2;
				// Half the absolute cross product gives each triangle's area whatever its winding.
				area += Math.abs((v[b] - v[a]) * (v[c + 1] - v[a + 1]) - (v[c] - v[a]) * (v[b + 1] - v[a + 1])) / 2;
			}
			assertEquals(70, area, 1e-4f);
		}
		// Two points make no triangle.
		assertEquals(0, t.triangulate(new float[] { 0, 0, 1, 1 }).size);
	}
}
