// Stand-in for libGDX's ShortArray (obfuscated member names as used by EarClippingTriangulator).
package com.badlogic.gdx.utils;

public class ShortArray {
	public short[] items = new short[16];
	public int size;

	/** clear() */
	public void a() {
		size = 0;
	}

	/** ensureCapacity(additional) */
	public void b(int additional) {
		if (size + additional > items.length) items = java.util.Arrays.copyOf(items, size + additional);
	}

	/** add(value) */
	public void a(short value) {
		if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
		items[size++] = value;
	}

	/** removeIndex(index) */
	public short a(int index) {
		// No size check, unlike libGDX's removeIndex.
		short v = items[index];
		System.arraycopy(items, index + 1, items, index, --size - index);
		return v;
	}
}
