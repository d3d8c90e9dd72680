package com.badlogic.gdx.t;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class f extends com.badlogic.gdx.ads.NamedButton {
	public f(TextureRegion t, String name) { super(t, name); }
	public f(TextureRegion t, String name, String sound) { super(t, name, sound); }
}
