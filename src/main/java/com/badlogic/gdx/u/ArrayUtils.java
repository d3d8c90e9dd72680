/*
 * Joins two arrays into a new one.
 */
package com.badlogic.gdx.u;

import java.util.Arrays;

import base.runtime.guard.CallGuard;

public class ArrayUtils {
    public static <T> T[] concat(T[] a, T[] b) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        // Arrays.copyOf keeps a's component type, so elements of b must be storable in it; for
        // example, [1,2] and [3] give [1,2,3].
        T[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
