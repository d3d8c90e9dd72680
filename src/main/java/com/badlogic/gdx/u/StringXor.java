/*
 * Flips bit 0x10 of every char; applying the method twice restores the input, and a null argument
 * throws.
 */
package com.badlogic.gdx.u;

import base.runtime.guard.CallGuard;

public class StringXor {
	
	public static String xorString(String str) {
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		char[] chars = str.toCharArray();
		for(int i=0;i<chars.length;i++){
			chars[i] = (char) (chars[i]^0x10);
		}
		return String.valueOf(chars);
	}

}
