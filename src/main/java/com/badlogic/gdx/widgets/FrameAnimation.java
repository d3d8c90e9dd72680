/*
 * Shows a frame-by-frame animation as a scene actor. The constructor takes a named region from the
 * asset cache, cuts it into a grid and flattens the grid row by row into one frame array. That
 * array backs an Animation and sets the actor's size from the first frame. Each draw call adds
 * Gdx.b.e() to stateTime, tints the batch and draws the frame for that time.
 */
package com.badlogic.gdx.widgets;

import app.guard.runtime.CallGuard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FrameAnimation extends com.badlogic.gdx.scenes.scene2d.Actor {

    private Animation<TextureRegion> animation;
    private TextureRegion[] frames;
    float stateTime = 0;
    private boolean removeWhenFinished = false;

    public FrameAnimation(String textureName, float duration, int cols, int rows){
        CallGuard.record(CallGuard.probe()?1:0);
        TextureRegion region = com.badlogic.gdx.assets.AssetCache2.getInstance().getRegion(textureName);
        TextureRegion[][] tmp = region.a(cols, rows);
        // The array is sized from the first row's length, so every row is taken to hold the same
        // number of tiles. An empty grid makes tmp[0] throw.
        frames = new TextureRegion[tmp.length * tmp[0].length];
        for(int i = 0; i < tmp.length; i++) {
            for(int j = 0; j < tmp[i].length; j++) {
                // Flattens row by row: if tmp has 2 rows of 4, tile tmp[1][2] goes to index 1*4+2
                // = 6.
                frames[i * tmp[0].length + j] = tmp[i][j];
            }
        }
        animation = new Animation<TextureRegion>(duration, frames);
        d(frames[0].n(), frames[0].o());
        e(1);
    }

    public void a(Animation.PlayMode mode){
        setPlayMode(mode);
    }

    public void setPlayMode(Animation.PlayMode mode){
        CallGuard.record(CallGuard.probe()?1:0);
        animation.a(mode);
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        CallGuard.record(CallGuard.probe()?1:0);
        super.a(batch, parentAlpha);
        Color color = this.E();
        // Multiplies the actor's alpha by the parent's, so an actor at 0.5 under a parent at 0.5
        // draws at 0.25.
        batch.a(color.I, color.J, color.K, color.L * parentAlpha);

        // stateTime grows only while the actor is drawn, so the animation does not advance when
        // draw is not called.
        stateTime += Gdx.b.e();

        batch.a(animation.a(stateTime), this.r(), this.s(), this.A(), this.B(), this.t(), this.u(), this.C(), this.D(), this.o_());

        if(removeWhenFinished && animation.c(stateTime)){
            i();
        }
    }
}
