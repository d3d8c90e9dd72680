package com.badlogic.gdx;

/** Integer point (level rails, curve points, icon-ad choice). */
public class Point {
	/**
	 * In IconAdRow, x indexes AdLoader.b_4, and y plus one is saved as that name's show count.
	 */
	public int x, y;

	public Point() {}
	public Point(int x, int y) { this.x = x; this.y = y; }

	@Override
	public String toString() { return "(" + x + "," + y + ")"; }
}
