package com.badlogic.gdx.widgets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class IntegerLabel extends com.badlogic.gdx.c.c_2 {
	public IntegerLabel(String prefix) { super(prefix); }
	public IntegerLabel(String prefix, TextureRegion background) { super(prefix, background); }
}
