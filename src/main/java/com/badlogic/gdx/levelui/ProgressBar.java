/*
 * Draws a slice of one texture region: b(int, int) picks the horizontal slice and a(int, int) sets
 * the size the whole region would take on screen; each draw recomputes the source rectangle and
 * the drawn size from these fields, so the setters can be called in any order.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ProgressBar extends Actor {
    int b_5, c;
    float h, i;
    int n, o;
    com.badlogic.gdx.graphics.Texture a;
    int f, g, d, e;
    int p, q;
    int j, l, k, m;

    public ProgressBar (com.badlogic.gdx.graphics.g2d.TextureRegion region) {
        a = region.k();
        f = region.l();
        g = region.m();
        d = region.n();
        e = region.o();

        p = d;
        q = e;

        j = 0;
        l = 0;
        k = 100;
        m = 100;

        a(d, e);
    }

    /**
     * h and i turn source units into screen units, e.g. d = 200 with width 100 gives h = 0.5.
     */
    public void a(int width, int height) {
        b_5 = width;
        c = height;

        n = width;
        o = height;

        h = b_5 / (float)d;
        i = c / (float)e;
    }

    public void b(int start, int end) {
        j = start;
        k = end;
    }

    // j..k 与 l..m 为横向/纵向裁剪的百分比区间.
    private void a(com.badlogic.gdx.graphics.g2d.Batch batch) {
        // With j = 20, k = 70 and d = 200: p = 100 source units, x = f + 40, and with h = 0.5 the
        // drawn width n = 50.
        p = (int)((Math.abs(j - k) / 100.0f) * d);
        q = (int)((Math.abs(l - m) / 100.0f) * e);
        int x = f + (int)((j / 100.0f) * d);
        int y = g + (int)((l / 100.0f) * e);

        n = (int)(h * p);
        o = (int)(i * q);

        batch.a(
            a,
            r(), s(),
            0f, 0f,
            n, o,
            1f, 1f,
            0f,
            x, y,
            p, q,
            false, false
        );
    }

    @Override
    public void a (com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);

        com.badlogic.gdx.graphics.Color color = E();
        batch.a(color.I, color.J, color.K, color.L * parentAlpha);

        a(batch);
    }
}
