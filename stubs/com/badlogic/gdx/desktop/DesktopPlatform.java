// Stand-in for the phone build's platform services (ads, rewarded ads, billing, analytics, store links).
package com.badlogic.gdx.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Platform;
import com.badlogic.gdx.callback.Callback;
import java.util.ArrayList;
import java.util.List;

/** No SDK ad, no rewarded ad ready and purchases unpaid, unless a test's own call sets otherwise. */
public class DesktopPlatform implements Platform.Service {
	/** Every call, logged, in order ("openAd <id>", "event <name>", ...), for tests to read. */
	public final List<String> calls = new ArrayList<String>();
	private boolean paying, rewardReady;

	public void setPaying(boolean paying) { this.paying = paying; }
	public void setRewardReady(boolean ready) { rewardReady = ready; }
	private void log(String msg) { calls.add(msg); Gdx.app.log("Platform", msg); }

	public boolean hasSdkFullAd() { return false; }
	public void showSdkFullAd(String placement, Callback cb) { if (cb != null) cb.call(); }
	public void onFullAdShow() { log("onFullAdShow"); }
	public void showBanner() { log("showBanner"); }
	public void hideBanner() { log("hideBanner"); }
	public void showDialogAd() { log("showDialogAd"); }
	public void hideDialogAd() { log("hideDialogAd"); }
	public void showMoreGames() { log("showMoreGames"); }
	public void openAd(String id) { log("openAd " + id); }
	public void logEvent(String event) { log("event " + event); }
	public boolean isRewardedAdReady() { return rewardReady; }
	@SuppressWarnings("unchecked")
	public void showRewardedAd(String placement, com.badlogic.gdx.f.b_2 cb) {
		log("showRewardedAd " + placement);
		boolean rewarded = rewardReady;
		rewardReady = false;
		cb.a(rewarded);
	}
	public void purchase(String productKey, com.badlogic.gdx.callbacks.Callback cb) {
		log("purchase " + productKey + (paying ? "" : " unpaid"));
		if (paying) cb.onResult(productKey);
	}
}
