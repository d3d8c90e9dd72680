package com.badlogic.gdx.callbacks;

/** Told when a dialog closes. */
public interface CloseListener {
	/**
	 * A single method, so a lambda can implement it.
	 */
	void onClose();
}
