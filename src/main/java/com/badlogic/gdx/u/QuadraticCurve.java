/*
 * Splits a quadratic Bézier curve into pieces of nearly equal arc length. setup stores the three
 * points and derived coefficients in static fields and returns the segment count. pointAt reads
 * that state, so it must follow setup. It turns a segment index into a length fraction, solves for
 * the curve parameter with Newton steps, and returns x, y and a tangent angle. Because the state
 * is static, only one curve can be prepared at a time.
 */
package com.badlogic.gdx.u;

import com.badlogic.gdx.Point;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import base.runtime.guard.CallGuard;

public class QuadraticCurve {
    private static Point start; //控制变量
    private static Point control; //控制变量
    private static Point end; //控制变量

    private static int ddx; //二次微分
    private static int ddy; //二次微分
    private static int dx; //一次微分
    private static int dy; //一次微分

    private static float coefA; //系数A
    private static float coefB; //系数B
    private static float coefC; //系数C

    private static float totalLength; //曲线长度(像素）
    private static int segmentCount; //分段数量

    /**
     * The derivative is (dx,dy) + 2u(ddx,ddy), so its squared length is coefA*u² + coefB*u +
     * coefC; this method returns its square root, the speed at u.
     */
    private static float speedAt(float u) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        return (float) Math.sqrt(coefA * u * u + coefB * u + coefC);
    }

    /**
     * Closed-form arc length from 0 to u of sqrt(A*u^2+B*u+C); it divides by A^1.5, so a
     * straight-line curve (A == 0, hence B == 0) takes its constant speed sqrt(C) instead.
     */
    private static float arcLength(float u) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        if (coefA == 0) return (float) (Math.sqrt(coefC) * u);
        float root = (float) Math.sqrt(coefC + (coefB + coefA * u) * u);
        float fraction1 = (float) (coefA * 2 * u * root + coefB * (root - Math.sqrt(coefC)));
        float logStart = (float) Math.log(coefB + Math.sqrt(coefA) * 2 * Math.sqrt(coefC));
        float logEnd = (float) Math.log(coefB + coefA * 2 * u + Math.sqrt(coefA) * 2 * root);
        float fraction2 = (float) (Math.sqrt(coefA) * 2 * fraction1);

        return (float) (((logStart - logEnd) * (coefB * coefB - 4 * coefA * coefC) + fraction2) / (8 * Math.pow(coefA, 1.5)));
    }

    // 牛顿迭代求出弧长为desiredLength时的参数
    private static float findParameter(float u, float desiredLength) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        // Newton's method on arcLength(u) - desiredLength, using the speed as the slope; it stops
        // once a step is shorter than 0.0002. On a straight curve the first step lands exactly on
        // u, so it returns at once.
        double tolerance = 0.0002;
        while (true) {
            float next = u - (arcLength(u) - desiredLength) / speedAt(u);
            if (Math.abs(u - next) < tolerance) {
                return next;
            }
            u = next;
        }
    }

    public static int setup(Point start, Point control, Point end, float segmentLength) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        QuadraticCurve.start = start;
        QuadraticCurve.control = control;
        QuadraticCurve.end = end;

        // These values are computed in int before being widened to float, so the squared sums
        // below must fit in an int.
        ddx = QuadraticCurve.start.x - 2 * QuadraticCurve.control.x + QuadraticCurve.end.x;
        ddy = QuadraticCurve.start.y - 2 * QuadraticCurve.control.y + QuadraticCurve.end.y;
        dx = 2 * QuadraticCurve.control.x - 2 * QuadraticCurve.start.x;
        dy = 2 * QuadraticCurve.control.y - 2 * QuadraticCurve.start.y;

        coefA = 4 * (ddx * ddx + ddy * ddy);
        coefB = 4 * (ddx * dx + ddy * dy);
        coefC = dx * dx + dy * dy;

        // Example: start (0,0), control (50,0), end (100,0) give ddx 0, dx 100, A 0, B 0, C 10000,
        // and a length of sqrt(C) = 100.
        totalLength = arcLength(1);
        segmentCount = MathUtils.f(totalLength / segmentLength);
        // With segmentLength 30 the leftover is 100 % 30 = 10, which is not over half a segment
        // (15), so the count gets no extra one.
        if (totalLength % segmentLength > segmentLength / 2) segmentCount++;
        return segmentCount;
    }

    public static Array<Float> pointAt(float index) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        Array<Float> ret = new Array<>();
        // Indices run from 0 to segmentCount inclusive; anything outside that range, including
        // NaN, gives null.
        if (!(index >= 0 && index <= segmentCount)) return null;
        //二次元贝兹曲线公式 求出在t点的坐标值
        float u = segmentCount == 0 ? 0 : index / segmentCount;

        float t = findParameter(u, u * totalLength);
        float x = (1 - t) * (1 - t) * start.x + 2 * (1 - t) * t * control.x + t * t * end.x;
        float y = (1 - t) * (1 - t) * start.y + 2 * (1 - t) * t * control.y + t * t * end.y;

        // p1 and p2 are the interpolated points on the two control legs, truncated to int; the
        // line p1→p2 gives the tangent direction used for the angle.
        Point p1 = new Point(
                (int) ((1 - t) * start.x + t * control.x),
                (int) ((1 - t) * start.y + t * control.y));

        Point p2 = new Point(
                (int) ((1 - t) * control.x + t * end.x),
                (int) ((1 - t) * control.y + t * end.y));

        float angle = MathUtils.a((float) (p2.y - p1.y), p2.x - p1.x) * 180 / 3.1415927f;
        ret.add(x);
        ret.add(y);
        // The list always holds x, y and angle, in that order.
        ret.add(angle);
        return ret;
    }
}
