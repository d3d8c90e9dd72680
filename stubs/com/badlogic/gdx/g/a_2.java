// Stand-in for libGDX's AssetDescriptor (obfuscated name).
package com.badlogic.gdx.g;

public class a_2<T> {
	public final String fileName;
	public final Class<T> type;
	public final c_2 params;

	public a_2(String fileName, Class<T> type, c_2 params) {
		this.fileName = fileName;
		this.type = type;
		this.params = params;
	}
}
