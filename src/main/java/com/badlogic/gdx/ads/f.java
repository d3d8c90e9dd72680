package com.badlogic.gdx.ads;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class f extends NamedButton {
	public f(TextureRegion t, String name) { super(t, name); }
	public f(TextureRegion t, String name, String sound) { super(t, name, sound); }
	public f(String path, String name, String sound) { super(path, name, sound); }
}
