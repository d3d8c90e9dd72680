// Stand-in for libGDX's TextureLoader (obfuscated name); only its parameter class b_2 is used.
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.m.TextureFilter;

public class p {
	/** TextureParameter: b_4 format, c genMipMaps, f minFilter, g magFilter */
	public static class b_2 extends com.badlogic.gdx.g.c_2 {
		public Pixmap.Format b_4;
		public boolean c;
		public TextureFilter f = TextureFilter.Nearest, g = TextureFilter.Nearest;
	}
}
