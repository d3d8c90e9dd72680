// Stand-in for libGDX's TextureLoader; only its parameter class TextureParameter is used.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class TextureLoader {
	/** b_4 format, c genMipMaps, f minFilter, g magFilter */
	public static class TextureParameter extends com.badlogic.gdx.assets.AssetLoaderParameters {
		public Pixmap.Format b_4;
		public boolean c;
		public TextureFilter f = TextureFilter.Nearest, g = TextureFilter.Nearest;
	}
}
