package com.badlogic.gdx.levelui;

/** The tip label d.r under its readable names. */
public class TipLabel extends com.badlogic.gdx.d.r {
	public TipLabel(boolean hasBackground) { super(hasBackground); }
	public void setText(String text) { a(text); }
	public static void showTip(String text, com.badlogic.gdx.r.a.e_2 parent) { a(text, parent); }
}
