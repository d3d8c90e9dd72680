/*
 * Draws a looping laser-ball animation from the first row of 45×45 tiles in the "laserball-texiao"
 * region, at 0.06 s per frame, scaled 1.5 to a 67.5×67.5 actor with its origin centred. Calling
 * finish stops the animation from drawing while the actor stays on stage.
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
 * 激光球
 * 
 */
public class LaserBallEffect extends BaseBall {

	float stateTime = 0;
	
	private boolean finished = false;
	
	private TextureRegion []frames = AssetCache2.getInstance().getRegion("laserball-texiao").split(45, 45)[0];
	private Animation<TextureRegion> animation = new Animation<TextureRegion>(0.06f, frames);

	public LaserBallEffect() {
		super();
		animation.setPlayMode(Animation.PlayMode.LOOP);
		this.setSize(frames[0].getRegionWidth() * 1.5f, frames[0].getRegionHeight() * 1.5f);
		this.setOrigin(Align.center);
	}
	
	/**
	 * Setting finished cannot be undone: there is no way to clear it, so the animation stays
	 * hidden from then on.
	 */
	public void finish () {
		finished = true;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// super.draw still runs after finish, so only this animation disappears; anything BaseBall
		// itself draws goes on showing.
		super.draw(batch, parentAlpha);
		if(!finished){
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			// Once finished, stateTime stops advancing along with the drawing.
			stateTime += Gdx.graphics.getDeltaTime();
			batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(), getRotation());
		}
	}
	
}
