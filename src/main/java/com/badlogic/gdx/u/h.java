package com.badlogic.gdx.u;

public class h {
	public static com.badlogic.gdx.scenes.scene2d.ui.Image a(String name) { return WidgetFactory.createLabel(name); }
}
