package com.badlogic.gdx.e;

/** Readable names of the ad config loader c_2. */
public class AdLoader extends c_2 {
	public static String getIosAppId(String label) { return a(label); }
	public static boolean isInGameFullAdEnabled() { return b(); }
}
