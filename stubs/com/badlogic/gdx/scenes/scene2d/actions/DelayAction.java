// Stand-in for libGDX's DelayAction: waits its duration, then runs the inner action if there is one.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class DelayAction extends com.badlogic.gdx.scenes.scene2d.Action {
	private float duration, time;
	private com.badlogic.gdx.scenes.scene2d.Action action;

	public DelayAction() {
	}

	public DelayAction(float duration, com.badlogic.gdx.scenes.scene2d.Action action) {
		this.duration = duration;
		this.action = action;
	}

	/** setDuration */
	public void c(float duration) {
		this.duration = duration;
	}

	@Override
	public boolean act(float delta) {
		if (time < duration) {
			time += delta;
			if (time < duration) return false;
			delta = time - duration;
		}
		return action == null || action.act(delta);
	}

	@Override
	public void setActor(Actor actor) {
		super.setActor(actor);
		if (action != null) action.setActor(actor);
	}

	@Override
	public void restart() {
		time = 0;
		if (action != null) action.restart();
	}
}
