package com.badlogic.gdx;

/** Readable copies of the config values in e_2. */
public class GameConfig {
	public static int width = e_2.a, height = e_2.b_4, adLayout;
	/**
	 * adLayout and fitViewport are not copied from e_2, so they start as 0 and false.
	 */
	public static boolean desktop = e_2.i, desktopAds = e_2.l, fitViewport;
}
