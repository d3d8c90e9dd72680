package com.badlogic.gdx.levelui;

/** The revive dialog d.k under its readable name. */
public class ReviveDialog extends com.badlogic.gdx.d.k {
	public ReviveDialog(ShopDialog shop) { super(shop); }
}
