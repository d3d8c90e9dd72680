// Stand-in for libGDX's Action (scene2d); field e is the actor it acts on.
package com.badlogic.gdx.scenes.scene2d;

public class Action {
	protected Actor e;

	/** The engine calls act; by default it asks a(float). True means the action is done. */
	public boolean act(float delta) {
		return a(delta);
	}

	public boolean a(float delta) {
		return true;
	}

	public void setActor(Actor actor) {
		e = actor;
	}

	/** Makes the action run again from the start (used by repeat and forever). */
	public void restart() {
	}
}
