// Stand-in for libGDX's TextureAtlas: regions of the pages of a parsed atlas file; TextureAtlasData is the parsed
// atlas text, TextureAtlasData.Page its page.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.StreamUtils;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	public static class AtlasRegion extends TextureRegion {
		public final String name;
		public final int index;

		public AtlasRegion(com.badlogic.gdx.graphics.Texture texture, int x, int y, int width, int height, String name, int index) {
			super(texture, x, y, width, height);
			this.name = name;
			this.index = index;
		}
	}

	public static class TextureAtlasData {
		public static class Page {
			public com.badlogic.gdx.files.FileHandle a;
			public com.badlogic.gdx.graphics.Texture b_4;
			public boolean e;
			public Pixmap.Format f = Pixmap.Format.RGBA8888;
			public TextureFilter g = TextureFilter.Nearest, h = TextureFilter.Nearest;
		}

		static class Region {
			Page page;
			String name;
			int x, y, width, height, index = -1;
			boolean rotate;
		}

		private final List<Page> pages = new ArrayList<Page>();
		final List<Region> regions = new ArrayList<Region>();

		/** Parses the atlas text: a page file line, its key: value lines, then each region name and its lines. */
		public TextureAtlasData(com.badlogic.gdx.files.FileHandle packFile, com.badlogic.gdx.files.FileHandle imagesDir, boolean flip) {
			// flip is never used here; libGDX flips the regions vertically when it is true.
			BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.b()));
			try {
				Page page = null;
				Region region = null;
				for (String line; (line = reader.readLine()) != null;) {
					line = line.trim();
					int colon = line.indexOf(':');
					if (line.isEmpty()) {
						page = null;
					} else if (page == null) {
						page = new Page();
						page.a = imagesDir.a(line);
						pages.add(page);
						region = null;
					} else if (colon < 0) {
						region = new Region();
						region.page = page;
						region.name = line;
						regions.add(region);
					} else {
						String key = line.substring(0, colon).trim();
						String[] v = line.substring(colon + 1).split(",");
						for (int i = 0; i < v.length; i++) v[i] = v[i].trim();
						if (region == null) {
							if (key.equals("format")) page.f = Pixmap.Format.valueOf(v[0]);
							else if (key.equals("filter")) {
								page.g = TextureFilter.valueOf(v[0]);
								page.h = TextureFilter.valueOf(v[1]);
								page.e = page.g.ordinal() > 1;
							}
						} else if (key.equals("rotate")) region.rotate = v[0].equals("true") || v[0].equals("90");
						else if (key.equals("xy") || key.equals("bounds")) {
							region.x = Integer.parseInt(v[0]);
							region.y = Integer.parseInt(v[1]);
							if (v.length == 4) {
								region.width = Integer.parseInt(v[2]);
								region.height = Integer.parseInt(v[3]);
							}
						} else if (key.equals("size")) {
							region.width = Integer.parseInt(v[0]);
							region.height = Integer.parseInt(v[1]);
						} else if (key.equals("index")) region.index = Integer.parseInt(v[0]);
					}
				}
			} catch (IOException | RuntimeException e) {
				throw new GdxRuntimeException("Error reading atlas file: " + packFile, e);
			} finally {
				StreamUtils.a(reader);
			}
		}

		/** getPages() */
		public List<Page> a() {
			return pages;
		}
	}

	private final ObjectSet<com.badlogic.gdx.graphics.Texture> textures = new ObjectSet<com.badlogic.gdx.graphics.Texture>();
	private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	public TextureAtlas(com.badlogic.gdx.files.FileHandle packFile) {
		this(new TextureAtlasData(packFile, packFile.a(), false));
	}

	public TextureAtlas(TextureAtlasData data) {
		for (TextureAtlasData.Page page : data.a()) {
			if (page.b_4 == null) {
				// The texture is built from the file alone, with neither the parsed format nor
				// page field e passed on; libGDX builds it with the page's format and mipmap
				// setting.
				page.b_4 = new Texture(page.a);
				page.b_4.a(page.g, page.h);
			}
			textures.add(page.b_4);
		}
		for (TextureAtlasData.Region r : data.regions) {
			boolean rot = r.rotate;
			regions.add(new AtlasRegion(r.page.b_4, r.x, r.y, rot ? r.height : r.width, rot ? r.width : r.height, r.name, r.index));
		}
	}

	/** findRegion(name), or null */
	public AtlasRegion a(String name) {
		for (AtlasRegion r : regions)
			if (r.name.equals(name)) return r;
		return null;
	}

	/** createSprite(name), or null */
	public Sprite b(String name) {
		AtlasRegion r = a(name);
		return r == null ? null : new Sprite(r);
	}

	/** dispose(): releases the page textures */
	public void dispose() {
		for (com.badlogic.gdx.graphics.Texture t : textures) t.d();
	}

	/** getTextures() */
	public ObjectSet<com.badlogic.gdx.graphics.Texture> b() {
		return textures;
	}
}
