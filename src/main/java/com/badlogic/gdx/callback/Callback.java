package com.badlogic.gdx.callback;

/** Callback without argument. */
public interface Callback {
	/**
	 * Takes no result. Platform.Service.showSdkFullAd is given one of these.
	 */
	void call();
}
