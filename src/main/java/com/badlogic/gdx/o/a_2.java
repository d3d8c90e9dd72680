package com.badlogic.gdx.o;

import com.badlogic.gdx.ui.ActionCallback;

public class a_2 extends com.badlogic.gdx.ui.CallbackClickListener {
	public a_2(com.badlogic.gdx.ads.Named target, ActionCallback cb) { super(target, cb); }
}
