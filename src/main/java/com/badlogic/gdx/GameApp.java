/*
 * Keeps the single game object in two static fields, along with the platform service handed to the
 * constructor. Ad, rewarded-ad, purchase, analytics and store calls go to that service, most of
 * them under both a letter name and a readable name that calls it. Preferences are opened on the
 * first g() call and shared by SaveData, the buyer flag and saveGame, so writes made through any
 * of them land in one file.
 */
package com.badlogic.gdx;

import com.badlogic.gdx.e.AdLoader;
import com.badlogic.gdx.game.SplashScreen;

/** The game: shows the screens and passes ad, billing and analytics calls to the platform services. */
public class GameApp extends Game {
	public static GameApp instance;
	private Preferences prefs;

	public GameApp(Platform.Service service) {
		// Both static references point at this object, and the service is stored before create()
		// runs, because the forwarding methods below read Platform.service.
		instance = q_2.b_4 = this;
		Platform.service = service;
	}

	@Override
	public void create() {
		AdLoader.e();
		AdLoader.d();
		a(new SplashScreen());
	}

	/** The game's one preferences file. */
	public Preferences g() {
		if (prefs == null)
			prefs = Gdx.app.getPreferences("game");
		return prefs;
	}

	public SaveData getSaveData() { return new SaveData(g()); }
	/**
	 * A missing isBuyer key reads false, so l() is true on a fresh install until the flag is
	 * stored true.
	 */
	public boolean i() { return g().getBoolean("isBuyer", false); }
	public boolean l() { return !i(); }
	public void m() { Platform.service.hideBanner(); }
	public void n() { Platform.service.showBanner(); }
	public void o() { Platform.service.showDialogAd(); }
	public void p() { Platform.service.hideDialogAd(); }
	public boolean q() { return Platform.service.isRewardedAdReady(); }
	public void r() { Platform.service.showMoreGames(); }
	/** Per-screen platform hook; nothing to do on desktop. */
	public void t() {}
	public void a(String event) { Platform.service.logEvent(event); }
	public void a(String placement, com.badlogic.gdx.f.b_2 cb) { Platform.service.showRewardedAd(placement, cb); }
	public void b(String id) { Platform.service.openAd(id); }
	public boolean isBuyer() { return i(); }
	public boolean isAdReady() { return q(); }
	public void logEvent(String event) { a(event); }
	public void showRewardedAd(String placement, com.badlogic.gdx.callbacks.Callback cb) { a(placement, cb); }
	public void purchase(String key, com.badlogic.gdx.callbacks.Callback cb) { Platform.service.purchase(key, cb); }
	public void saveGame() { g().flush(); }
	/**
	 * Only hides the banner; this method does not store the isBuyer flag.
	 */
	public void onPurchaseDone() { m(); }
}
