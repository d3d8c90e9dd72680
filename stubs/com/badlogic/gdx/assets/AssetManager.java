// Stand-in for libGDX's AssetManager: loads synchronously, dependencies first.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.HashMap;
import java.util.Map;

public class AssetManager {
	private final FileHandleResolver resolver;
	private final Map<Class<?>, com.badlogic.gdx.assets.loaders.SynchronousAssetLoader<?, ?>> loaders = new HashMap<Class<?>, com.badlogic.gdx.assets.loaders.SynchronousAssetLoader<?, ?>>();
	private final Map<String, Class<?>> queued = new HashMap<String, Class<?>>();
	private final Map<String, Object> assets = new HashMap<String, Object>();

	public AssetManager(FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	/** getFileHandleResolver() */
	public FileHandleResolver a() {
		return resolver;
	}

	public <T, P extends AssetLoaderParameters> void setLoader(Class<T> type, com.badlogic.gdx.assets.loaders.SynchronousAssetLoader<T, P> loader) {
		loaders.put(type, loader);
	}

	/** load(fileName, type) */
	public void b(String fileName, Class<?> type) {
		// This only queues the asset, which loads when finishLoadingAsset names it, since there is
		// no update() here. Repeated loads keep no reference count, unlike libGDX.
		if (!assets.containsKey(fileName)) queued.put(fileName, type);
	}

	/** finishLoadingAsset(fileName) */
	public void d(String fileName) {
		Class<?> type = queued.remove(fileName);
		if (type != null) load(fileName, type);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void load(String fileName, Class<?> type) {
		if (assets.containsKey(fileName)) return;
		com.badlogic.gdx.assets.loaders.SynchronousAssetLoader loader = loaders.get(type);
		Object asset;
		if (loader != null) {
			com.badlogic.gdx.files.FileHandle file = loader.resolve(fileName);
			com.badlogic.gdx.utils.Array<AssetDescriptor> deps = loader.a(fileName, file, null);
			if (deps != null) for (AssetDescriptor d : deps) load(d.fileName, d.type);
			asset = loader.a(this, fileName, file, null);
		} else if (type == TextureAtlas.class) {
			asset = new TextureAtlas(resolver.a(fileName));
		} else if (com.badlogic.gdx.graphics.Texture.class.isAssignableFrom(type)) {
			asset = new com.badlogic.gdx.graphics.Texture(resolver.a(fileName));
		} else throw new GdxRuntimeException("No loader for type: " + type.getName());
		assets.put(fileName, asset);
	}

	/** get(fileName, type) */
	public <T> T a(String fileName, Class<T> type) {
		Object asset = assets.get(fileName);
		if (asset == null) throw new GdxRuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}

	public <T> T get(String fileName, Class<T> type) {
		return a(fileName, type);
	}

	/** dispose(): releases every loaded asset */
	public void dispose() {
		// Only atlases and textures are disposed here, while libGDX disposes every Disposable
		// asset it holds.
		for (Object asset : assets.values())
			if (asset instanceof TextureAtlas) ((TextureAtlas) asset).dispose();
			else if (asset instanceof com.badlogic.gdx.graphics.Texture) ((com.badlogic.gdx.graphics.Texture) asset).d();
		assets.clear();
	}
}
