// Stand-in for libGDX's IntArray (obfuscated member names as used by EarClippingTriangulator).
package com.badlogic.gdx.utils;

public class IntArray {
	public int[] items = new int[16];
	public int size;

	/** clear() */
	public void b() {
		size = 0;
	}

	/** ensureCapacity(additional) */
	public void d(int additional) {
		if (size + additional > items.length) items = java.util.Arrays.copyOf(items, size + additional);
	}

	/** add(value) */
	public void a(int value) {
		if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
		items[size++] = value;
	}

	/** removeIndex(index) */
	public int c(int index) {
		// No size check, unlike libGDX's removeIndex.
		int v = items[index];
		System.arraycopy(items, index + 1, items, index, --size - index);
		return v;
	}
}
