package com.badlogic.gdx.levelui;

import com.badlogic.gdx.callbacks.CloseListener;

/** ShopDialog under its letter names. */
public class l extends ShopDialog {
	public void a(CloseListener listener) { setListener(listener); }
	public void a(boolean coinMode) { refresh(coinMode); }
}
