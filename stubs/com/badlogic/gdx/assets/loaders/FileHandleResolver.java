// Stand-in for libGDX's FileHandleResolver: implemented by its real name, reached by both.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;

public interface FileHandleResolver {
	FileHandle resolve(String fileName);

	/** resolve(fileName) */
	default FileHandle a(String fileName) {
		return resolve(fileName);
	}
}
