/*
 * Stage that shows full-screen ads and an exit dialog over the game and routes the escape and back
 * keys. showAd picks the path: buyers and disabled in-game ads get the callback at once, and an
 * SDK ad goes to the platform. Otherwise a Runnable queued as an action calls showAdNow, which
 * adds an AdDialog only when a cached image exists. Escape or back closes an open ad first; when
 * exitOnBack is set it then shows a new exit dialog or hides the open one, and otherwise it calls
 * n().
 */
package com.badlogic.gdx.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.Platform;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.assets.FieldVerifier;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.e.AdImageLoader;
import com.badlogic.gdx.e.AdLoader;
import com.badlogic.gdx.promo.AdManager;
import com.badlogic.gdx.e.AdType;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import guard.runtime.probe.CallGuard;

import java.util.ArrayList;

public class AdStage extends Stage {
	/**
	 * Written only by updateViewport; when the ratio is exactly 1 neither branch runs, so they
	 * keep their earlier values, which start at 0.
	 */
	private float offsetX, offsetY, scale;
	private ArrayList<Actor> actors = new ArrayList<Actor>();
	private ExitDialog exitDialog;
	private AdDialog adDialog;
	private boolean exitOnBack = false;
	private Callback exitCallback, cancelCallback;

	public AdStage() {
		super(new com.badlogic.gdx.utils.viewport.ScalingViewport(Scaling.stretch, GameConfig.width, GameConfig.height), new SpriteBatch());
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		FieldVerifier.verify();
		if (GameConfig.fitViewport) {
			updateViewport(0, 0);
		}
	}

