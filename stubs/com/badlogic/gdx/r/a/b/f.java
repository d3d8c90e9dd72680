// Stand-in for libGDX's ScrollPane under its obfuscated name.
package com.badlogic.gdx.r.a.b;

public class f extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
	public f(com.badlogic.gdx.r.a.b_2 widget) {
		super(widget);
	}
}
