/*
 * Forwards the string to StringXor.xorString and returns its result unchanged.
 */
package com.badlogic.gdx.u;

public class i {
	public static String a(String s) { return StringXor.xorString(s); }
}
