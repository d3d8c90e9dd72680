// Stand-in for libGDX's TextureRegion (holds both name sets).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	Texture texture;
	int x, y, width, height;

	public TextureRegion(Texture texture) {
		this(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public TextureRegion(Texture texture, int width, int height) {
		this(texture, 0, 0, width, height);
	}

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Texture k() {
		return texture;
	}

	public int l() {
		return x;
	}

	public int m() {
		return y;
	}

	public int n() {
		return width;
	}

	public int o() {
		return height;
	}

	public TextureRegion[][] a(int tileWidth, int tileHeight) {
		int rows = height / tileHeight, cols = width / tileWidth;
		TextureRegion[][] tiles = new TextureRegion[rows][cols];
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++)
				tiles[r][c] = new TextureRegion(texture, x + c * tileWidth, y + r * tileHeight, tileWidth, tileHeight);
		return tiles;
	}

	public int getRegionWidth() {
		return n();
	}

	public int getRegionHeight() {
		return o();
	}

	public TextureRegion[][] split(int tileWidth, int tileHeight) {
		return a(tileWidth, tileHeight);
	}
}
