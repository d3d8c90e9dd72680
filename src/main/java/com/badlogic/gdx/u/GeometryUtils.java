/*
 * Plane-geometry helpers: rotating a point about a centre, and an even-odd crossing test that also
 * treats vertices and edges of a polygon as inside.
 */
package com.badlogic.gdx.u;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import base.runtime.guard.CallGuard;

public class GeometryUtils {

	public static Vector2 rotatePoint(float x, float y, float cx, float cy, float angle) {
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		// cos and sin rotate the offset from (cx, cy), and the centre is then added back.
		float cos = MathUtils.d(angle);
		float sin = MathUtils.c(angle);
		return new Vector2(cos*(x-cx)-sin*(y-cy)+cx,sin*(x-cx)+cos*(y-cy)+cy);
	}

	public static Vector2 rotateAround(float x, float y, float cx, float cy, float angle) {
		return rotatePoint(x, y, cx, cy, angle);
	}

	/**
	 * Casts a ray from the point towards +y and counts the edges it crosses. For the square
	 * (0,0),(2,0),(2,2),(0,2) and the point (1,1), only the top edge is both above the point and
	 * spans x = 1, so the count is 1, which is odd, and the result is true.
	 */
	public static boolean isPointInPolygon(Vector2 point, Array<Vector2> poly) {
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		int intersectCount = 0;        //交点数量
		double EXTEND = 2e-5;   //判断点在边上的容差
		int poly_sides = poly.size;    //多边形边数
		Vector2 poly_p1 = poly.a(0);
		for (int i = 1; i <= poly_sides; i++) {    //遍历所有多边形的边
			if (point.equals(poly_p1)) {
				return true; //点为多边形的顶点
			}
			// i % poly_sides wraps the last edge back to vertex 0, so the list must not repeat its
			// first vertex.
			Vector2 poly_p2 = poly.a(i % poly_sides);

			//判断如果点在水平线的最左侧或最右侧则不计数
			if (point.x < Math.min(poly_p1.x, poly_p2.x) || point.x > Math.max(poly_p1.x, poly_p2.x)) {
				poly_p1 = poly_p2;
				continue;
			}

			if (point.x > Math.min(poly_p1.x, poly_p2.x) && point.x < Math.max(poly_p1.x, poly_p2.x)) {    //点在最左与最右之间
				// Reaching this test needs point.y <= max y; a horizontal edge that is not at the
				// point's height is therefore above it and counts as a crossing.
				if (point.y <= Math.max(poly_p1.y, poly_p2.y)) { //点的y不大于边的最大y时才可能有交点
					if (poly_p1.x == poly_p2.x && point.y >= Math.min(poly_p1.y, poly_p2.y)) {
						return true;
					}
					if(poly_p1.y == poly_p2.y){
						if (poly_p1.y == point.y){    //点在水平线段上，则为边界
							return true;
						}else{
							intersectCount++;  //射线穿过水平边
						}
					}else {
						double xinters = (point.x - poly_p1.x) * (poly_p2.y - poly_p1.y) / (poly_p2.x - poly_p1.x) + poly_p1.y;
						if (Math.abs(point.y - xinters) < EXTEND) {
							return true;    //点在线段上
						}
						if (point.y < xinters) {    //射线与多边形一个交点
							intersectCount++;
						}
					}
				}
			} else {        //当水平线段的右端点为目标点的延长线与多边形的相交点时
				if (point.x == poly_p2.x && point.y <= poly_p2.y) {
					Vector2 poly_next_p = poly.a((i + 1) % poly_sides);
					//当前交点的切线跨越水平线
					if (point.x >= Math.min(poly_p1.x, poly_next_p.x) && point.x <= Math.max(poly_p1.x, poly_next_p.x)) {
						intersectCount++;
					}else{
						intersectCount+=2;    //当前交点为多边形的拐点，如果相对于水平线在一侧则忽略
					}
				}
			}
			poly_p1 = poly_p2;
		}

		return (intersectCount % 2 != 0);
	}

}
