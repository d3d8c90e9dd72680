// Stand-in for libGDX's AssetManager (readable name).
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;

public class AssetManager extends com.badlogic.gdx.g.e_2 {
	public AssetManager(FileHandleResolver resolver) {
		super(resolver);
	}
}
