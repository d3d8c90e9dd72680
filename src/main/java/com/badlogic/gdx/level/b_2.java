package com.badlogic.gdx.level;

/** LevelManager under its letter name. */
public class b_2 {
	public static LevelManager a() { return LevelManager.getInstance(); }
}
