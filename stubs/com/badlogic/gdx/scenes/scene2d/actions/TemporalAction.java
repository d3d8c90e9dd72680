// Stand-in for libGDX's TemporalAction: runs over a duration, eased by an optional Interpolation.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;

public abstract class TemporalAction extends com.badlogic.gdx.scenes.scene2d.Action {
	private float duration, time;
	private Interpolation interpolation;
	private boolean began, complete;

	@Override
	public boolean act(float delta) {
		if (complete) return true;
		if (!began) {
			a();
			began = true;
		}
		time += delta;
		complete = time >= duration;
		float percent = complete ? 1 : time / duration;
		b(interpolation == null ? percent : interpolation.apply(percent));
		if (complete) b();
		return complete;
	}

	/** begin */
	protected void a() {
	}

	/** update(percent) */
	protected abstract void b(float percent);

	/** end */
	protected void b() {
	}

	/** setDuration */
	public void c(float duration) {
		this.duration = duration;
	}

	/** reset */
	public void c() {
		// Restarts and clears the interpolation but leaves the actor set, unlike libGDX's reset,
		// which also clears the actor, target and pool.
		restart();
		interpolation = null;
	}

	/** setInterpolation */
	public void a(Interpolation interpolation) {
		this.interpolation = interpolation;
	}

	@Override
	public void restart() {
		time = 0;
		began = complete = false;
	}
}
