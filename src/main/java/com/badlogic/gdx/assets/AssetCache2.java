/*
 * Loads images for the game through one cached instance that owns three things: an AssetManager
 * whose resolver maps every name through getFileHandle, a lazily loaded atlas, and a map of
 * regions already handed out. getRegion looks in that map, then the atlas, then a standalone
 * texture file. getFileHandle builds the path per platform and, when e_2.o is set, swaps most
 * names for their MD5 hex through hashPath. reset disposes what was loaded and drops the instance.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import guard.runtime.core.CallGuard;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class AssetCache2 {

	static {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
	}

	private static AssetCache2 instance = null;

	/**
	 * Stays null until getAtlas succeeds; a failed load leaves it null, so the next call tries
	 * again.
	 */
	private TextureAtlas atlas;

	private AssetManager assetManager;
	private Map<String, String> md5Cache;
	private HashMap<String, TextureRegion> textureCache;
	private AssetCache2() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		assetManager = new AssetManager(new FileHandleResolver() {
			{
				CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public FileHandle resolve(String fileName) {
				CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
				return AssetCache2.getFileHandle(fileName);
			}
		});

		md5Cache = new HashMap<String, String>();
		textureCache = new HashMap<String, TextureRegion> ();
		assetManager.setLoader(TextureAtlas.class, new AtlasLoader(assetManager.a()));
	}

	public TextureAtlas getAtlas() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		if (atlas == null) {
			try {
				if (!com.badlogic.gdx.e_2.o) {
					atlas = new TextureAtlas(getFileHandle("images/game.atlas"));
				} else {
					assetManager.b("images/game.atlas", TextureAtlas.class);
					assetManager.d("images/game.atlas");
					atlas = assetManager.get("images/game.atlas", TextureAtlas.class);
				}

				// Nearest filtering for both minification and magnification is applied only to the
				// first element of the iterator obtained here.
				atlas.b().b().next().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			} catch (Exception ex) {
				atlas = null;
			}
		}

		return atlas;
	}

	public static AssetCache2 getInstance() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		if (instance == null) {
			instance = new AssetCache2();
		}

		return instance;
  }

  public TextureRegion getRegion(String path) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		TextureRegion reg = null;

		// cached regions first, then the atlas, then a standalone texture
		if (textureCache.containsKey(path)) {
			reg = textureCache.get(path);
		} else {
			TextureAtlas atlas = getAtlas();

			// With no atlas, or no region of that name in it, the lookup falls through to a
			// standalone file.
			if (atlas != null) {
				reg = atlas.a(path);

				if (reg != null) {
					textureCache.put(path, reg);
					return reg;
				}
			}

			FileHandle file = AssetCache2.getFileHandle(path);

			// If no file exists either, null is returned and nothing is cached, so the next call
			// repeats the whole lookup.
			if (file != null && file.e()) {
				reg = new TextureRegion(new Texture(file));
				textureCache.put(path, reg);
			}
		}

		return reg;
	}
	public static FileHandle getFileHandle(String path) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		FileHandle file;

		switch (Gdx.a.c()) {
		case Desktop:
			String p = Gdx.e.b();
			// When e_2.o is set, every path except audio files and adimages/ is replaced by its
			// hash and wrapped in DelegatingFileHandle. instance.hashPath needs getInstance to have been called
			// first.
			if (!com.badlogic.gdx.e_2.o) {
				file = new FileHandle(p+"/resource/"+path);
			} else {
				if (path.endsWith(".mp3") || path.endsWith(".ogg") || path.endsWith(".wav") || path.startsWith("adimages/")) {
					file = new FileHandle(p+"/resource/"+path);
				} else {
					file = new DelegatingFileHandle(new FileHandle(p+"/resource/"+instance.hashPath(path)));
				}
			}
			break;
		default:
			if (!com.badlogic.gdx.e_2.o) {
				file = Gdx.e.b(path);
			} else {
			if (path.endsWith(".mp3") || path.endsWith(".ogg") || path.endsWith(".wav") || path.startsWith("adimages/")) {
				file = Gdx.e.b(path);
			} else {
				file = new DelegatingFileHandle(Gdx.e.b(instance.hashPath(path)));
			}

			}
			break;
		}

		return file;
	}

	public String hashPath(String plainPath) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		String hash = md5Cache.get(plainPath);

		if (hash == null) {
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				// getBytes uses the platform's default charset, and MD5 always yields 16 bytes,
				// which become a 32-character uppercase hex name.
				byte[] array = md.digest(plainPath.getBytes());
				StringBuilder builder = new StringBuilder();

				for (int i = 0; i < array.length; i++) {
					int b = (array[i] & 0xFF) ;
					// Each byte becomes two hex digits, high nibble first: -1 masks to 255 and
					// prints FF, while 10 prints 0A.
					builder.append("0123456789ABCDEF".charAt((b >>> 4) & 0xF)).append("0123456789ABCDEF".charAt(b & 0xF));
				}

				hash = builder.toString();
				md5Cache.put(plainPath, hash);
			} catch (NoSuchAlgorithmException e) {
				com.google.a.a.a.a.a.a_2.a(e);
			}

			// If MD5 is unavailable the plain path is used and nothing is cached, so the digest is
			// tried again on the next call.
			if (hash == null) {
				return plainPath;
			}
		}

		return hash;
  }

	public static void reset() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		// The textures, the atlas and the AssetManager are released first. The next getInstance
		// call builds a fresh instance with empty caches and a new AssetManager.
		if (instance != null) {
			for (TextureRegion region : instance.textureCache.values()) region.k().d();
			if (instance.atlas != null) instance.atlas.dispose();
			instance.assetManager.dispose();
		}
		// Cleared even when no instance existed, so a second reset in a row does nothing.
		instance = null;
	}
}
