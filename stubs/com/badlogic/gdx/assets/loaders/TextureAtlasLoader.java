// Stand-in for libGDX's TextureAtlasLoader; only its parameter class TextureAtlasParameter is used.
package com.badlogic.gdx.assets.loaders;

public class TextureAtlasLoader {
	/** b_4 = flip */
	public static class TextureAtlasParameter extends com.badlogic.gdx.assets.AssetLoaderParameters {
		public boolean b_4;
	}
}
