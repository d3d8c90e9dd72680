// Stand-in for libGDX's ParticleEffect (obfuscated name): the real names delegate to the obfuscated ones,
// which subclasses override.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ag;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class h {
	private final com.badlogic.gdx.utils.a_2<i> emitters = new com.badlogic.gdx.utils.a_2<i>(8);

	/** reset() */
	public void a() {
		for (i e : c()) e.b();
	}

	/** draw(batch, delta) */
	public void a(b_2 batch, float delta) {
		for (i e : c()) e.a(batch, delta);
	}

	/** isComplete() */
	public boolean b() {
		for (i e : c())
			if (!e.d()) return false;
		return true;
	}

	/** setPosition(x, y) */
	public void a(float x, float y) {
		for (i e : c()) e.a(x, y);
	}

	/** getEmitters() */
	public com.badlogic.gdx.utils.a_2<i> c() {
		return emitters;
	}

	/** load(effectFile, imagesDir) */
	public void a(com.badlogic.gdx.k.a_2 effectFile, com.badlogic.gdx.k.a_2 imagesDir) {
		a(effectFile);
		b(imagesDir);
	}

	/** loadEmitters(effectFile): emitters are separated by two lines */
	public void a(com.badlogic.gdx.k.a_2 effectFile) {
		c().d();
		BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.b()));
		try {
			do c().a(a(reader));
			while (reader.readLine() != null && reader.readLine() != null);
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error loading effect: " + effectFile, ex);
		} finally {
			ag.a(reader);
		}
	}

	/** loadEmitterImages(atlas, prefix) */
	public void a(n atlas, String prefix) {
		for (i e : c())
			if (e.e() != null) e.b(atlas.b((prefix == null ? "" : prefix) + imageName(e).replaceFirst("\\.[^.]*$", "")));
	}

	/** loadEmitterImages(imagesDir) */
	public void b(com.badlogic.gdx.k.a_2 imagesDir) {
		for (i e : c())
			if (e.e() != null) e.b(new l(c(imagesDir.a(imageName(e)))));
	}

	private static String imageName(i e) {
		return new File(e.e().replace('\\', '/')).getName();
	}

	/** newEmitter(reader) */
	protected i a(BufferedReader reader) throws IOException {
		return new i(reader);
	}

	/** loadTexture(file) */
	protected com.badlogic.gdx.graphics.m c(com.badlogic.gdx.k.a_2 file) {
		return new com.badlogic.gdx.graphics.m(file, false);
	}

	/** dispose() */
	public void d() {
	}

	public void load(com.badlogic.gdx.k.a_2 effectFile, com.badlogic.gdx.k.a_2 imagesDir) {
		a(effectFile, imagesDir);
	}

	public void reset() {
		a();
	}

	public void setPosition(float x, float y) {
		a(x, y);
	}

	public void draw(b_2 batch, float delta) {
		a(batch, delta);
	}

	public boolean isComplete() {
		return b();
	}

	public void dispose() {
		d();
	}
}
