// Stand-in for libGDX's Array (holds both name sets; size and b_4 always equal).
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class Array<T> implements Iterable<T> {
	public T[] items;
	public int size, b_4;

	public Array() {
		this(16);
	}

	@SuppressWarnings("unchecked")
	public Array(int capacity) {
		items = (T[]) new Object[Math.max(capacity, 1)];
	}

	public Array(Array<? extends T> other) {
		this(other.size);
		for (int i = 0; i < other.size; i++) add(other.items[i]);
	}

	private void resize(int n) {
		size = b_4 = n;
	}

	public void insert(int index, T value) {
		if (index > size) throw new IndexOutOfBoundsException("index " + index + " > size " + size);
		if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
		System.arraycopy(items, index, items, index + 1, size - index);
		items[index] = value;
		resize(size + 1);
	}

	public void add(T value) {
		insert(size, value);
	}

	public void a(T value) {
		add(value);
	}

	public T get(int index) {
		if (index >= size) throw new IndexOutOfBoundsException("index " + index + " >= size " + size);
		return items[index];
	}

	public T a(int index) {
		return get(index);
	}

	public T removeIndex(int index) {
		T v = get(index);
		System.arraycopy(items, index + 1, items, index, size - index - 1);
		items[size - 1] = null;
		resize(size - 1);
		return v;
	}

	public int indexOf(T value, boolean identity) {
		for (int i = 0; i < size; i++)
			if (identity || value == null ? items[i] == value : value.equals(items[i])) return i;
		return -1;
	}

	public boolean contains(T value, boolean identity) {
		return indexOf(value, identity) >= 0;
	}

	public T first() {
		if (size == 0) throw new IllegalStateException("Array is empty.");
		return items[0];
	}

	public T c() {
		return first();
	}

	public T peek() {
		if (size == 0) throw new IllegalStateException("Array is empty.");
		return items[size - 1];
	}

	public void clear() {
		java.util.Arrays.fill(items, 0, size, null);
		resize(0);
	}

	public void d() {
		clear();
	}

	@Override
	public Iterator<T> iterator() {
		// Gives a new iterator on each call, so nested loops over one array work; libGDX reuses
		// its iterators and throws a GdxRuntimeException when they are nested.
		return new Iterator<T>() {
			int next;

			public boolean hasNext() {
				return next < size;
			}

			public T next() {
				if (next >= size) throw new NoSuchElementException();
				return items[next++];
			}

			public void remove() {
				removeIndex(--next);
			}
		};
	}
}
