/*
 * Maps letter-named methods onto AdStage's named ones, each forwarding its arguments and result
 * unchanged. a(boolean, Callback, Callback) goes to setBackHandling, a and b with a callback and
 * key go to showAd and showAdNow, and M goes to isAdShowing. N to Q return the offsets and padded
 * sizes, and a, b, c and g on a path or actor go to addImage, loadTexture, addRegion and wrap.
 */
package com.badlogic.gdx.t;

import com.badlogic.gdx.ads.ActorBuilder;
import com.badlogic.gdx.callback.Callback;

/** AdStage under its letter names. */
public class b_2 extends com.badlogic.gdx.ads.AdStage {
	public void a(boolean exitOnBack, Callback exit, Callback cancel) { setBackHandling(exitOnBack, exit, cancel); }
	public void a(Callback cb, String adKey) { showAd(cb, adKey); }
	public void b(Callback cb, String adKey) { showAdNow(cb, adKey); }
	public boolean M() { return isAdShowing(); }
	public float N() { return getOffsetX(); }
	public float O() { return getOffsetY(); }
	public float P() { return getPaddedWidth(); }
	public float Q() { return getPaddedHeight(); }
	public ActorBuilder<com.badlogic.gdx.scenes.scene2d.ui.Image> a(String path) { return addImage(path); }
	public com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable b(String path) { return loadTexture(path); }
	public ActorBuilder<com.badlogic.gdx.scenes.scene2d.ui.Button> c(String path) { return addRegion(path); }
	public <T extends com.badlogic.gdx.scenes.scene2d.Actor> ActorBuilder<T> g(T actor) { return wrap(actor); }
}
