// Stand-in for libGDX's InputListener (scene2d): hands touch events to a(...) down, b(...) up, touchDragged.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputListener {
	/** Called by the Stage; coordinates are given to the methods in the listener actor's space. True on touch down claims the touch. */
	public boolean handle(InputEvent e) {
		Vector2 p = e.listenerActor.stageToLocalCoordinates(new Vector2(e.stageX, e.stageY));
		if (e.type == InputEvent.TOUCH_DOWN) return a(e, p.x, p.y, e.pointer, e.button);
		if (e.type == InputEvent.TOUCH_UP) b(e, p.x, p.y, e.pointer, e.button);
		else touchDragged(e, p.x, p.y, e.pointer);
		return true;
	}

	/** touchDown */
	public boolean a(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}

	/** touchUp */
	public void b(InputEvent event, float x, float y, int pointer, int button) {
	}

	public void touchDragged(InputEvent event, float x, float y, int pointer) {
	}
}
