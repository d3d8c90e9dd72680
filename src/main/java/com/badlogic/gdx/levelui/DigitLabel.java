/*
 * Draws an integer as a row of digit images picked from ten regions loaded at construction; a(int)
 * stores the value and each draw pass lays it out from the actor's position, optionally centered
 * on it.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class DigitLabel extends Actor {
    private int b_5 = 0;
    private boolean c = false;
    private com.badlogic.gdx.graphics.g2d.TextureRegion[] a;

    /**
     * a[d] holds the region named prefix plus digit d, for each d from 0 to 9.
     */
    public DigitLabel(String prefix) {
        a = new com.badlogic.gdx.graphics.g2d.TextureRegion[10];

        for (int i = 0; i < 10; i++) {
            a[i] = com.badlogic.gdx.assets.AssetCache2.getInstance().getRegion(prefix + i);
        }
    }

    public void a(int value) {
        b_5 = value;
    }

    /**
     * Sums a[digit].n() over all digits first so centering can shift x left by half the total,
     * then draws left to right, e.g. 305 draws '3', '0', '5'; a negative number fails
     * Integer.parseInt on its '-'.
     */
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, int number, float posX, float posY, boolean hCentered) {
        String digits = number + "";
        float textureWidth = 0;

        for (int i = 0; i < digits.length(); i++) {
            int digit = Integer.parseInt(digits.charAt(i) + "");
            textureWidth += a[digit].n();
        }

        float x = posX;
        if (hCentered) {
            x -= textureWidth / 2;
        }

        for (int i = 0; i < digits.length(); i++) {
            int digit = Integer.parseInt(digits.charAt(i) + "");
            batch.a(a[digit], x, posY, a[digit].n(), a[digit].o());
            x += a[digit].n();
        }
    }

    @Override
    public void a (com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);

        com.badlogic.gdx.graphics.Color color = E();
        batch.a(color.I, color.J, color.K, color.L * parentAlpha);

        a(batch, b_5, r(), s(), c);
    }
}
