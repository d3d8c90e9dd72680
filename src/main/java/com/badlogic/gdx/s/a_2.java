package com.badlogic.gdx.s;

/** LevelScreen under its letter name. */
public class a_2 extends com.badlogic.gdx.game.LevelScreen {
	public a_2(int world, int level) { super(world, level); }
}