	public void updateViewport(float Width, float Height) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		FieldVerifier.verify();
		h().a(Gdx.b.a(), Gdx.b.b(), true);
		// Example: i() = 800 with a ratio of 0.75 gives offsetX = 800 * 0.25 / 2 = 100, and j() =
		// 480 with a ratio of 1.25 gives offsetY = 480 * (1 - 0.8) / 2 = 48.
		scale = i() / j() * Gdx.b.b() / Gdx.b.a();
		if (scale < 1) {
			offsetX = i() * (1 - scale) / 2f;
			offsetY = 0;
			k().e(scale, 1);
			k().b(offsetX, 0);
			for (Actor actor : actors)
				actor.e(1, 1 / scale);
		} else if (scale > 1) {
			offsetX = 0;
			offsetY = j() * (1 - 1 / scale) / 2f;
			k().e(1, 1 / scale);
			k().b(0, offsetY);
			for (Actor actor : actors)
				actor.e(scale, 1);
		}
	}

	public void showAd(final Callback callback, final String adKey) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		FieldVerifier.verify();
		// The buyer check comes first, so buyers skip SDK ads as well; the SDK check comes before
		// the in-game switch, so SDK ads still show when in-game full ads are disabled.
		if (Platform.service.isBuyer()) {// 付费用户
			if (callback != null)
				callback.call();
			System.out.println("isBuyer not showFullAd!");
			return;
		}
		if (Platform.service.hasSdkFullAd()) {
			Platform.service.showSdkFullAd("game", callback);
			return;
		}
		if (AdLoader.isInGameFullAdEnabled() == false) {
			if (callback != null)
				callback.call();
			return;
		}
		if (GameConfig.desktop && !GameConfig.desktopAds) {
			if (callback != null)
				callback.call();
		} else {
			// showAdNow runs only from the Runnable wrapped in actions with 0.3f and added to this
			// stage, not directly from this call.
			a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(0.3f,
					com.badlogic.gdx.scenes.scene2d.actions.Actions.a(new Runnable() {
						{
							CallGuard.mark(CallGuard.check() ? 1 : 0);
						}

						@Override
						public void run() {
							CallGuard.mark(CallGuard.check() ? 1 : 0);
							showAdNow(callback, adKey);
						}
					})));
		}
	}

	public void showAdNow(Callback callback, String adKey) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (GameConfig.desktop && !GameConfig.desktopAds) {
			if (callback != null)
				callback.call();
		} else {
			String agent = AdManager.pickAdId(true);
			if (AdImageLoader.hasCachedImage(agent, AdType.fullAd)) {// 已缓存图片
				Platform.service.onFullAdShow();
				Platform.service.showBanner();
				// Argument order matters here: the caller's adKey becomes the dialog's adTag and
				// the picked id becomes its image key, so clicks are logged under the caller's
				// key.
				adDialog = new AdDialog(this, adKey, agent);
				// On this path the callback waits until the dialog hides; without a cached image
				// it runs at once instead, and a null callback is skipped either way.
				adDialog.setCloseCallback(callback);
				b(adDialog);
				adDialog.showPopup();
			} else if (callback != null)
				callback.call();
		}
	}

	/**
	 * The callbacks are read only when createExitDialog builds a dialog, so a change applies to
	 * the next dialog and not to one already shown.
	 */
	public void setBackHandling(boolean exitOnBack, Callback exitCallback, Callback cancelCallback) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		this.exitOnBack = exitOnBack;
		this.exitCallback = exitCallback;
		this.cancelCallback = cancelCallback;
	}

	private void createExitDialog() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		exitDialog = new ExitDialog();
		exitDialog.setExitCallback(exitCallback);
		exitDialog.setCancelCallback(cancelCallback);
		b(exitDialog);
	}

	public void handleBack() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		n();
	}

	/** Back key in a stage without an exit dialog; game stages override it. */
	public void n() {
	}

	public boolean isAdShowing() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// This is the same condition the key handler uses to decide that back should close the ad.
		return adDialog != null && adDialog.isFinished();
	}

	@Override
	public boolean a(int key) {
		// Escape and back always report handled (true); only other keys fall through to super.
		boolean result = true;
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (key == Input.Keys.ESCAPE || key == Input.Keys.BACK) {
			if (adDialog != null && adDialog.isFinished()) {// 广告
				adDialog.hidePopup();
			} else if (exitOnBack) {
				if (exitDialog != null && exitDialog.isFinished()) {// 退出
					exitDialog.hidePopup();
					// hidePopup runs the exit dialog's cancelCallback before i() is called on it.
					exitDialog.i();
				} else {// 退出
					createExitDialog();
					exitDialog.showPopup();
				}
			} else {// game back
				handleBack();
			}
		} else {
			result = super.a(key);
		}
		return result;
	}

	public float getOffsetX() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// Example: offsetX 100 with k().C() of 2 returns 50, and getPaddedWidth then adds 2 * 50
		// to i().
		return offsetX / k().C();
	}

	public float getOffsetY() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return offsetY / k().D();
	}

	public float getPaddedWidth() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return i() + offsetX / k().C() * 2;
	}

	public float getPaddedHeight() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return j() + offsetY / k().D() * 2;
	}

	@Override
	public void a() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (actors.size() != 0) {// 有独立于 stage 的对象
			Batch batch = g();
			batch.a();
			batch.a(1, 1, 1, 1);// 外部actor颜色应重置
			for (Actor actor : actors) {
				float actorX = actor.r(), actorY = actor.s();
				actor.b(actor.r() + k().r() - offsetX, actor.s() + k().s() - offsetY);// x,y可根据base矫正
				actor.a(batch, k().E().L);
				actor.b(actorX, actorY);
			}
			batch.b();
		}
		super.a();
	}

	public <T extends Actor> ActorBuilder<T> wrap(T actor) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		ActorBuilder<T> builder = new ActorBuilder<T>(this);
		builder.setActor(actor);
		return builder;
	}

	public ActorBuilder<com.badlogic.gdx.scenes.scene2d.ui.Image> addImage(String path) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		ActorBuilder<com.badlogic.gdx.scenes.scene2d.ui.Image> builder = new ActorBuilder<com.badlogic.gdx.scenes.scene2d.ui.Image>(this);
		TextureRegionDrawable region = new TextureRegionDrawable(AssetCache2.getInstance().getRegion(path));
		builder.setActor(new com.badlogic.gdx.scenes.scene2d.ui.Image(region));
		return builder;
	}

	public TextureRegionDrawable loadTexture(String path) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// A null path returns null without looking up AssetCache2; addImage has no such check.
		if (path == null)
			return null;
		return new TextureRegionDrawable(AssetCache2.getInstance().getRegion(path));
	}

	public ActorBuilder<com.badlogic.gdx.scenes.scene2d.ui.Button> addRegion(String path) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		ActorBuilder<com.badlogic.gdx.scenes.scene2d.ui.Button> builder = new ActorBuilder<com.badlogic.gdx.scenes.scene2d.ui.Button>(this);
		builder.setActor(new com.badlogic.gdx.scenes.scene2d.ui.Button(loadTexture(path)));
		return builder;
	}
}
