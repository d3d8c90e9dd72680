/*
 * Plays a looping cloud animation as a scene2d Actor. The frames are the first row of 400x130
 * cells from yunshi-xuliezhen, at 0.06 per frame in LOOP mode. draw adds Gdx.b.e() to elapsed and
 * draws the matching frame, passing C(), D() and o_() as scale and rotation. offsetPosition
 * returns a new point: C() and D() times 95.47383, plus the given offset.
 */
package com.badlogic.gdx.d.effect;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 循环播放的序列帧动画
 *
 */
@SuppressWarnings("serial")
public class CloudEffect extends Actor {
	// animation
	float elapsed = 0;
	private TextureRegion[] frames;
	private Animation<TextureRegion> animation;

	public CloudEffect() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		frames = AssetCache2.getInstance().getRegion("yunshi-xuliezhen").split(400, 130)[0];
		animation = new Animation<TextureRegion>(0.06f, frames);
		// In LOOP mode elapsed cycles through the frames, and nothing here removes the actor, so
		// it plays until removed from outside.
		animation.setPlayMode(Animation.PlayMode.LOOP);
		this.d(frames[0].n(), frames[0].o());
		this.e(1);
	}

	public Vector2 offsetPosition(float sx, float sy) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Example: with C() and D() both 1 and an offset of 10, 20, the result is (105.47383,
		// 115.47383).
		return new Vector2(C() * 95.47383f + sx,
				D() * 95.47383f + sy);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		super.draw(batch, parentAlpha);
		Color color = E();
		batch.setColor(color.I, color.J, color.K, color.L * parentAlpha);
		elapsed += Gdx.b.e();
		batch.draw(animation.a(elapsed), r(), s(), A(), B(),
				t(), u(), C(), D(), o_());
	}

}
