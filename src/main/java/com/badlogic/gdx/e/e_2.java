package com.badlogic.gdx.e;

/** Ad type. */
public enum e_2 {
	iconAd, fullAd, bannerAd, nativeAd
}
