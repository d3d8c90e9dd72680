/*
 * Builds a popup for a finished level: a glow image with an action, a panel, a title, three star
 * images, a coin icon and label, three buttons, a pass row and three star overlays. setLevel must
 * run before showWin, because the star chain reads level.f(). showWin gives b(false) to the
 * buttons, overlays and coin label, sets the coin text and registers a listener with
 * LevelScreen.instance. When that listener fires, animateStar1, 2 and 3 run in turn, and whichever
 * step stops the chain calls showButtons. Button taps reach a(Named), which leaves for the next
 * level, the level select screen or a restart.
 */
package com.badlogic.gdx.levelui;

import app.guard.runtime.CallGuard;
import com.badlogic.gdx.e_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.d.f;

/**
 * Level completion dialog showing stars, coins earned, and action buttons.
 */
public class WinDialog extends com.badlogic.gdx.ads.PopupGroup implements com.badlogic.gdx.o.b_2 {
	/**
	 * Holds the most recently constructed dialog; each constructor run overwrites it, and nothing
	 * here clears it.
	 */
	public static WinDialog instance;

	com.badlogic.gdx.assets.AssetCache2 atlas = com.badlogic.gdx.assets.AssetCache2.getInstance();
	Preferences audio = q_2.b_4.g();

	/**
	 * Drawn by drawBefore at 0,0 across e_2.a by e_2.b_4, the same extent the constructor passes
	 * to d.
	 */
	com.badlogic.gdx.graphics.g2d.TextureRegion shadowBg = atlas.getRegion("shadowbg");

	// Star display images
	Image star1, star2, star3;
	
	// Coins earned label
	TipLabel coinLabel;
	
	// Action buttons
	com.badlogic.gdx.ads.NamedButton retryButton, menuButton, nextButton;
	
	// Pass bar
	com.badlogic.gdx.ads.IconAdRow passLabel;
	
	// Star effect overlays (for animation)
	Image starEffect1, starEffect2, starEffect3;

	/**
	 * Must be set through setLevel before showWin's listener fires, because all three animateStar
	 * methods call level.f() without a null check.
	 */
	com.badlogic.gdx.level.Level level;


	// ========== Construction ==========

	public WinDialog() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		f.a();
		d(e_2.a, e_2.b_4);

		e(1);

		// Background glow behind content
		Image imagebg = new Image(atlas.getRegion("shengli-guanghuan"));
		imagebg.e(1);
		imagebg.a(e_2.a / 2, e_2.b_4 / 2+200, 1);
		c(imagebg);
		imagebg.a(Actions.b(Actions.c(30, 0.5f)));

		// Dialog background panel
		Image img0 = new Image(atlas.getRegion("jiesuan-di"));
		img0.a(e_2.a / 2, e_2.b_4 / 2+80, 1);
		c(img0);

		// "Complete" title image
		Image img = new Image(atlas.getRegion("completetitle"));
		img.a(e_2.a / 2, img0.v() + 40, 2);
		c(img);

		// Star 1 (center, highest)
		float gap = 60;
		star1 = new Image(atlas.getRegion("star10"));
		star1.a(e_2.a / 2, img.s() - 80, 1);
		c(star1);

		// Star 2 (left, lower)
		star2 = new Image(atlas.getRegion("star10"));
		star2.a(star1.r() - gap, 
				star1.d(1) - 15, 1);
		c(star2);

		// Star 3 (right, lower)
		star3 = new Image(atlas.getRegion("star10"));
		star3.a(star1.r() + star1.t() + gap, 
				star1.d(1) - 15, 1);
		c(star3);

		// Coin icon and count label
		Image img2 = com.badlogic.gdx.u.WidgetFactory.createImage("jinbi-xianshi");
		img2.a(e_2.a / 2 - 60, 
				img0.d(1) - 25, 1);
		c(img2);
		coinLabel = new TipLabel(false);
		// showWin overwrites this with "X " plus the coins passed in; for example, 30 coins gives
		// "X 30".
		coinLabel.setText("X 999");
		coinLabel.b(e_2.a / 2 - 20, img0.d(1) - 37);
		c(coinLabel);

