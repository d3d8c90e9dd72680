/*
 * Draws the world region chosen in the constructor at up to two points, each centered on its point
 * with its own rotation, set through a(...) and b(...) respectively.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Shooter extends Actor {
    com.badlogic.gdx.assets.AssetCache2 a;
    com.badlogic.gdx.graphics.g2d.TextureRegion b_5;
    com.badlogic.gdx.graphics.g2d.TextureRegion c;
    com.badlogic.gdx.graphics.g2d.TextureRegion d;

    /**
     * Both coordinates at -1 mark a slot as unset, so a slot placed exactly at (-1, -1) is not
     * drawn.
     */
    float e = -1, f = -1, g = 0;
    float h_4 = -1, i = -1, j = 0;

    public Shooter (int world) {
        a = com.badlogic.gdx.assets.AssetCache2.getInstance();
        b_5 = a.getRegion("worldst" + world);

        d(b_5.n(), b_5.o());
        e(1);

        c = a.getRegion("scorenum0");
        d = a.getRegion("scorenum1");
    }

    public void a (float x, float y, float rotation) {
        e = x;
        f = y;
        g = rotation;
    }

    public void b (float x, float y, float rotation) {
        h_4 = x;
        i = y;
        j = rotation;
    }

    @Override
    public void a (com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);

        com.badlogic.gdx.graphics.Color color = E();
        batch.a(color.I, color.J, color.K, color.L * parentAlpha);

        if (e != -1 || f != -1) {
            // Subtracting half of t() and u() centers the region on (e, f); when e_2.i holds, c is
            // drawn at the raw point as well.
            batch.a(b_5, e - t() / 2f, f - u() / 2f, A(), B(), t(), u(), 1f, 1f, g);
            if (e_2.i) batch.a(c, e, f);
        }

        if (h_4 != -1 || i != -1) {
            batch.a(b_5, h_4 - t() / 2f, i - u() / 2f, A(), B(), t(), u(), 1f, 1f, j);
            if (e_2.i) batch.a(d, h_4, i);
        }
    }
}
