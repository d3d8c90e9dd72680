/*
 * Draws a looping arrow animation as a BaseBall actor, sized to 80% of one frame with its origin
 * centred so scale and rotation pivot at the middle. The frames come from the top row of the
 * "arrows" region, cut into 180×79 tiles, each shown for 0.06 s.
 */
package com.badlogic.gdx.shot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.d.ball.BaseBall;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

/**
 * 追踪弹
 * 
 */
public class ArrowEffect extends BaseBall {
	
	float stateTime = 0;
	/**
	 * split returns rows of tiles, and [0] keeps only the first row, so any lower rows in the
	 * region are never shown.
	 */
	private TextureRegion []frames = AssetCache2.getInstance().getRegion("arrows").split(180, 79)[0];
	private Animation<TextureRegion> animation = new Animation<TextureRegion>(0.06f, frames);
	
	public ArrowEffect() {
		super();
		animation.setPlayMode(Animation.PlayMode.LOOP);
		this.setSize(frames[0].getRegionWidth() * 0.8f, frames[0].getRegionHeight() * 0.8f);
		this.setOrigin(Align.center);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Time advances only when draw runs, so the animation pauses while the actor is hidden or
		// off stage; LOOP wraps it every frame count × 0.06 s.
		stateTime += Gdx.graphics.getDeltaTime();
		batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(), getRotation());
	}
	

}
