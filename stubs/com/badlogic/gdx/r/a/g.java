// Stand-in for libGDX's InputListener (scene2d): hands touch events to a(...) down, b(...) up, touchDragged.
package com.badlogic.gdx.r.a;

import com.badlogic.gdx.math.Vector2;

public class g {
	/** Called by the Stage; coordinates are given to the methods in the listener actor's space. True on touch down claims the touch. */
	public boolean handle(f e) {
		Vector2 p = e.listenerActor.stageToLocalCoordinates(new Vector2(e.stageX, e.stageY));
		if (e.type == f.TOUCH_DOWN) return a(e, p.x, p.y, e.pointer, e.button);
		if (e.type == f.TOUCH_UP) b(e, p.x, p.y, e.pointer, e.button);
		else touchDragged(e, p.x, p.y, e.pointer);
		return true;
	}

	/** touchDown */
	public boolean a(f event, float x, float y, int pointer, int button) {
		return false;
	}

	/** touchUp */
	public void b(f event, float x, float y, int pointer, int button) {
	}

	public void touchDragged(f event, float x, float y, int pointer) {
	}
}