		// Action buttons row
		retryButton = new com.badlogic.gdx.ads.NamedButton(atlas.getRegion("retrybtn"), "retrybtn", com.badlogic.gdx.j.a_2.b_2.button);
		// Each button registers this dialog through the b_2 interface, so every tap arrives at
		// a(Named) below, which tells the buttons apart by reference.
		retryButton.a((com.badlogic.gdx.o.b_2) this);
		retryButton.a(e_2.a / 2, img0.s() + 120, 1);
		c(retryButton);
		
		menuButton = new com.badlogic.gdx.ads.NamedButton(atlas.getRegion("menubtn"), "menubtn", com.badlogic.gdx.j.a_2.b_2.button);
		menuButton.a((com.badlogic.gdx.o.b_2) this);
		menuButton.a(retryButton.r() - 70, retryButton.d(1), 1);
		c(menuButton);
		
		nextButton = new com.badlogic.gdx.ads.NamedButton(atlas.getRegion("nextbtn"), "playbtn", com.badlogic.gdx.j.a_2.b_2.button);
		nextButton.a((com.badlogic.gdx.o.b_2) this);
		nextButton.a(retryButton.r() + retryButton.t() + 70, retryButton.d(1), 1);
		c(nextButton);

		// Pass bar
		passLabel = new com.badlogic.gdx.ads.IconAdRow(2, "gamepass", 50);
		passLabel.a(e_2.a / 2, img0.s() - 80, 1);
		c(passLabel);

		// Star effect overlays (for animation)
		starEffect1 = new Image(atlas.getRegion("star11"));
		starEffect1.e(1);
		starEffect1.a(e_2.a / 2, e_2.b_4 / 2, 1);
		c(starEffect1);
		
		starEffect2 = new Image(atlas.getRegion("star11"));
		starEffect2.e(1);
		starEffect2.a(e_2.a / 2, e_2.b_4 / 2, 1);
		c(starEffect2);
		
		starEffect3 = new Image(atlas.getRegion("star11"));
		starEffect3.e(1);
		starEffect3.a(e_2.a / 2, e_2.b_4 / 2, 1);
		c(starEffect3);

