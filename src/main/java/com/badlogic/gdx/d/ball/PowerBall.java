/*
 * Wraps a NumberedBall in a Group and can attach a pulsing power-up marker to it. setItem picks
 * the marker image for the ShellType, adds 100 to GameScreen.targetScore, starts a 12-unit
 * countdown and switches the ball to its static image. Each a(delta) call runs the countdown down.
 * Once the countdown is below zero, the item is cleared, and the ball's play direction then
 * follows how index changed since the last check. placeAt sets index and the position from a slot
 * table, and b(degrees) passes a changed angle on to the inner ball.
 */
package com.badlogic.gdx.d.ball;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

/**
 * 数字球,道具,有一系列动画
 * 
 *
 */
@SuppressWarnings("serial")
public class PowerBall extends BaseBall {
	private float power;// 旋转角度
	private float countdown = 0;// 道具 倒计时
	private NumberedBall ball;
	/**
	 * index as seen at the last 0.05 check; comparing it with index chooses play, pause or
	 * reverse.
	 */
	private int lastIndex;
	/**
	 * NOMARL means no power-up; a(delta) sets it back to NOMARL after the countdown runs out.
	 */
	private ShellType item = ShellType.NOMARL;// 奖励道具
	private int index;
	private Image effect;
	private float timer = 0;

	private boolean active = false;// 激活状态

	public PowerBall(int number) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		ball = new NumberedBall(number);
		this.d(48, 48);
		this.e(1);
		c(ball);
	}

	public void setItem(ShellType s) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		item = s;
		if (item != ShellType.NOMARL) {
			// Any earlier marker has i() called on it before effect is replaced.
			if (effect != null)
				effect.i();
			if (item == ShellType.STOP) { 
				// Each branch adds to the shared static score target, so two setItem calls with
				// power-ups add 200 in total.
				GameScreen.targetScore += 100; 
				effect = new Image(AssetCache2.getInstance().getRegion(
						"zanting"));
			}
			if (item == ShellType.BOOM) { 
				GameScreen.targetScore += 100; 
				effect = new Image(AssetCache2.getInstance().getRegion(
						"zadan"));
			}
			if (item == ShellType.SLOWLYSPEED) { 
				GameScreen.targetScore += 100; 
				effect = new Image(AssetCache2.getInstance().getRegion(
						"jiansu"));
			}
			if (item == ShellType.BACK) { 
				GameScreen.targetScore += 100; 
				effect = new Image(AssetCache2.getInstance().getRegion(
						"daotui"));
			}
			if (item == ShellType.LASER) { 
				GameScreen.targetScore += 100; 
				effect = new Image(AssetCache2.getInstance().getRegion(
						"jiguang"));
			}
			if (item == ShellType.CAIQIU) { 
				GameScreen.targetScore += 100; 
				effect = new Image(AssetCache2.getInstance().getRegion(
						"caiqiu-biaozhi"));
			}
			if (item == ShellType.ARROW) {
				GameScreen.targetScore += 100; 
				effect = new Image(AssetCache2.getInstance().getRegion(
						"jiantou"));
			}
			effect.e(1);
			// Align value 1 puts the marker's center at 24,24 inside this group.
			effect.setPosition(24, 24, 1);
			this.c(effect);
			effect.G();
			effect.a(Actions
					.a(Actions.b(2, 3),
							Actions.c(1, 1, 0.7f),
							Actions.b(Actions.a(Actions
									.c(0.9f, 0.9f, 0.5f), Actions
									.c(1, 1, 0.5f)))));
			// a(delta) subtracts delta from this on each call; at 0.016 per call, about 750 calls
			// pass before the item is cleared.
			countdown = 12;
			// The ball keeps its static image until a(delta) calls play, pause or reverse after
			// the countdown ends.
			ball.explode();
		}
	}

	public ShellType getItem() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		return item;
	}

	public int getBallNumber() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		return ball.getNumber();
	}

	public void setBallNumber(int number) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		ball.setNumber(number);
	}

	public int getIndex() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return index;
	}

	public void placeAt(int o, Array<Array<Float>> shellPosition) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		index = o;
		// Only slots from 5 up to below b_4 get a position and b(true); index is stored even for
		// hidden slots, so a(delta) still compares it.
		if (o < shellPosition.b_4 && o >= 5) {
			this.setPosition(shellPosition.a(o).a(0), shellPosition.a(o)
					.a(1), 1);
			// This goes through the overridden b(float), which updates power and the inner ball
			// only when the angle changes.
			this.b(shellPosition.a(o).a(2));
			this.b(true);
		} else {
			this.b(false);
		}
	}

	@Override
	public void a(float delta) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		super.a(delta);
		timer += delta;
		// While the countdown is still zero or above, the direction logic is skipped entirely.
		if (countdown >= 0)
			countdown -= delta;
		else {
			if (item != ShellType.NOMARL) {
				effect.i();
				item = ShellType.NOMARL;
			}
			// Runs at most once per 0.05 of delta. Example with lastIndex 6: index 7 plays
			// forward, 6 pauses, and 5 reverses.
			if (timer >= 0.05f) {
				timer = 0;
				if (index > lastIndex)
					ball.play();
				if (index == lastIndex)
					ball.pause();
				if (index < lastIndex)
					ball.reverse();
				lastIndex = index;
			}
		}

	}

	@Override
	public float o_() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		return power;
	}

	@Override
	public void b(float degrees) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// An unchanged angle is not passed on to the inner ball.
		if (this.power != degrees) {
			this.power = degrees;
			ball.b(this.power);
		}
	}

	public void setActive(boolean b) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		this.active = b;
	}

	public boolean isActive() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		return active;
	}

}
