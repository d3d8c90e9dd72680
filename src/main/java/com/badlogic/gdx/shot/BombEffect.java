/*
 * Draws a looping bomb animation as a BaseBall actor at the full size of one 48×48 frame, with its
 * origin centred for rotation and scaling. The frames come from the first row of the
 * "zhadan-xuliezhen" region, each shown for 0.06 s.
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
 * 炸弹
 *
 */
public class BombEffect extends BaseBall {
	
	float stateTime = 0;
	private TextureRegion []frames = AssetCache2.getInstance().getRegion("zhadan-xuliezhen").split(48, 48)[0];
	private Animation<TextureRegion> animation = new Animation<TextureRegion>(0.06f, frames);

	public BombEffect() {
		super();
		animation.setPlayMode(Animation.PlayMode.LOOP);
		this.setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
		this.setOrigin(Align.center);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// stateTime grows only while draw runs, so each instance keeps its own animation phase,
		// starting from the first frame when it is first drawn.
		stateTime += Gdx.graphics.getDeltaTime();
		// The actor's tint is applied with its alpha multiplied by parentAlpha, so the bomb fades
		// together with its parent group.
		batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(), getRotation());
	}
}
