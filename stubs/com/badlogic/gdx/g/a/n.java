// Stand-in for libGDX's SynchronousAssetLoader (obfuscated name).
package com.badlogic.gdx.g.a;

public abstract class n<T, P extends com.badlogic.gdx.g.c_2> {
	private final e_2 resolver;

	public n(e_2 resolver) {
		this.resolver = resolver;
	}

	public com.badlogic.gdx.k.a_2 resolve(String fileName) {
		return resolver.a(fileName);
	}

	/** load(manager, fileName, file, parameter) */
	public abstract T a(com.badlogic.gdx.g.e_2 manager, String fileName, com.badlogic.gdx.k.a_2 file, P parameter);

	/** getDependencies(fileName, file, parameter) */
	public abstract com.badlogic.gdx.utils.a_2<com.badlogic.gdx.g.a_2> a(String fileName, com.badlogic.gdx.k.a_2 file, P parameter);
}
