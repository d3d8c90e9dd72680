// Stand-in for libGDX's DelayAction: waits its duration, then runs the inner action if there is one.
package com.badlogic.gdx.r.a.a;

import com.badlogic.gdx.r.a.b_2;

public class c_2 extends com.badlogic.gdx.scenes.scene2d.Action {
	private float duration, time;
	private com.badlogic.gdx.r.a.a_2 action;

	public c_2() {
	}

	public c_2(float duration, com.badlogic.gdx.r.a.a_2 action) {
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
	public void setActor(b_2 actor) {
		super.setActor(actor);
		if (action != null) action.setActor(actor);
	}

	@Override
	public void restart() {
		time = 0;
		if (action != null) action.restart();
	}
}
