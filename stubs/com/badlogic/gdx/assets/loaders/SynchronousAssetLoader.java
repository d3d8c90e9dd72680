// Stand-in for libGDX's SynchronousAssetLoader.
package com.badlogic.gdx.assets.loaders;

public abstract class SynchronousAssetLoader<T, P extends com.badlogic.gdx.assets.AssetLoaderParameters> {
	private final FileHandleResolver resolver;

	public SynchronousAssetLoader(FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	public com.badlogic.gdx.files.FileHandle resolve(String fileName) {
		return resolver.a(fileName);
	}

	/** load(manager, fileName, file, parameter) */
	public abstract T a(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, P parameter);

	/** getDependencies(fileName, file, parameter) */
	public abstract com.badlogic.gdx.utils.Array<com.badlogic.gdx.assets.AssetDescriptor> a(String fileName, com.badlogic.gdx.files.FileHandle file, P parameter);
}
