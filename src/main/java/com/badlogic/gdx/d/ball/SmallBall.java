/*
 * Draws a small round ball from the xiaoyuanqiu region as a scene2d Actor placed into a numbered
 * slot. placeAt stores the slot and, for slots from 0 up to below shellPosition.b_4, sets the
 * position and angle from that slot's entry and calls b(true). draw tints the batch with E() times
 * parentAlpha, then draws the image.
 */
package com.badlogic.gdx.d.ball;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * 小圆球
 * 
 *
 */
@SuppressWarnings("serial")
public class SmallBall extends Actor {

	private AssetCache2 assets = AssetCache2.getInstance();
	private TextureRegion image;

	private int index;

	public SmallBall() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		image = assets.getRegion("xiaoyuanqiu");
		this.d(image.n(), image.o());
		this.e(1);
	}

	public void placeAt(int o, Array<Array<Float>> shellPosition) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		index = o;
		// Unlike PowerBall, slots 0 to 4 are shown here too; an out-of-range slot is still stored
		// in index.
		if (o < shellPosition.b_4 && o >= 0) {
			this.setPosition(shellPosition.a(o).a(0), shellPosition.a(o)
					.a(1), 1);
			this.b(shellPosition.a(o).a(2));
			this.b(true);
		} else {
			this.b(false);
		}
	}
	
	public int getIndex() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return index;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		super.draw(batch, parentAlpha);
		Color color = E();
		// parentAlpha scales only alpha; for example, an alpha of 0.5 under a parentAlpha of 0.5
		// draws at 0.25.
		batch.setColor(color.I, color.J, color.K, color.L
				* parentAlpha);
		batch.draw(image, r(), s(), A(), B(), t(), u(), C(), D(),
				o_());
	}
}
