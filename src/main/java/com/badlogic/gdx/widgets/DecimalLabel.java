package com.badlogic.gdx.widgets;

public class DecimalLabel extends com.badlogic.gdx.c.a_2 {
	public DecimalLabel(String prefix, com.badlogic.gdx.graphics.g2d.TextureRegion background) { super(prefix, background); }
}
