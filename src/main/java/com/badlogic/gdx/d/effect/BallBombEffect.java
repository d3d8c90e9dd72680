/*
 * Plays a one-shot burst animation as a scene2d Actor. The constructor cuts the ballbomb sheet
 * into 88x88 cells and uses row type as frames, at 0.06 per frame. On each draw call, Gdx.b.e() is
 * added to elapsed and the frame for that time is drawn, shifted by half the first frame's size.
 * Once animation.c(elapsed) is true, draw calls i() on the actor.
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
public class BallBombEffect extends Actor {
	// animation
	float elapsed = 0;
	private TextureRegion[][] frames;
	private Animation<TextureRegion> animation;
	/**
	 * Starting as true has no effect, because draw overwrites finished before reading it.
	 */
	boolean finished = true;

	float offsetX = 0;

	float offsetY = 0;

	public BallBombEffect(int type) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		frames = AssetCache2.getInstance().getRegion("ballbomb").split(88, 88);
		// type selects the sheet row; a type at or past the row count throws an array index
		// exception.
		animation = new Animation<TextureRegion>(0.06f, frames[type]);
		offsetX = frames[type][0].n() / 2;
		offsetY = frames[type][0].o() / 2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		super.draw(batch, parentAlpha);
		Color color = E();
		batch.setColor(color.I, color.J, color.K, color.L * parentAlpha);
		elapsed += Gdx.b.e();
		TextureRegion frame = animation.a(elapsed);
		batch.draw(frame, r() - offsetX, s() - offsetY,
				frame.n(), frame.o());
		finished = animation.c(elapsed);
		if (finished)
			this.i();
	}

}
