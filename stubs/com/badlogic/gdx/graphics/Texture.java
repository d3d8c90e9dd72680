// Stand-in for libGDX's Texture : size read from the image header, nothing uploaded.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.InputStream;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class Texture {
	public enum TextureFilter {
		Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear
	}

	private final int width, height;
	public TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;

	public Texture(com.badlogic.gdx.files.FileHandle file) {
		this(file, false);
	}

	/**
	 * useMipMaps is ignored, and only the image header is read, to get the size. Nothing is
	 * uploaded to the GPU, unlike libGDX.
	 */
	public Texture(com.badlogic.gdx.files.FileHandle file, boolean useMipMaps) {
		int[] size = size(file);
		width = size[0];
		height = size[1];
	}

	public Texture(Pixmap pixmap) {
		width = pixmap.getWidth();
		height = pixmap.getHeight();
	}

	private static int[] size(com.badlogic.gdx.files.FileHandle file) {
		try (InputStream in = file.b(); ImageInputStream iis = ImageIO.createImageInputStream(in)) {
			Iterator<ImageReader> it = ImageIO.getImageReaders(iis);
			if (it.hasNext()) {
				ImageReader r = it.next();
				try {
					r.setInput(iis);
					return new int[] { r.getWidth(0), r.getHeight(0) };
				} finally {
					r.dispose();
				}
			}
		} catch (Exception e) {
			throw new GdxRuntimeException("Couldn't load texture: " + file, e);
		}
		throw new GdxRuntimeException("Not an image: " + file);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void a(TextureFilter minFilter, TextureFilter magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
		a(minFilter, magFilter);
	}

	/**
	 * Dispose does nothing, since no GPU handle exists.
	 */
	public void d() {
	}
}
