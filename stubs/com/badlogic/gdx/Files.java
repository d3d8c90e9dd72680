// Stand-in for libGDX's Files: local storage is the working directory.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;
import java.io.File;

public class Files {
	public enum FileType {
		Classpath, Internal, External, Absolute, Local
	}

	/** getLocalStoragePath() */
	public String b() {
		return new File("").getAbsolutePath();
	}

	/** internal(path), relative to the working directory */
	public FileHandle b(String path) {
		return new FileHandle(new File(path), FileType.Internal);
	}

	/** absolute(path) */
	public FileHandle c(String path) {
		return new FileHandle(new File(path), FileType.Absolute);
	}
}
