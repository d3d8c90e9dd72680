// Stand-in for libGDX's GdxRuntimeException under its obfuscated name.
package com.badlogic.gdx.utils;

public class h extends GdxRuntimeException {
	public h(String message) {
		super(message);
	}

	public h(String message, Throwable cause) {
		super(message, cause);
	}
}
