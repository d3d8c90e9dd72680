// Stand-in for libGDX's ParticleEffect: the real names delegate to the obfuscated ones,
// which subclasses override.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class ParticleEffect {
	private final com.badlogic.gdx.utils.Array<ParticleEmitter> emitters = new com.badlogic.gdx.utils.Array<ParticleEmitter>(8);

	/** reset() */
	public void a() {
		for (ParticleEmitter e : c()) e.b();
	}

	/** draw(batch, delta) */
	public void a(Batch batch, float delta) {
		for (ParticleEmitter e : c()) e.a(batch, delta);
	}

	/** isComplete() */
	public boolean b() {
		for (ParticleEmitter e : c())
			if (!e.d()) return false;
		return true;
	}

	/** setPosition(x, y) */
	public void a(float x, float y) {
		for (ParticleEmitter e : c()) e.a(x, y);
	}

	/** getEmitters() */
	public com.badlogic.gdx.utils.Array<ParticleEmitter> c() {
		return emitters;
	}

	/** load(effectFile, imagesDir) */
	public void a(com.badlogic.gdx.files.FileHandle effectFile, com.badlogic.gdx.files.FileHandle imagesDir) {
		a(effectFile);
		b(imagesDir);
	}

	/** loadEmitters(effectFile): emitters are separated by two lines */
	public void a(com.badlogic.gdx.files.FileHandle effectFile) {
		c().d();
		BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.b()));
		try {
			do c().a(a(reader));
			while (reader.readLine() != null && reader.readLine() != null);
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error loading effect: " + effectFile, ex);
		} finally {
			StreamUtils.a(reader);
		}
	}

	/** loadEmitterImages(atlas, prefix) */
	public void a(TextureAtlas atlas, String prefix) {
		// A region the atlas lacks gives a null sprite here, whereas libGDX's loadEmitterImages
		// throws IllegalArgumentException for a missing image.
		for (ParticleEmitter e : c())
			if (e.e() != null) e.b(atlas.b((prefix == null ? "" : prefix) + imageName(e).replaceFirst("\\.[^.]*$", "")));
	}

	/** loadEmitterImages(imagesDir) */
	public void b(com.badlogic.gdx.files.FileHandle imagesDir) {
		for (ParticleEmitter e : c())
			if (e.e() != null) e.b(new Sprite(c(imagesDir.a(imageName(e)))));
	}

	private static String imageName(ParticleEmitter e) {
		return new File(e.e().replace('\\', '/')).getName();
	}

	/** newEmitter(reader) */
	protected ParticleEmitter a(BufferedReader reader) throws IOException {
		return new ParticleEmitter(reader);
	}

	/** loadTexture(file) */
	protected com.badlogic.gdx.graphics.Texture c(com.badlogic.gdx.files.FileHandle file) {
		return new com.badlogic.gdx.graphics.Texture(file, false);
	}

	/** dispose() */
	public void d() {
	}

	public void load(com.badlogic.gdx.files.FileHandle effectFile, com.badlogic.gdx.files.FileHandle imagesDir) {
		a(effectFile, imagesDir);
	}

	public void reset() {
		a();
	}

	public void setPosition(float x, float y) {
		a(x, y);
	}

	public void draw(Batch batch, float delta) {
		a(batch, delta);
	}

	public boolean isComplete() {
		return b();
	}

	public void dispose() {
		// d() has an empty body, so no textures are released here; libGDX's dispose frees the
		// textures it loaded from an images directory.
		d();
	}
}
