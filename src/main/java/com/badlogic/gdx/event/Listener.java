package com.badlogic.gdx.event;

/** No-argument callback under its letter name a(). */
public interface Listener extends com.badlogic.gdx.callback.Callback, com.badlogic.gdx.callbacks.CloseListener {
	void a();

	/**
	 * Both inherited callbacks forward to a(), so implementing a() covers all three.
	 */
	default void call() { a(); }
	default void onClose() { a(); }
}
