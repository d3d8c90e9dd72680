package com.badlogic.gdx.levelui;

import com.badlogic.gdx.ui.ActionCallback;

/** The tool slot d.i under its readable name. */
public class ToolItemActor extends com.badlogic.gdx.d.i {
	public ToolItemActor(ShopItem item) { super(item); }
	public void a(ActionCallback callback) { setCallback(callback); }
}
