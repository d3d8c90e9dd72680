/*
 * Draws three 22×23 star slots side by side across a 66×23 area, lit from the left up to the star
 * count. A count of 2 lights the first two slots and leaves the third off; 0 or less leaves all
 * off, and more than 3 lights all three.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import guard.runtime.core.CallGuard;

public class StarRating extends Actor {

    private int starCount = 0;
    private com.badlogic.gdx.assets.AssetCache2 assets = com.badlogic.gdx.assets.AssetCache2.getInstance();
    private TextureRegion starOnRegion = assets.getRegion("staron");
    private TextureRegion starOffRegion = assets.getRegion("staroff");

    public StarRating() {
        super();
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        setSize(66, 23);
    }

    /**
     * The count is not clamped; out-of-range values are drawn as described above.
     */
    public void setStarCount(int count) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        starCount = count;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        super.draw(batch, parentAlpha);
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        // Only position and colour apply here; the actor's scale and rotation are ignored.
        batch.draw(starCount >= 1 ? starOnRegion : starOffRegion, getX(), getY(), 22, 23);
        batch.draw(starCount >= 2 ? starOnRegion : starOffRegion, getX() + 22, getY(), 22, 23);
        batch.draw(starCount >= 3 ? starOnRegion : starOffRegion, getX() + 44, getY(), 22, 23);
    }
}
