// Stand-in for libGDX's Pixmap: keeps its size and colour, holds no pixels.
package com.badlogic.gdx.graphics;

public class Pixmap {
	public enum Format {
		Alpha, Intensity, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888
	}

	private final int width, height;
	public final Format format;
	public final Color color = new Color();

	public Pixmap(int width, int height, Format format) {
		this.width = width;
		this.height = height;
		this.format = format;
	}

	public void setColor(Color c) {
		color.set(c);
	}

	/** fill() */
	public void a() {
	}

	/** dispose() */
	public void d() {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
