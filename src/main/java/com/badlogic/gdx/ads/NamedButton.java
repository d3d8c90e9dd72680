/*
 * Group that draws one texture region and carries a name, which the dialogs' run2 uses to tell
 * clicks apart, plus an optional tag handed to its click listener. The path constructors load the
 * region from AssetCache2. Every constructor ends in the (texture, name, tag) one, which stores
 * both strings and then calls setTexture. setListener calls k() before adding a
 * CallbackClickListener built from this button, the callback and the tag.
 */
package com.badlogic.gdx.ads;

import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.ui.ActionCallback;
import com.badlogic.gdx.ui.CallbackClickListener;
import guard.runtime.probe.CallGuard;

public class NamedButton extends Group implements Named {
	private TextureRegion texture;
	private int width, height;
	private String name;
	private String tag;

	public NamedButton(String path, String name) {
		this(AssetCache2.getInstance().getRegion(path), name);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}

	public NamedButton(TextureRegion texture, String name) {
		this(texture, name, null);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}
	
	public NamedButton(String path, String name,String tag) {
		this(AssetCache2.getInstance().getRegion(path), name,tag);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}

	public NamedButton(TextureRegion texture, String name,String tag) {
		super();
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		this.name = name;
		this.tag = tag;
		setTexture(texture);
	}

	public void setTexture(TextureRegion texture) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		this.texture = texture;
		// A null region throws NullPointerException here while width or height is 0.
		if (width == 0 || height == 0)
			d(texture.n(), texture.o());
		else
			d(width, height);
		e(1);
	}

	/**
	 * Short-name alias of setTexture; a(ActionCallback) likewise forwards to setListener.
	 */
	public void a(TextureRegion texture) {
		setTexture(texture);
	}

	@Override
	public String getName() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return name;
	}

	public void setListener(ActionCallback listener) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		k();// 剔除原始监听器
		a(new CallbackClickListener(this, listener,tag));
	}

	public void a(ActionCallback listener) {
		setListener(listener);
	}

	@Override
	public void a(Batch batch, float parentAlpha) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		Color color = E();
		// The batch color follows E(), with its last component multiplied by parentAlpha, and the
		// region is drawn before super.a runs.
		batch.a(color.I, color.J, color.K, color.L * parentAlpha);
		batch.a(texture, r(), s(), A(), B(), t(), u(), C(), D(), o_());
		super.a(batch, parentAlpha);
	}
}
