/*
 * Popup offering to continue the level, either through the free button or by paying 1200 coins,
 * with a close button and a six-second countdown. showPopup resets the revived and adPending flags
 * and the countdown, then attaches an Action that ticks every frame. When the countdown drops
 * below 1, the Action hides the popup and pauses the LevelScreen stage. Ticking is frozen while
 * adPending is set or ShopDialog.isFinished() is true, and stops once revived is set. run2 routes
 * taps and sets revived whenever a choice ends the dialog, so the countdown cannot later pause the
 * stage.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.e_2;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.ads.NamedButton;

public class ReviveDialog extends com.badlogic.gdx.ads.PopupGroup implements com.badlogic.gdx.o.b_2 {
	public static ReviveDialog instance;
	TextureRegion shadowBg;
	
	com.badlogic.gdx.assets.AssetCache2 assets = com.badlogic.gdx.assets.AssetCache2.getInstance();
	NamedButton freeReviveButton;
	NamedButton coinReviveButton;
	NamedButton closeButton;
	com.badlogic.gdx.levelui.ShopDialog gameState;
	com.badlogic.gdx.widgets.IntegerLabel countdownLabel;
	/**
	 * Seconds left, reset to 6 on every show. The label shows the value truncated to an int, so
	 * after the first frame (about 5.98) it reads 5. It counts down to 1, and the popup closes
	 * once the value falls below 1.
	 */
	float countdown = 6;
	private Preferences prefs = q_2.b_4.g();
	int level;
	
	/**
	 * Once true, the countdown Action returns true at once without hiding the popup or pausing the
	 * stage again.
	 */
	boolean revived = false;
	/**
	 * True from a free-button tap until its callback arrives, keeping the countdown from running
	 * out during that time.
	 */
	boolean adPending = false;
	CoinDialog infoPanel;
	public ReviveDialog(com.badlogic.gdx.levelui.ShopDialog gameState) {
		super();
		this.gameState = gameState;
		shadowBg = assets.getRegion("shadowbg");

		Image bg = new Image(assets.getRegion("jiesuan-di"));
		bg.a(e_2.a / 2, e_2.b_4 / 2 + 80, 1);
		this.c(bg);
		
		Image title = new Image(assets.getRegion("revivetitle"));
		title.a(e_2.a / 2, bg.v() - 110, 2);
		this.c(title);
		
		Image fuhuotime = com.badlogic.gdx.u.WidgetFactory.createImage("fuhuotime");
		fuhuotime.h(0.6f);
		fuhuotime.a(e_2.a / 2, bg.v() - 50, 4);
		this.c(fuhuotime);
		
		fuhuotime.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.b(com.badlogic.gdx.scenes.scene2d.actions.Actions.c(10f, 0.2f)));
		
		countdownLabel = new com.badlogic.gdx.widgets.IntegerLabel("Z-");
		countdownLabel.setCentered(true);
		countdownLabel.h(2);
		countdownLabel.b(fuhuotime.c(1), fuhuotime.d(1) - 30);
		this.c(countdownLabel);
		
		
		
		freeReviveButton = new NamedButton(assets.getRegion("mianfeifuhuo"), "mianfeifuhuo");
		freeReviveButton.d(freeReviveButton.t() * 0.9f, freeReviveButton.u() * 0.9f);
		freeReviveButton.a(e_2.a / 2 - 15, bg.s() + 60, 20);
		freeReviveButton.setListener(this);
		this.c(freeReviveButton);

		coinReviveButton = new NamedButton(assets.getRegion("jinbifuhuo"), "jinbifuhuo");
		coinReviveButton.d(coinReviveButton.t() * 0.9f, coinReviveButton.u() * 0.9f);
		coinReviveButton.a(e_2.a / 2 + 15, bg.s() + 60, 12);
		coinReviveButton.setListener(this);
		this.c(coinReviveButton);
		
		closeButton = new NamedButton(assets.getRegion("guanbi-anniu"), "close", com.badlogic.gdx.j.a_2.b_2.button);
		closeButton.setListener(this);
		closeButton.a(bg.c(16), bg.d(2) + 20, 18);
		this.c(closeButton);

		infoPanel = new CoinDialog(gameState, true);
		infoPanel.a(e_2.a / 2, freeReviveButton.v() + 40, 4);
		this.c(infoPanel);

		instance = this;
		this.c(0, -100);
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	@Override
	public void showPopup() {
		super.showPopup();
		q_2.b_4.p();
		// When q_2.b_4.q() is true, both buttons are placed 10 units either side of the center.
		// Otherwise b(false) is applied to the free button and the coin button alone is centered
		// at x 640.
		if (q_2.b_4.q()) {
			freeReviveButton.b(true);
			freeReviveButton.a(e_2.a / 2 - 10, freeReviveButton.s(), 20);
			coinReviveButton.a(e_2.a / 2 + 10, freeReviveButton.s(), 12);
		} else {
			freeReviveButton.b(false);
			coinReviveButton.a(e_2.a / 2, freeReviveButton.s(), 4);
		}
		
		revived = false;
		adPending = false;
		countdown = 6;
		// counts down until a revive option is chosen, then closes the popup when time runs out
		this.a(new com.badlogic.gdx.scenes.scene2d.Action() {
			@Override
			public boolean a(float delta) {
				if (revived) return true;
				// Both early returns give false without touching countdown, so the timer resumes
				// where it stopped.
				if (gameState.isFinished()) return false;
				if (adPending) return false;
				
				countdown -= delta;
				if (countdown < 1) {
					ReviveDialog.this.hidePopup();
					com.badlogic.gdx.game.LevelScreen.instance.pauseStage();
					return true;
				}
				countdownLabel.setValue((int) countdown);
				return false;
			}
		});
	}
	@Override
	public void hidePopup() {
		super.hidePopup();
		q_2.b_4.p();
	}
	
	@Override
	protected void drawBefore(Batch batch, float parentAlpha) {
		super.drawBefore(batch, parentAlpha);
		Color color = this.E();
		batch.a(color.I, color.J, color.K, color.L * parentAlpha);
		batch.a(shadowBg, 0, 0, e_2.a, e_2.b_4);
		
	}

	@Override
	public void run2(com.badlogic.gdx.ads.Named g) {
		if (g == freeReviveButton) {
			adPending = true;
			q_2.b_4.a("revive", new com.badlogic.gdx.f.b_2<Boolean>() {
				@Override
				public void a(Boolean complete) {
					// On false only adPending is cleared, so the countdown continues and the
					// player can choose again.
					if (complete) {
						ReviveDialog.this.hidePopup();
						com.badlogic.gdx.game.LevelScreen.instance.resumeStage();
						revived = true;
						// The tag carries the level number, so level 12 sends "reviveLevelAd12".
						q_2.b_4.a("reviveLevelAd" + level);
					}
					adPending = false;
					
				}
			});
		}
		else if (g == coinReviveButton) {
			// Needs at least 1200 coins under the "coins" setting. For example, 1500 leaves 300
			// after the revive, while 1199 only shows the tip and keeps the dialog open.
			if (prefs.b("coins", 0) < 1200) {
				TipLabel.showTip("Need more coins!", this);
			} else {
				prefs.a("coins", prefs.b("coins", 0) - 1200).a();
				hidePopup();
				revived = true;
				com.badlogic.gdx.game.LevelScreen.instance.resumeStage();
				// The coin panel is refreshed after the deduction so it shows the new total.
				infoPanel.refreshCoins();
				q_2.b_4.a("reviveLevelCoin" + level);
			}
			
		}
		else if (g == closeButton) {
			// Closing behaves like the countdown running out: the stage is paused instead of
			// resumed.
			revived = true;
			hidePopup();
			com.badlogic.gdx.game.LevelScreen.instance.pauseStage();
		}
	}
	

}
