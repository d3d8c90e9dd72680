package com.badlogic.gdx.d;

/** StarRating under its letter names. */
public class a_2 extends com.badlogic.gdx.levelui.StarRating {
	public void a(int count) { setStarCount(count); }
}
