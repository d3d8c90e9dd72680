// Stand-in for libGDX's FileHandle (readable name).
package com.badlogic.gdx.files;

import com.badlogic.gdx.f_2;
import java.io.File;

public class FileHandle extends com.badlogic.gdx.k.a_2 {
	protected FileHandle() {
	}

	public FileHandle(String path) {
		super(path);
	}

	public FileHandle(File file) {
		super(file);
	}

	public FileHandle(File file, f_2.a_2 type) {
		super(file, type);
	}
}
