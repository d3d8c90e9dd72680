// Stand-in for libGDX's Stage under its obfuscated name; everything is in scenes.scene2d.Stage.
package com.badlogic.gdx.r.a;

public class h extends com.badlogic.gdx.scenes.scene2d.Stage {
	public h(com.badlogic.gdx.utils.c.a_2 viewport, com.badlogic.gdx.graphics.g2d.b_2 batch) {
		super(viewport, batch);
	}
}
