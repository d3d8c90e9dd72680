// Stand-in for libGDX's StreamUtils (obfuscated name).
package com.badlogic.gdx.utils;

import java.io.Closeable;

public class ag {
	/** closeQuietly(c) */
	public static void a(Closeable c) {
		if (c != null) try {
			c.close();
		} catch (Exception ignored) {
		}
	}
}
