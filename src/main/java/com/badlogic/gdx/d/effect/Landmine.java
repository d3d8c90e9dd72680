/*
 * Plays a one-shot landmine animation as a scene2d Actor. The frames are the first row of 100x100
 * cells from dilei-xiaodilei, at 0.06 per frame. The constructor passes 0.8 times the first
 * frame's size to d. On each draw call, Gdx.b.e() is added to elapsed and the current frame is
 * drawn. Once animation.c(elapsed) is true, draw calls i() on the actor.
 */
package com.badlogic.gdx.d.effect;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

@SuppressWarnings("serial")
public class Landmine extends Actor {
	// animation
	float elapsed = 0;
	private TextureRegion[] frames;
	private Animation<TextureRegion> animation;
	boolean finished = true;

	public Landmine() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		frames = AssetCache2.getInstance().getRegion("dilei-xiaodilei").split(100, 100)[0];
		animation = new Animation<TextureRegion>(0.06f, frames);
		// Example: a 100x100 cell gives 80 by 80.
		this.d(frames[0].n() * 0.8f, frames[0].o() * 0.8f);
		this.e(1);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		super.draw(batch, parentAlpha);
		Color color = E();
		batch.setColor(color.I, color.J, color.K, color.L * parentAlpha);
		elapsed += Gdx.b.e();
		// This overload takes only position and size, so no origin, scale or rotation is applied,
		// unlike the other effects.
		batch.draw(animation.a(elapsed), r(), s(), t(), u());
		finished = animation.c(elapsed);
		if (finished)
			this.i();
	}

}
