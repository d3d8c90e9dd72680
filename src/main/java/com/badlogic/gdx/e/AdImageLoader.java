package com.badlogic.gdx.e;

import com.badlogic.gdx.graphics.g2d.o;

/** Readable names of the ad image loader b_2. */
public class AdImageLoader extends b_2 {
	public static o loadFullAdImageFromLocal(String adName) { return c(adName); }
	public static o loadTextureFromAsset(String name) { return a(name); }
	public static boolean hasCachedImage(String adName, e_2 type) { return c(adName, type); }
}
