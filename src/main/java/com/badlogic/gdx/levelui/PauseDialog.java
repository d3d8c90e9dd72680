/*
 * Popup shown over a level: it dims the screen, draws a panel with a title, two buttons and an
 * IconAdRow, and handles taps through the o.b_2 callback. The constructor lays everything out
 * relative to the panel image and then stores itself in the static instance field. showPopup calls
 * b(false) and registers a listener with LevelScreen under the name "PauseDialog". When that
 * listener fires it calls b(true), refreshes the row and calls q_2.b_4.o(); hidePopup calls
 * q_2.b_4.p(). The next button resumes sounds and clears the LevelScreen stage. The menu button
 * calls b(), stops all sounds and switches to a new LevelSelectScreen.
 */
package com.badlogic.gdx.levelui;

import app.guard.runtime.CallGuard;
import com.badlogic.gdx.e_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Pause dialog shown when game is paused. Offers resume and menu options.
 */
public class PauseDialog extends com.badlogic.gdx.ads.PopupGroup implements com.badlogic.gdx.o.b_2 {

	/**
	 * Points at the most recently constructed dialog, since the constructor sets it as its last
	 * step.
	 */
	public static PauseDialog instance;

	com.badlogic.gdx.assets.AssetCache2 atlas = com.badlogic.gdx.assets.AssetCache2.getInstance();

	com.badlogic.gdx.graphics.g2d.TextureRegion shadowBg = atlas.getRegion("shadowbg");

	// Action buttons
	com.badlogic.gdx.ads.NamedButton nextButton, menuButton;
	
	// Pause bar
	com.badlogic.gdx.ads.IconAdRow pauseLabel;

	com.badlogic.gdx.level.Level level;

	// ========== Construction ==========

	public PauseDialog() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);

		// Dialog background panel
		Image img0 = new Image(atlas.getRegion("jiesuan-di"));
		// With the 1280x720 design size in e_2, the panel is placed at x 640, y 440; the title and
		// buttons below are positioned from this image's v() and s() values.
		img0.a(e_2.a / 2, e_2.b_4 / 2+80, 1);
		c(img0);

		// "Pause" title image
		Image img = new Image(atlas.getRegion("pausetitle"));
		img.a(e_2.a / 2, img0.v()-110, 2);
		c(img);

		// Action buttons
		nextButton = new com.badlogic.gdx.ads.NamedButton(atlas.getRegion("nextbtn"), "playbtn", com.badlogic.gdx.j.a_2.b_2.button);
		nextButton.a((com.badlogic.gdx.o.b_2) this);
		// The two buttons sit 30 units either side of the center, at x 670 and 610, on the same
		// row.
		nextButton.a(e_2.a / 2+30, img0.s() + 150, 8);
		c(nextButton);
		
		menuButton = new com.badlogic.gdx.ads.NamedButton(atlas.getRegion("menubtn"), "mainbtn", com.badlogic.gdx.j.a_2.b_2.button);
		menuButton.a((com.badlogic.gdx.o.b_2) this);
		menuButton.a(e_2.a / 2-30, img0.s() + 150, 16);
		c(menuButton);

		// Pause bar
		pauseLabel = new com.badlogic.gdx.ads.IconAdRow(2, "pause", 50);	
		pauseLabel.a(e_2.a / 2, img0.s() - 80, 1);
		c(pauseLabel);

		instance = this;
	}
	// ========== Pause Bar ==========

	private void refreshPauseLabel() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (pauseLabel != null) {
			pauseLabel.a();
		}
	}

	// ========== Pause Dialog Control ==========

	@Override
	public void showPopup() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.showPopup();
		b(false);

		// A new listener is registered each time the popup is shown, always under the same name.
		com.badlogic.gdx.game.LevelScreen.instance.addListenerByName(new com.badlogic.gdx.f.a_2() {
			{
				CallGuard.mark(CallGuard.check() ? 1 : 0);
			}

			@Override
			public void a() {
				CallGuard.mark(CallGuard.check() ? 1 : 0);
				PauseDialog.this.b(true);
				refreshPauseLabel();
				q_2.b_4.o();
			}
		}, "PauseDialog");
	}

	@Override
	public void hidePopup() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.hidePopup();
		q_2.b_4.p();
	}

	// ========== Data Setting ==========

	public void setLevel(com.badlogic.gdx.level.Level level) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		this.level = level;
	}

	// ========== Rendering ==========

	@Override
	protected void drawBefore(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.drawBefore(batch, parentAlpha);
		// The batch is tinted with this actor's color, with alpha multiplied by parentAlpha,
		// before the shadow is stretched over the whole 1280x720 area. The shadow therefore
		// follows the popup's own alpha.
		Color color = E();
		batch.a(color.I, color.J, color.K, color.L
				* parentAlpha);
		batch.a(shadowBg, 0, 0, e_2.a, e_2.b_4);
	}

	// ========== Input Handling ==========

	@Override
	public void a(com.badlogic.gdx.ads.Named button) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// The two checks are separate ifs, but a tap matches at most one since the buttons are
		// different objects.
		if (button == nextButton) {
			com.badlogic.gdx.assets.AudioManager.getInstance().resumeSounds();
			com.badlogic.gdx.game.LevelScreen.instance.clearStage();
		}
		if (menuButton == button) {
			b();
			com.badlogic.gdx.assets.AudioManager.getInstance().stopAllSounds();
			q_2.b_4.a(new com.badlogic.gdx.game.LevelSelectScreen());
		}
	}
}
