// Stand-in for libGDX's AlphaAction: fades the actor's colour alpha to a value.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

public class AlphaAction extends TemporalAction {
	private float start, end;

	public AlphaAction(float alpha, float duration) {
		end = alpha;
		c(duration);
	}

	@Override
	protected void a() {
		start = e.E().L;
	}

	@Override
	protected void b(float percent) {
		Color c = e.E();
		c.a = c.L = start + (end - start) * percent;
	}
}
