// Stand-in for libGDX's FileHandleResolver (obfuscated name).
package com.badlogic.gdx.g.a;

public interface e_2 {
	/** resolve(fileName) */
	com.badlogic.gdx.k.a_2 a(String fileName);
}