		instance = this;
	}

	// ========== Pass Bar ==========

	private void refreshPassLabel() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// Called from showWin's listener each time the dialog opens, so the pass row gets a()
		// again on every win.
		if (passLabel != null) {
			passLabel.a();
		}
	}

	// ========== Win Dialog Control ==========

	/**
	 * Shows win dialog and triggers star animation sequence.
	 * @param coins Number of coins earned
	 */
	public void showWin(int coins) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.a();
		b(false);

		// Reset star effects
		starEffect1.a(e_2.a / 2, e_2.b_4 / 2, 1);
		starEffect2.a(e_2.a / 2, e_2.b_4 / 2, 1);
		starEffect3.a(e_2.a / 2, e_2.b_4 / 2, 1);

		starEffect1.b(false);
		starEffect2.b(false);
		starEffect3.b(false);

		nextButton.b(false);
		menuButton.b(false);
		retryButton.b(false);
		coinLabel.b(false);

		coinLabel.setText("X " + coins);

		// Only the reset and the text are applied at once. The b(true), the pass row refresh,
		// q_2.b_4.o() and the star chain wait until LevelScreen calls this listener's a(), which
		// is registered under "WinDialog".
		com.badlogic.gdx.game.LevelScreen.instance.addListenerByName(new com.badlogic.gdx.f.a_2() {
			{
				CallGuard.mark(CallGuard.check() ? 1 : 0);
			}

			@Override
			public void a() {
				CallGuard.mark(CallGuard.check() ? 1 : 0);
				WinDialog.this.b(true);
				refreshPassLabel();
				q_2.b_4.o();
				// Start star animation sequence
				animateStar1();
			}
		}, "WinDialog");
	}

	@Override
	public void hidePopup() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.hidePopup();
		q_2.b_4.p();
	}

	// ========== Star Animation ==========

	private void animateStar1() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// Each step compares level.f() with its own index. With level.f() of 2, animateStar1 and
		// animateStar2 each play a sound and animate an overlay, then animateStar3 sees 2 < 3 and
		// calls showButtons with no third sound. With 0, showButtons runs at once and no star
		// sound plays.
		if (level.f() < 1) {
			showButtons();
			return;
		} else {
			com.badlogic.gdx.assets.AudioManager.getInstance().playSound(com.badlogic.gdx.j.a_2.b_2.star);
			// The first overlay is given star2's r() and s(), the second star1's and the third
			// star3's, so the slots are reached left, centre, right.
			starEffect1.a(Actions.a(
					Actions.a(true),
					Actions.c(3.0f, 3.0f, 0.3f, Interpolation.s),
					Actions.b(0.2f),
					Actions.b(Actions.c(1.0f, 1.0f, 0.2f),
							  Actions.a(star2.r(), star2.s(), 0.2f)),
					Actions.a(new Runnable() {
						{
							CallGuard.mark(CallGuard.check() ? 1 : 0);
						}

						public void run() {
							CallGuard.mark(CallGuard.check() ? 1 : 0);
							animateStar2();
						}
					})));
		}
	}

	private void animateStar2() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (level.f() < 2) {
			showButtons();
			return;
		} else {
			com.badlogic.gdx.assets.AudioManager.getInstance().playSound(com.badlogic.gdx.j.a_2.b_2.star);
			starEffect2.a(Actions.a(
					Actions.a(true),
					Actions.c(3.0f, 3.0f, 0.3f, Interpolation.s),
					Actions.b(0.2f),
					Actions.b(Actions.c(1.0f, 1.0f, 0.2f),
							Actions.a(star1.r(), star1.s(), 0.2f)),
					Actions.a(new Runnable() {
						{
							CallGuard.mark(CallGuard.check() ? 1 : 0);
						}

						public void run() {
							CallGuard.mark(CallGuard.check() ? 1 : 0);
							animateStar3();
						}
					})));
		}
	}

	private void animateStar3() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (level.f() < 3) {
			showButtons();
			return;
		} else {
			com.badlogic.gdx.assets.AudioManager.getInstance().playSound(com.badlogic.gdx.j.a_2.b_2.star);
			starEffect3.a(Actions.a(
					Actions.a(true),
					Actions.c(3.0f, 3.0f, 0.3f, Interpolation.s),
					Actions.b(0.2f),
					Actions.b(Actions.c(1.0f, 1.0f, 0.2f),
							Actions.a(star3.r(), star3.s(), 0.2f)),
					Actions.a(new Runnable() {
						{
							CallGuard.mark(CallGuard.check() ? 1 : 0);
						}

						public void run() {
							CallGuard.mark(CallGuard.check() ? 1 : 0);
							showButtons();
						}
					})));
		}
	}

	/**
	 * The end of every path through the star chain; it calls b(true) on exactly the four actors
	 * that showWin set to b(false).
	 */
	private void showButtons() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		nextButton.b(true);
		menuButton.b(true);
		retryButton.b(true);
		coinLabel.b(true);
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
		// Passes the colour from E() to the batch with its last component scaled by parentAlpha,
		// then draws shadowBg, so the backdrop follows the dialog's colour and the parent's alpha.
		Color color = E();
		batch.a(color.I, color.J, color.K, color.L
				* parentAlpha);
		batch.a(shadowBg, 0, 0, e_2.a, e_2.b_4);
	}

	// ========== Input Handling ==========

	@Override
	public void a(com.badlogic.gdx.ads.Named button) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// The three checks compare by reference. Each matching branch calls b() first and then
		// nextLevel, a screen change to a new LevelSelectScreen, or restartLevel. A button that is
		// none of the three matches no branch and nothing happens.
		if (nextButton == button) {
			b();
			com.badlogic.gdx.game.LevelScreen.instance.nextLevel();
		}
		if (menuButton == button) {
			b();
			q_2.b_4.a(new com.badlogic.gdx.game.LevelSelectScreen());
		}
		if (retryButton == button) {
			b();
			com.badlogic.gdx.game.LevelScreen.instance.restartLevel();
		}
	}
}
