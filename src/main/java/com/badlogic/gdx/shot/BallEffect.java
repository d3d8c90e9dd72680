/*
 * Shows the static "caiqiu" region as a child Image, sizing this BaseBall to that image and
 * centring both origins so it scales and rotates about its middle.
 */
package com.badlogic.gdx.shot;

import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.d.ball.BaseBall;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/**
 * 万能球
 * 
 */
public class BallEffect extends BaseBall {
	public BallEffect() {
		super();
		Image img = new Image(AssetCache2.getInstance().getRegion("caiqiu"));
		img.setOrigin(Align.center);
		this.setSize(img.getWidth(), img.getHeight());
		this.setOrigin(Align.center);
		addActor(img);
	}
}
