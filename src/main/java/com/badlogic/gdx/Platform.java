/*
 * Holds the one service object, assigned in GameApp's constructor, that the game calls for
 * banners, dialog, full-screen and rewarded ads, purchases, analytics events and store links.
 */
package com.badlogic.gdx;

/** The platform services (ads, rewarded ads, billing, analytics, store links) the game calls. */
public class Platform {
	public static Service service;

	public interface Service {
		/**
		 * Reads the stored isBuyer flag through GameApp.instance, so it throws if called before
		 * the game object exists.
		 */
		default boolean isBuyer() {
			return GameApp.instance.i();
		}
		boolean hasSdkFullAd();
		void showSdkFullAd(String placement, com.badlogic.gdx.callback.Callback cb);
		void onFullAdShow();
		void showBanner();
		void hideBanner();
		void showDialogAd();
		void hideDialogAd();
		void showMoreGames();
		void openAd(String id);
		void logEvent(String event);
		boolean isRewardedAdReady();
		void showRewardedAd(String placement, com.badlogic.gdx.f.b_2 cb);
		void purchase(String productKey, com.badlogic.gdx.callbacks.Callback cb);
	}
}
