// Stand-in for the phone build's platform services (ads, rewarded ads, billing, analytics, store links).
package com.badlogic.gdx.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Platform;
import com.badlogic.gdx.callback.Callback;

/** No SDK ad, no rewarded ad ready, purchases unpaid unless a test calls setPaying(true). */
public class DesktopPlatform implements Platform.Service {
	/** Last analytics event and last opened ad id, for tests. */
	public String lastEvent, lastOpened;
	private boolean paying;

	public void setPaying(boolean paying) { this.paying = paying; }
	private void log(String msg) { Gdx.app.log("Platform", msg); }

	public boolean hasSdkFullAd() { return false; }
	public void showSdkFullAd(String placement, Callback cb) { if (cb != null) cb.call(); }
	public void onFullAdShow() {}
	public void showBanner() { log("showBanner"); }
	public void hideBanner() { log("hideBanner"); }
	public void showDialogAd() {}
	public void hideDialogAd() {}
	public void showMoreGames() { log("showMoreGames"); }
	public void openAd(String id) { lastOpened = id; log("openAd " + id); }
	public void logEvent(String event) { lastEvent = event; log("event " + event); }
	public boolean isRewardedAdReady() { return false; }
	@SuppressWarnings("unchecked")
	public void showRewardedAd(String placement, com.badlogic.gdx.f.b_2 cb) { cb.a(false); }
	public void purchase(String productKey, com.badlogic.gdx.callbacks.Callback cb) { if (paying) cb.onResult(productKey); }
}
