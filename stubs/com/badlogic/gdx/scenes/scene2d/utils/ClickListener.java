// Stand-in for libGDX's ClickListener: clicked(...) on a touch up over the actor after a touch down on it.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.r.a.f;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends com.badlogic.gdx.r.a.g {
	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		return true;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		if (event.d().a(x, y, true) != null) clicked((InputEvent) event, x, y);
	}

	public void clicked(InputEvent event, float x, float y) {
	}
}
