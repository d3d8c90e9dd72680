package com.badlogic.gdx.d;

/** CoinDialog under its letter names. */
public class c_2 extends com.badlogic.gdx.levelui.CoinDialog {
	public c_2(com.badlogic.gdx.levelui.ShopDialog shop, boolean right) { super(shop, right); }
	public void a() { refreshCoins(); }
}
