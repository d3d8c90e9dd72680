// Stand-in for libGDX's TextureAtlas (readable name; all logic): regions of the pages of a parsed atlas file.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.ObjectSet;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	public static class AtlasRegion extends o {
		public final String name;
		public final int index;

		public AtlasRegion(com.badlogic.gdx.graphics.m texture, int x, int y, int width, int height, String name, int index) {
			super(texture, x, y, width, height);
			this.name = name;
			this.index = index;
		}
	}

	private final ObjectSet<com.badlogic.gdx.graphics.m> textures = new ObjectSet<com.badlogic.gdx.graphics.m>();
	private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	public TextureAtlas(com.badlogic.gdx.k.a_2 packFile) {
		this(new n.c_2(packFile, packFile.a(), false));
	}

	public TextureAtlas(n.c_2 data) {
		for (n.c_2.a_2 page : data.a()) {
			if (page.b_4 == null) {
				page.b_4 = new Texture(page.a);
				page.b_4.a(page.g, page.h);
			}
			textures.add(page.b_4);
		}
		for (n.c_2.Region r : data.regions) {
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
	public l b(String name) {
		AtlasRegion r = a(name);
		return r == null ? null : new l(r);
	}

	/** dispose(): releases the page textures */
	public void dispose() {
		for (com.badlogic.gdx.graphics.m t : textures) t.d();
	}

	/** getTextures() */
	public ObjectSet<com.badlogic.gdx.graphics.m> b() {
		return textures;
	}
}
