// Stand-in for libGDX's Preferences (both name sets; the real names delegate to the obfuscated ones).
package com.badlogic.gdx;

/**
 * Lacks libGDX's putString, getString, contains and remove.
 */
public interface Preferences {
	Preferences a(String key, boolean value);

	Preferences a(String key, int value);

	Preferences a(String key, String value);

	boolean b(String key, boolean defValue);

	int b(String key, int defValue);

	String b(String key, String defValue);

	void a();

	default Preferences putBoolean(String key, boolean value) {
		return a(key, value);
	}

	default Preferences putInteger(String key, int value) {
		return a(key, value);
	}

	default boolean getBoolean(String key, boolean defValue) {
		return b(key, defValue);
	}

	default int getInteger(String key, int defValue) {
		return b(key, defValue);
	}

	default void flush() {
		a();
	}
}
