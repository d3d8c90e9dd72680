package com.badlogic.gdx.callbacks;

/** Callback with a result (reward Boolean, product id String). */
public interface Callback extends com.badlogic.gdx.f.b_2<Object> {
	void onResult(Object data);

	/**
	 * Implementers write only onResult. Because a forwards to it, the same object can be passed
	 * wherever b_2 is expected.
	 */
	default void a(Object o) { onResult(o); }
}
