// Stand-in for libGDX's StreamUtils.
package com.badlogic.gdx.utils;

import java.io.Closeable;

public class StreamUtils {
	/** closeQuietly(c) */
	public static void a(Closeable c) {
		if (c != null) try {
			c.close();
		} catch (Exception ignored) {
		}
	}
}
