// Stand-in for libGDX's TextureAtlasLoader (obfuscated name); only its parameter class a_2 is used.
package com.badlogic.gdx.g.a;

public class o {
	/** TextureAtlasParameter; b_4 = flip */
	public static class a_2 extends com.badlogic.gdx.g.c_2 {
		public boolean b_4;
	}
}
