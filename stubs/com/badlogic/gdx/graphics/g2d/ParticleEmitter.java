// Stand-in for libGDX's ParticleEmitter: reads one emitter of the particle text format for its
// timing and image path; spawns no particles, and draw records its sprite at the emitter position.
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ParticleEmitter {
	public final String name;
	private String imagePath;
	private final float delay, duration, life;
	private final boolean continuous;
	private Sprite sprite;
	private float x, y, elapsed;

	public ParticleEmitter(BufferedReader reader) throws IOException {
		name = reader.readLine();
		if (name == null) throw new IOException("Missing emitter");
		Map<String, String> v = new HashMap<String, String>();
		String section = "", line;
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			if (line.startsWith("- ") && line.endsWith(" -")) {
				section = line.substring(2, line.length() - 2);
				if (section.startsWith("Image Path")) {
					imagePath = reader.readLine();
					break;
				}
			} else if (line.indexOf(':') > 0) {
				int c = line.indexOf(':');
				v.put(section + "." + line.substring(0, c).trim(), line.substring(c + 1).trim());
			}
		}
		delay = "true".equals(v.get("Delay.active")) ? num(v, "Delay.lowMin") : 0;
		duration = num(v, "Duration.lowMin");
		life = num(v, "Life.highMax");
		continuous = "true".equals(v.get("Options.continuous"));
	}

	private static float num(Map<String, String> v, String key) {
		String s = v.get(key);
		return s == null ? 0 : Float.parseFloat(s);
	}

	/** update(delta) */
	public void a(float delta) {
		// libGDX's update spawns and moves particles; here it only adds delta to a clock counted
		// in milliseconds.
		elapsed += delta * 1000;
	}

	/** draw(batch) */
	public void a(Batch batch) {
		if (sprite != null && !d() && elapsed >= delay)
			batch.a(sprite, x - sprite.n() / 2f, y - sprite.o() / 2f, sprite.n(), sprite.o());
	}

	/** draw(batch, delta) */
	public void a(Batch batch, float delta) {
		a(delta);
		a(batch);
	}

	/** setPosition(x, y) */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** reset() */
	public void b() {
		elapsed = 0;
	}

	/** isComplete(): the emission and the last particle's life are over */
	public boolean d() {
		return !continuous && elapsed >= delay + duration + life;
	}

	/** getImagePath() */
	public String e() {
		return imagePath;
	}

	/** setSprite(sprite) */
	public void b(Sprite sprite) {
		this.sprite = sprite;
	}

	/** getSprite() */
	public Sprite c() {
		return sprite;
	}
}
