package com.badlogic.gdx.u;

public class d_2 {
	public static boolean a(com.badlogic.gdx.math.Vector2 p, com.badlogic.gdx.utils.Array<com.badlogic.gdx.math.Vector2> poly) { return GeometryUtils.isPointInPolygon(p, poly); }
}
