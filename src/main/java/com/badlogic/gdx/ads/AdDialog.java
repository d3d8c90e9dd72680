/*
 * Full-screen ad popup. The constructor loads a locally stored full-ad image for adKey, and only
 * when that load succeeds does it add a clickable button named by that key; it then adds a label
 * image and a close button. Both buttons report to run2 with this dialog as their listener. The
 * close button only hides the dialog, while an ad click logs the click under adTag, opens the ad
 * by its name and then hides. Every hide runs closeCallback when it is set, and AdStage sets it
 * right after construction.
 */
package com.badlogic.gdx.ads;

import com.badlogic.gdx.Platform;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.e.AdImageLoader;
import com.badlogic.gdx.e.AdLoader;
import com.badlogic.gdx.promo.AdManager;
import com.badlogic.gdx.e.AdType;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.ui.ActionCallback;
import com.badlogic.gdx.u.WidgetFactory;
import guard.runtime.probe.CallGuard;

public class AdDialog extends PopupGroup implements ActionCallback{
	Callback closeCallback;
	NamedButton closeButton,adButton;
	TextureRegion adTexture;
	String adKey="";
	String adTag="";//广告来源类型

	public AdDialog(Stage stage,String adTag, final String adKey) {
		// super() already calls the overridden hidePopup below, but closeCallback is still null at
		// that point, so construction fires no callback.
		super();
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		this.adTag=adTag;
		this.adKey=adKey;
		adTexture = AdImageLoader.loadFullAdImageFromLocal(adKey);
		if (adTexture != null) {
			adButton = new NamedButton(adTexture, adKey);
			adButton.b(0, 0);
			adButton.setListener(this);
			adButton.d(stage.i(), stage.j());
			c(adButton);
		}
		Image ad = WidgetFactory.createImage("images/ad.png");
		c(ad);
		closeButton = new NamedButton(AdImageLoader.loadTextureFromAsset("images/adclose.png"),"adclose");
		closeButton.b(0, stage.j() - closeButton.u());
		closeButton.setListener(this);
		c(closeButton);
	}

	public void setCloseCallback(Callback closeCallback) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		this.closeCallback = closeCallback;
	}
	@Override
	public void showPopup() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.showPopup();
	}
	@Override
	public void hidePopup() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.hidePopup();
		if(closeCallback!=null)
			closeCallback.call();
		i();// close dispose
	}

	@Override
	protected void drawBefore(Batch batch, float parentAlpha) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.drawBefore(batch, parentAlpha);
	}

	@Override
	public void run2(com.badlogic.gdx.ads.Named actor) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (actor == closeButton) {
			hidePopup();
		}
		if (actor == adButton) {
			// The logged id is the button's name with its iOS app id appended.
			AdManager.logClick(actor.getName() + AdLoader.getIosAppId(actor.getName()), AdType.fullAd, adTag);
			Platform.service.openAd(actor.getName());
			hidePopup();
		}
	}
}
