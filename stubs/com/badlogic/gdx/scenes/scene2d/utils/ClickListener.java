// Stand-in for libGDX's ClickListener: clicked(...) on a touch up over the actor after a touch down on it.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
	@Override
	public boolean a(InputEvent event, float x, float y, int pointer, int button) {
		// Any button counts, unlike libGDX.
		return true;
	}

	@Override
	public void b(InputEvent event, float x, float y, int pointer, int button) {
		if (event.d().a(x, y, true) != null) clicked((InputEvent) event, x, y);
	}

	public void clicked(InputEvent event, float x, float y) {
	}
}
