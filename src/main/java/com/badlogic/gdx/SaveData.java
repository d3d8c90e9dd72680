/*
 * Wraps one Preferences object with chainable int and boolean puts and int reads; changes reach
 * storage only when flush() is called.
 */
package com.badlogic.gdx;

/** Saved game data over the game's preferences. */
public class SaveData {
	private final Preferences p;

	public SaveData(Preferences p) { this.p = p; }
	public SaveData put(String k, int v) { p.putInteger(k, v); return this; }
	public SaveData put(String k, boolean v) { p.putBoolean(k, v); return this; }
	public int getInt(String k, int def) { return p.getInteger(k, def); }
	/**
	 * A missing key reads as 0.
	 */
	public int get(String k) { return p.getInteger(k, 0); }
	public void flush() { p.flush(); }
}
