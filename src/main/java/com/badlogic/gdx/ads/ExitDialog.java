/*
 * Exit confirmation popup assembled in the constructor from a colored backdrop, an exit image, and
 * "more", "exit" and "cancel" buttons. When a cached full-ad image exists for a picked id, it also
 * adds an ad button named by that id, with an ad label. Every button uses this dialog as its
 * listener, and run2 dispatches on the button name, treating any unknown name as an ad id. The
 * exit and cancel callbacks are read at click or hide time, so they must be set before either
 * happens.
 */
package com.badlogic.gdx.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.Platform;
import com.badlogic.gdx.assets.AssetCache;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.assets.AudioManager;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.e.AdImageLoader;
import com.badlogic.gdx.e.AdLoader;
import com.badlogic.gdx.promo.AdManager;
import com.badlogic.gdx.e.AdType;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.ui.ActionCallback;
import com.badlogic.gdx.u.WidgetFactory;
import guard.runtime.probe.CallGuard;

public class ExitDialog extends PopupGroup implements ActionCallback{
	Callback exitCallback,cancelCallback;
	public ExitDialog() {
		// super() calls the overridden hidePopup while cancelCallback is still null, so
		// construction fires no callback.
		super();
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		d(GameConfig.width, GameConfig.height);
		e(1);
		c(WidgetFactory.createColorImage(t(), u(), Color.b_4));
		Image exit = WidgetFactory.createImage("images/exit.png");
		exit.a(t()/2, u(), 2);
		c(exit);
		NamedButton more = new NamedButton("images/more-anniu.png","more");
		more.a(t()/2, 15, 4);
		more.setListener(this);
		c(more);
		NamedButton exitButton = new NamedButton("images/yes-anniu.png","exit");
		exitButton.a(more.r()-exitButton.t()-30, more.s()+more.u()/2, 8);
		exitButton.setListener(this);
		c(exitButton);
		NamedButton cancel = new NamedButton("images/cancel-anniu.png","cancel");
		cancel.a(more.r()+more.t()+30, more.s()+more.u()/2, 8);
		cancel.setListener(this);
		c(cancel);
		//--退出广告
		String resId = AdManager.pickAdId(true);
		// Without a cached image for the picked id, the dialog has only the three buttons.
		if (AdImageLoader.hasCachedImage(resId, AdType.fullAd)) {// 已缓存图片
			NamedButton adImage = new NamedButton(AdImageLoader.loadFullAdImageFromLocal(resId), resId);
			adImage.e(4);
			adImage.setListener(this);
			// Both branches pass a ratio to h(). Layout 1 uses t() minus 80 over the image's t();
			// any other value uses what u() leaves after the exit image, the more button and 10
			// padding, over the image's u().
			if(GameConfig.adLayout==1){//保持比例
				adImage.h((t() -80)/ adImage.t());
				adImage.a(t()/2, more.s()+more.u()+25, 4);
			}else{
				float padding = 10;
				adImage.h((u() - exit.u() - more.u()-more.s() - padding) / adImage.u());
				adImage.a(t()/2,more.s()+more.u()+padding,4);
			}
			c(adImage);
			Image ad = WidgetFactory.createImage("images/ad.png");
			Vector2 xy = adImage.b(new Vector2(0, 0));
			ad.b(xy.d, xy.e);
			c(ad);
		}
	}
	@Override
	public void showPopup() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.showPopup();
		Platform.service.showBanner();// 显示广告条
	}
	@Override
	public void hidePopup() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.hidePopup();
		if(cancelCallback!=null)
			cancelCallback.call();
	}
	public void setExitCallback(Callback exitCallback) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		this.exitCallback = exitCallback;
	}
	public void setCancelCallback(Callback cancelCallback) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		this.cancelCallback = cancelCallback;
	}
	@Override
	public void run2(com.badlogic.gdx.ads.Named actor) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if ("cancel".equals(actor.getName())) {
			hidePopup();
		}else if ("exit".equals(actor.getName())) {
			if(exitCallback!=null)
				exitCallback.call();
			// exitCallback runs before AssetCache2, AssetCache and AudioManager are released, so
			// it can still use them.
			AssetCache2.reset();
			AssetCache.getInstance().dispose();
			AudioManager.getInstance().dispose();
			Gdx.a.e();
		} else if ("more".equals(actor.getName())) {
			Platform.service.showMoreGames();
		} else {
			// Only the ad button reaches this branch; its name is the ad id, which is logged under
			// the "exit" tag.
			AdManager.logClick(actor.getName() + AdLoader.getIosAppId(actor.getName()), AdType.fullAd, "exit");
			Platform.service.openAd(actor.getName());
		}
	}
}
