/*
 * Draws a numbered ball as a scene2d Actor: a shadow region, then either one frame of a number
 * animation or a static ball image. The integer state picks the mode. pause, play, reverse and
 * explode only set state. draw reads state on each call and moves frameIndex by state once every
 * 0.08 of accumulated time. The regions are looked up in AssetCache2 by names built from the
 * number.
 */
package com.badlogic.gdx.d.ball;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 球角色,有一系列动画
 * 
 *
 */
@SuppressWarnings("serial")
public class NumberedBall extends Actor {
	private int number;
	private AssetCache2 assets = AssetCache2.getInstance();
	private TextureRegion ballImage;

	/**
	 * 1 plays forward, -1 plays backward, 0 holds the current frame and 2 shows the static image;
	 * draw adds this value to frameIndex.
	 */
	private int state = 1;// 状态
	private TextureRegion[] numberFrames;// 帧动画数据
	private float frameTimer = 0;// 帧动画计时器
	private int frameIndex = 0;// 帧动画 位号
	private TextureRegion shadow;// 阴影

	public NumberedBall(int number) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		this.number = number;
		setNumber(number);
		this.d(48, 48);
		this.e(1);
		shadow = assets.getRegion("touying");
	}

	public int getNumber() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		return number;
	}

	public void setNumber(int number) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		this.number = number;
		// Regions are loaded only for numbers up to 5; a larger number keeps whatever regions were
		// loaded before.
		if (number <= 5) {
			ballImage = assets.getRegion("ball" + number);
			// The animation frames are the first row of 45x45 cells cut from the nball sheet.
			numberFrames = assets.getRegion("nball" + number).split(45, 45)[0];
		}
	}

	/**
	 * 暂停
	 */
	public void pause() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		state = 0;
	}

	/**
	 * 播放
	 */
	public void play() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		state = 1;
	}

	/**
	 * 反转
	 */
	public void reverse() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		state = -1;
	}

	/**
	 * 显示静态球图
	 */
	public void explode() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		state = 2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		super.draw(batch, parentAlpha);
		TextureRegion frame;
		if (state == 2) {
			frame = ballImage;
		} else {
			frameTimer += Gdx.b.e();
			// The timer is set back to zero, not reduced by 0.08, so any time left over past 0.08
			// is dropped.
			if (frameTimer >= 0.08f) {
				frameTimer = 0;
				frameIndex += state;
				// Wrap example: forward from 9 gives 10, which becomes 0; backward from 0 gives
				// -1, which becomes 9; with state 0 the index stays put.
				if (frameIndex >= 10 && state == 1) {
					frameIndex = 0;
				}
				if (frameIndex < 0 && state == -1) {
					frameIndex = 9;
				}
			}
			frame = numberFrames[frameIndex];
		}
		Color color = E();
		batch.setColor(color.I, color.J, color.K, color.L * parentAlpha);
		// The shadow is drawn first so the ball covers it, offset by 13 on both axes, with 40,40
		// as origin and the same scale and rotation as the ball.
		batch.draw(shadow, r() - 13, s() - 13, 40, 40, shadow.n(),
				shadow.o(), C(), D(), o_());
		batch.draw(frame, r(), s(), A(), B(), t(), u(), C(),
				D(), o_());
	}

}
