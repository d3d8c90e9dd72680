package com.badlogic.gdx.levelui;

/** The tip label d.r under the letter name the level map uses. */
public class r extends com.badlogic.gdx.d.r {
	r() { super(false); }
}
