/*
 * Unit checks for the static helpers. They cover string splitting and parsing with defaults, a
 * quadratic curve sampled at even arc steps, the keyless stream decoder, point rotation and
 * point-in-polygon tests, array joining, and a string transform that undoes itself. The curve
 * keeps its setup in static state, so each pointAt call reads the curve from the latest setup
 * call.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.u.ArrayUtils;
import com.badlogic.gdx.u.GeometryUtils;
import com.badlogic.gdx.u.QuadraticCurve;
import com.badlogic.gdx.u.StringUtils;
import com.badlogic.gdx.u.StringXor;
import com.badlogic.gdx.utils.Array;
import org.junit.Test;

public class UtilsTest {
	@Test
	public void stringUtils() {
		// Literal delimiter; leading and inner empties stay, trailing ones go.
		assertArrayEquals(new String[] { "", "a.b", "", "c" }, StringUtils.split("**a.b****c****", "**"));
		assertArrayEquals(new String[] { "a", "b" }, StringUtils.split("a.b", "."));
		// An empty delimiter or a null input gives null rather than an array.
		assertNull(StringUtils.split("a", ""));
		assertNull(StringUtils.split(null, ","));
		assertEquals(12, StringUtils.parseIntOr("12", 0));
		assertEquals(7, StringUtils.parseIntOr("1x", 7));
		assertEquals(7, StringUtils.parseIntOr(null, 7));
		assertEquals(1.5f, StringUtils.parseFloatOr("1.5", 0), 0);
		assertEquals(2f, StringUtils.parseFloatOr("x", 2), 0);
		// A failed parse and a null both fall back to the default, except that parseBooleanOr
		// reads TRUE in any case and returns false for yes rather than the default.
		assertTrue(StringUtils.parseBooleanOr("TRUE", false));
		assertFalse(StringUtils.parseBooleanOr("yes", true));
		assertTrue(StringUtils.parseBooleanOr(null, true));
	}

	@Test(timeout = 10000)
	public void quadraticCurve() {
		// Arc of (0,0)-(50,100)-(100,0) is 147.9 long: 14.79 segments of 10 round to 15.
		assertEquals(15, QuadraticCurve.setup(new Point(0, 0), new Point(50, 100), new Point(100, 0), 10));
		// pointAt returns x, y and an angle in slot 2. At the start that angle is atan2(100, 50) =
		// 63.43 degrees, the direction of the leg toward the control point.
		Array<Float> p = QuadraticCurve.pointAt(0);
		assertEquals(0, p.get(0), 1e-3);
		assertEquals(63.43f, p.get(2), 0.01f);
		// Halfway through 15 segments is the curve's midpoint: x = 0.25*0 + 0.5*50 + 0.25*100 = 50
		// and y = 0.5*100 = 50, the apex, where the tangent is level.
		p = QuadraticCurve.pointAt(7.5f);
		assertEquals(50, p.get(0), 0.01f);
		assertEquals(50, p.get(1), 0.01f);
		assertEquals(0, p.get(2), 1.5f); // the tangent is taken between whole-pixel points
		float px = 0, py = 0;
		// The arc of 147.9 over 15 steps is 9.86 per step, and each straight chord is slightly
		// shorter, 9.83. The last chord ends on the end point (100, 0).
		for (int i = 1; i <= 15; i++) {
			p = QuadraticCurve.pointAt(i);
			assertEquals("chord " + i, 9.83f, Math.hypot(p.get(0) - px, p.get(1) - py), 0.05f);
			px = p.get(0);
			py = p.get(1);
		}
		assertEquals(100, px, 0.01f);
		assertEquals(0, py, 0.01f);
		// An index past the last segment gives null.
		assertNull(QuadraticCurve.pointAt(16));
		// A straight curve (control at the midpoint) is 100 long; one under half a segment has none.
		assertEquals(10, QuadraticCurve.setup(new Point(0, 0), new Point(50, 0), new Point(100, 0), 10));
		assertEquals(50, QuadraticCurve.pointAt(5).get(0), 0.01f);
		// The arc of (0,0)-(1,2)-(2,0) is about 3, under half of 10, so it rounds to zero
		// segments, yet pointAt(0) still returns the start point.
		assertEquals(0, QuadraticCurve.setup(new Point(0, 0), new Point(1, 2), new Point(2, 0), 10));
		assertEquals(0, QuadraticCurve.pointAt(0).get(0), 1e-3);
	}

	@Test
	public void decryptingStreamWithoutAKeyInvertsAndSkipsDecodedBytes() throws Exception {
		// For each key tried, each byte comes back inverted: 0x00 as 0xFF and 0x20 as 0xDF. The
		// skip steps over 0x10 and counts one byte.
		for (String key : new String[] { null, "" }) {
			com.badlogic.gdx.assets.DecryptingInputStream.key = key;
			java.io.InputStream in = new com.badlogic.gdx.assets.DecryptingInputStream(new java.io.ByteArrayInputStream(new byte[] { 0x00, 0x10, 0x20 }));
			assertEquals(0xFF, in.read());
			assertEquals(1, in.skip(1));
			assertEquals(0xDF, in.read());
			assertEquals(-1, in.read());
		}
		// The key is static, so it is reset here to keep later tests from seeing it.
		com.badlogic.gdx.assets.DecryptingInputStream.key = null;
	}

	@Test
	public void geometryUtils() {
		// Rotating (3,1) by 90 degrees about (1,1) turns the offset (2,0) into (0,2), which gives
		// (1,3).
		Vector2 v = GeometryUtils.rotatePoint(3, 1, 1, 1, 90);
		assertEquals(1, v.x, 1e-5);
		assertEquals(3, v.y, 1e-5);
		// A diamond: rays upward through its vertices count once where the outline crosses.
		Array<Vector2> diamond = new Array<>();
		for (float[] c : new float[][] { { 0, 5 }, { 5, 0 }, { 10, 5 }, { 5, 10 } }) diamond.add(new Vector2(c[0], c[1]));
		// (5,5) and (7,4) lie inside. (2.5,2.5) lies on the edge x+y=5 and (10,5) is a vertex, yet
		// both count as inside. The last three points lie below the diamond or past the edge
		// x+y=15.
		assertTrue(GeometryUtils.isPointInPolygon(new Vector2(5, 5), diamond));
		assertTrue(GeometryUtils.isPointInPolygon(new Vector2(7, 4), diamond));
		assertTrue(GeometryUtils.isPointInPolygon(new Vector2(2.5f, 2.5f), diamond));
		assertTrue(GeometryUtils.isPointInPolygon(new Vector2(10, 5), diamond));
		assertFalse(GeometryUtils.isPointInPolygon(new Vector2(5, -1), diamond));
		assertFalse(GeometryUtils.isPointInPolygon(new Vector2(0, -1), diamond));
		assertFalse(GeometryUtils.isPointInPolygon(new Vector2(9, 9), diamond));
	}

	@Test
	public void arraysAndXor() {
		String[] a = { "a" }, b = { "b", "c" };
		// concat returns a new array, and the length check shows the first argument is left as it
		// was.
		assertArrayEquals(new String[] { "a", "b", "c" }, ArrayUtils.concat(a, b));
		assertEquals(1, a.length);
		// Applying xorString twice returns the input, so one call both encodes and decodes.
		assertEquals("QR", StringXor.xorString("AB"));
		assertEquals("AB", StringXor.xorString("QR"));
	}
}
