// Stand-in for libGDX's AssetDescriptor.
package com.badlogic.gdx.assets;

/**
 * No file handle is kept here, unlike libGDX's descriptor.
 */
public class AssetDescriptor<T> {
	public final String fileName;
	public final Class<T> type;
	public final AssetLoaderParameters params;

	public AssetDescriptor(String fileName, Class<T> type, AssetLoaderParameters params) {
		this.fileName = fileName;
		this.type = type;
		this.params = params;
	}
}
