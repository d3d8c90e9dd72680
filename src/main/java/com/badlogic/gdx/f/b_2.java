package com.badlogic.gdx.f;

/** Callback with a result. */
public interface b_2<T> {
	void a(T t);
}
