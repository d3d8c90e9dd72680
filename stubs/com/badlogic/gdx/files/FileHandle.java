// Stand-in for libGDX's FileHandle, on java.io.File.
package com.badlogic.gdx.files;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Every type resolves as a plain path here, while libGDX also searches the classpath for Internal
 * handles and refuses writes to Internal and Classpath ones.
 */
public class FileHandle {
	protected File file;
	protected Files.FileType type;

	protected FileHandle() {
	}

	public FileHandle(String path) {
		this(new File(path));
	}

	public FileHandle(File file) {
		this(file, Files.FileType.Absolute);
	}

	public FileHandle(File file, Files.FileType type) {
		this.file = file;
		this.type = type;
	}

	/** parent() */
	public FileHandle a() {
		File p = file.getParentFile();
		// A missing parent becomes the empty path for any type, whereas libGDX gives the root for
		// Absolute handles.
		return new FileHandle(p != null ? p : new File(""), type);
	}

	/** read() */
	public InputStream b() {
		try {
			return new FileInputStream(file);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + file, e);
		}
	}

	/** list() */
	public FileHandle[] c() {
		String[] names = file.list();
		if (names == null) return new FileHandle[0];
		FileHandle[] r = new FileHandle[names.length];
		for (int i = 0; i < names.length; i++) r[i] = a(names[i]);
		return r;
	}

	/** isDirectory() */
	public boolean d() {
		return file.isDirectory();
	}

	/** exists() */
	public boolean e() {
		return file.exists();
	}

	/** length() */
	public long f() {
		return file.length();
	}

	/** file() */
	public File g() {
		return file;
	}

	/** path() */
	public String i() {
		return file.getPath().replace('\\', '/');
	}

	/** name() */
	public String j() {
		return file.getName();
	}

	/** extension() */
	public String k() {
		String n = j();
		int dot = n.lastIndexOf('.');
		return dot < 0 ? "" : n.substring(dot + 1);
	}

	/** nameWithoutExtension() */
	public String l() {
		String n = j();
		int dot = n.lastIndexOf('.');
		return dot < 0 ? n : n.substring(0, dot);
	}

	/** pathWithoutExtension() */
	public String m() {
		String p = i();
		int dot = p.lastIndexOf('.');
		// A dot inside a folder name is ignored here, unlike libGDX, which cuts at the last dot
		// anywhere in the path.
		return dot <= p.lastIndexOf('/') ? p : p.substring(0, dot);
	}

	/** type() */
	public Files.FileType n() {
		return type;
	}

	/** readString() */
	public String o() {
		return d("UTF-8");
	}

	/** mkdirs() */
	public void q() {
		file.mkdirs();
	}

	/** child(name) */
	public FileHandle a(String name) {
		return new FileHandle(new File(file, name), type);
	}

	/** sibling(name) */
	public FileHandle b(String name) {
		return new FileHandle(new File(file.getParentFile(), name), type);
	}

	/** readString(charset) */
	public String d(String charset) {
		try (InputStream in = b()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
			return new String(out.toByteArray(), charset);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + this, e);
		}
	}

	/** copyTo(dest) */
	public void a(FileHandle dest) {
		if (dest.d()) dest = dest.a(j());
		try (InputStream in = b()) {
			dest.a(in, false);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error copying " + this + " to " + dest, e);
		}
	}

	/** write(append) */
	public OutputStream a(boolean append) {
		try {
			a().q();
			return new FileOutputStream(g(), append);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error writing file: " + this, e);
		}
	}

	/** write(input, append) */
	public void a(InputStream input, boolean append) {
		try (OutputStream out = a(append)) {
			byte[] buf = new byte[8192];
			for (int n; (n = input.read(buf)) > 0;) out.write(buf, 0, n);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error writing file: " + this, e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FileHandle && ((FileHandle) o).n() == n() && ((FileHandle) o).i().equals(i());
	}

	@Override
	public int hashCode() {
		return 37 * type.hashCode() + i().hashCode();
	}

	@Override
	public String toString() {
		return i();
	}
}
