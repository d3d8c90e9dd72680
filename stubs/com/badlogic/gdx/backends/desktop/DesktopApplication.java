// Stand-in for libGDX's desktop backend: runs the listener frame by frame with a fixed delta and renders nothing.
package com.badlogic.gdx.backends.desktop;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.al;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Nothing runs on its own: the constructor calls create with no resize afterwards, and frames
 * advance only through step() or run(). The LWJGL backend instead loops on its own thread and
 * calls resize right after create.
 */
public class DesktopApplication implements com.badlogic.gdx.Application {
	private final ApplicationListener listener;
	private final Graphics graphics = new Graphics();
	private final Map<String, Prefs> prefs = new HashMap<String, Prefs>();
	private boolean exitRequested;

	public DesktopApplication(ApplicationListener listener) {
		this.listener = listener;
		Gdx.app = Gdx.a = this;
		Gdx.graphics = Gdx.b = graphics;
		Gdx.audio = Gdx.c = new Audio();
		Gdx.input = Gdx.d = new Input();
		Gdx.files = Gdx.e = new Files();
		Gdx.gl = Gdx.g = new GL20();
		al.a().c();
		listener.create();
	}

	/** One frame: Timer tasks advance by the fixed delta, then the listener renders. */
	public void step() {
		graphics.frameId++;
		al.update(graphics.getDeltaTime());
		listener.render();
	}

	/** Steps frames until exit is asked, then pauses and disposes the listener. */
	public void run() {
		while (!exitRequested) step();
		listener.pause();
		listener.dispose();
	}

	public boolean exitRequested() {
		return exitRequested;
	}

	public ApplicationType c() {
		return ApplicationType.Desktop;
	}

	/** Only asks: the loop ends after this frame. The log names the code that asked. */
	public void e() {
		if (!exitRequested) for (StackTraceElement at : new Throwable().getStackTrace())
			if (!at.getClassName().startsWith("com.badlogic.gdx.Application") && !at.getClassName().equals(getClass().getName())) {
				a("DesktopApplication", "exit requested by " + at);
				break;
			}
		exitRequested = true;
	}

	public void a(String tag, String message) {
		System.out.println(tag + ": " + message);
	}

	public void a(String tag, String message, Throwable exception) {
		a(tag, message);
		exception.printStackTrace(System.out);
	}

	/** Preferences persisted as a Properties file: {@code <user.home>/.prefs/<name>}. */
	public Preferences getPreferences(String name) {
		Prefs p = prefs.get(name);
		if (p == null) prefs.put(name, p = new Prefs(new File(System.getProperty("user.home"), ".prefs/" + name)));
		return p;
	}

	static class Prefs implements Preferences {
		final File file;
		final Properties values = new Properties();

		Prefs(File file) {
			this.file = file;
			if (file.exists()) try (InputStream in = new FileInputStream(file)) {
				values.load(in);
			} catch (IOException ignored) {
			}
		}

		public Preferences a(String key, boolean value) {
			values.setProperty(key, String.valueOf(value));
			return this;
		}

		public Preferences a(String key, int value) {
			values.setProperty(key, String.valueOf(value));
			return this;
		}

		public Preferences a(String key, String value) {
			values.setProperty(key, value);
			return this;
		}

		public boolean b(String key, boolean defValue) {
			String v = values.getProperty(key);
			return v == null ? defValue : Boolean.parseBoolean(v);
		}

		public int b(String key, int defValue) {
			try {
				return Integer.parseInt(values.getProperty(key));
			} catch (NumberFormatException e) {
				return defValue;
			}
		}

		public String b(String key, String defValue) {
			return values.getProperty(key, defValue);
		}

		public void a() {
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(file)) {
				// Preferences are stored as plain Properties text, whereas the LWJGL backend
				// writes these files as XML.
				values.store(out, null);
			} catch (IOException e) {
				throw new com.badlogic.gdx.utils.GdxRuntimeException("Error writing preferences: " + file, e);
			}
		}
	}
}
