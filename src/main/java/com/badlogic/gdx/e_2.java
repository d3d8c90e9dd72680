package com.badlogic.gdx;

/** Config: design size 1280x720, platform tag and device id for the ad server, build flags. */
public class e_2 {
	/**
	 * Design width and height; GameScreen centres its overlays at half of each.
	 */
	public static int a = 1280, b_4 = 720;
	public static String c = "", d = "", n = "h";
	/** i desktop, k unlock all levels, l ads on desktop, m ad debug log, o encrypted assets. */
	public static boolean i = true, k, l, m, o;
}
