package com.badlogic.gdx;

/** Holder of the game instance under its letter name. */
public class q_2 {
	/**
	 * Null until assigned; AdManager.a reads the preferences through it.
	 */
	public static GameApp b_4;
}
