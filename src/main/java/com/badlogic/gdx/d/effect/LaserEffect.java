/*
 * Plays a looping laser beam as a scene2d Actor. The frames are column 0 of rows 0 to 3 from the
 * jiguangzhu-texiao sheet, cut into 700x160 cells, at 0.06 per frame in LOOP mode. The constructor
 * passes 1.5 times the frame width and the plain frame height to d. draw adds Gdx.b.e() to elapsed
 * and draws the matching frame with C(), D() and o_() as scale and rotation. Nothing here ends it.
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
public class LaserEffect extends Actor {
	private TextureRegion[] frames = new TextureRegion[4];
	// animation
	float elapsed = 0;
	private Animation<TextureRegion> animation;

	public LaserEffect() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		TextureRegion frames1[][] = AssetCache2.getInstance()
				.getRegion("jiguangzhu-texiao").split(700, 160);
		// The sheet needs at least four rows of cells; only the first cell of each row is used.
		frames[0] = frames1[0][0];
		frames[1] = frames1[1][0];
		frames[2] = frames1[2][0];
		frames[3] = frames1[3][0];
		animation = new Animation<TextureRegion>(0.06f, frames);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		// Example: a 700-wide, 160-high cell gives 1050 by 160.
		this.d(frames[0].n() * 1.5f, frames[0].o());
		this.e(1);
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
