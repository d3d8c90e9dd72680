// Stand-in for libGDX's TextureAtlas under its obfuscated name; c_2 = TextureAtlasData (the parsed atlas text),
// c_2.a_2 = its Page.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.m.TextureFilter;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ag;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class n extends TextureAtlas {
	public n(c_2 data) {
		super(data);
	}

	public static class c_2 {
		public static class a_2 {
			public com.badlogic.gdx.k.a_2 a;
			public com.badlogic.gdx.graphics.m b_4;
			public boolean e;
			public Pixmap.Format f = Pixmap.Format.RGBA8888;
			public TextureFilter g = TextureFilter.Nearest, h = TextureFilter.Nearest;
		}

		static class Region {
			a_2 page;
			String name;
			int x, y, width, height, index = -1;
			boolean rotate;
		}

		private final List<a_2> pages = new ArrayList<a_2>();
		final List<Region> regions = new ArrayList<Region>();

		/** Parses the atlas text: a page file line, its key: value lines, then each region name and its lines. */
		public c_2(com.badlogic.gdx.k.a_2 packFile, com.badlogic.gdx.k.a_2 imagesDir, boolean flip) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.b()));
			try {
				a_2 page = null;
				Region region = null;
				for (String line; (line = reader.readLine()) != null;) {
					line = line.trim();
					int colon = line.indexOf(':');
					if (line.isEmpty()) {
						page = null;
					} else if (page == null) {
						page = new a_2();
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
				ag.a(reader);
			}
		}

		/** getPages() */
		public List<a_2> a() {
			return pages;
		}
	}
}
