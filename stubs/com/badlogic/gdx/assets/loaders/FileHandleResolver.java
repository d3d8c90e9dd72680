// Stand-in for libGDX's FileHandleResolver (readable name): implemented by its real name, reached by both.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;

public interface FileHandleResolver extends com.badlogic.gdx.g.a.e_2 {
	FileHandle resolve(String fileName);

	default com.badlogic.gdx.k.a_2 a(String fileName) {
		return resolve(fileName);
	}
}
