// Stand-in for libGDX's Files (obfuscated name): local storage is the working directory.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;
import java.io.File;

public class f_2 {
	public enum a_2 {
		Classpath, Internal, External, Absolute, Local
	}

	/** getLocalStoragePath() */
	public String b() {
		return new File("").getAbsolutePath();
	}

	/** internal(path), relative to the working directory */
	public FileHandle b(String path) {
		return new FileHandle(new File(path), a_2.Internal);
	}

	/** absolute(path) */
	public FileHandle c(String path) {
		return new FileHandle(new File(path), a_2.Absolute);
	}
}
