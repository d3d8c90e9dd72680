package com.badlogic.gdx.e;

/** Ad type. */
public enum AdType {
	/**
	 * iconAd is stored as .png; the other types use .jpg file names.
	 */
	iconAd, fullAd, bannerAd, nativeAd
}
