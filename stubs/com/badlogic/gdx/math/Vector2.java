// Stand-in for libGDX's Vector2: both field sets (x,y and d,e) are kept equal by every constructor and mutator.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y, d, e;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		a(x, y);
	}

	public Vector2 a(float x, float y) {
		this.x = d = x;
		this.y = e = y;
		return this;
	}

	public Vector2 a(Vector2 v) {
		return a(v.x, v.y);
	}

	public Vector2 set(float x, float y) {
		return a(x, y);
	}

	public Vector2 set(Vector2 v) {
		return a(v);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Vector2)) return false;
		Vector2 v = (Vector2) o;
		return Float.floatToIntBits(x) == Float.floatToIntBits(v.x) && Float.floatToIntBits(y) == Float.floatToIntBits(v.y);
	}

	@Override
	public int hashCode() {
		return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
