// Stand-in for libGDX's AlphaAction: fades the actor's colour alpha to a value.
package com.badlogic.gdx.r.a.a;

import com.badlogic.gdx.graphics.Color;

public class b_2 extends p {
	private float start, end;

	public b_2(float alpha, float duration) {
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
