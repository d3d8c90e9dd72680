/*
 * Draws a box image followed by one frame picked by index from a horizontal sheet cut into ten
 * equal-width frames. The index is fixed at construction, and the actor's width covers the box
 * plus one frame.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import guard.runtime.core.CallGuard;

public class ComboBox extends Actor {

    private int frameIndex = 0;

    TextureRegion boxTexture;
    TextureRegion[] frames;

    /**
     * The index must be 0 to 9, or draw throws ArrayIndexOutOfBoundsException.
     */
    public ComboBox(int index) {
        super();
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);

        frameIndex = index;

        boxTexture = com.badlogic.gdx.assets.AssetCache2.getInstance().getRegion("combox");
        // Integer division: a 250-px sheet gives 25-px frames, leftover columns belong to no
        // frame, and only the first row from split is kept.
        TextureRegion frameSheet = com.badlogic.gdx.assets.AssetCache2.getInstance().getRegion("combonum");
        // the sheet holds ten frames side by side
        frames = frameSheet.split(frameSheet.getRegionWidth() / 10, frameSheet.getRegionHeight())[0];

        setSize(boxTexture.getRegionWidth() + frames[0].getRegionWidth(), boxTexture.getRegionHeight());
        setOrigin(1);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        super.draw(batch, parentAlpha);
        Color c = getColor();
        // Tinting by the actor colour times parentAlpha lets fades on the actor or its parents
        // reach both images.
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);

        batch.draw(boxTexture, getX(), getY(), getOriginX(), getOriginY(), boxTexture.getRegionWidth(), boxTexture.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        // The frame starts after the scaled box width plus a fixed, unscaled 10 px gap.
        batch.draw(frames[frameIndex], getX() + (boxTexture.getRegionWidth() * getScaleX()) + 10, getY(), getOriginX(), getOriginY(), frames[frameIndex].getRegionWidth(), frames[frameIndex].getRegionHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
