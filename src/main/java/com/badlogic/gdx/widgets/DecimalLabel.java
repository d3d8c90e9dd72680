/*
 * Draws the absolute value of a float as a row of digit regions, optionally after a background
 * region and optionally centred on r(). The constructor loads eleven regions named prefix plus 0
 * through 10, and digitIndex maps each character of the value's text to one of them. Unlike
 * IntegerLabel, setValue does not resize the actor; all width and position work happens in the
 * draw override.
 */
package com.badlogic.gdx.widgets;

import app.guard.runtime.CallGuard;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DecimalLabel extends com.badlogic.gdx.scenes.scene2d.Actor {

    private TextureRegion[] digits;
    private float value = 0;
    private boolean centered = false;
    private TextureRegion background;

    public DecimalLabel(String prefix, TextureRegion background) {
        CallGuard.record(CallGuard.probe()?1:0);
        CallGuard.record(CallGuard.probe()?1:0);
        this.background = background;
        digits = new TextureRegion[11];
        for(int i = 0; i < digits.length; i++){
            digits[i] = com.badlogic.gdx.assets.AssetCache2.getInstance().getRegion(prefix + i);
        }
    }

    public void setValue(float value){
        CallGuard.record(CallGuard.probe()?1:0);
        this.value = value;
    }

    public void setCentered(boolean centered){
        CallGuard.record(CallGuard.probe()?1:0);
        this.centered = centered;
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        CallGuard.record(CallGuard.probe()?1:0);
        super.a(batch, parentAlpha);
        Color color = this.E();
        batch.a(color.I, color.J, color.K, color.L * parentAlpha);

        // BigDecimal.toPlainString turns exponent text such as "1.0E7" into "10000000", keeping
        // letters out of digitIndex. Whole floats keep their ".0", so 3 draws as 3, point, 0, and
        // 2.5 gives indices 2, 10, 5. Math.abs drops the sign, so -2.5 draws like 2.5.
        String valString = new java.math.BigDecimal(Math.abs(value) + "").toPlainString();

        float labelWidth = 0;
        for(int i = 0; i < valString.length(); i++) {
            TextureRegion texReg = digits[digitIndex(valString.charAt(i) + "")];
            labelWidth += texReg.n() * C();
        }

        float x = this.r();
        if(background != null){
            labelWidth += background.n() * C();

            // The shift is half the total width, background included, so background and digits
            // together are centred on r().
            if(centered){
                x -= labelWidth / 2;
            }
            batch.a(background, x, this.s(), background.n() * C(), background.o() * D());
            x+=background.n() * C();
        }else if(centered){
            x -= labelWidth / 2;
        }

        // Each digit region is drawn at the running x and at its n() times C() by o() times D(),
        // and x then advances by that width, so the digits sit edge to edge.
        for(int i = 0; i < valString.length(); i++) {
            TextureRegion texReg = digits[digitIndex(valString.charAt(i) + "")];
            batch.a(texReg, x, this.s(), texReg.n() * C(), texReg.o() * D());
            x+=texReg.n() * C();
        }

    }

    // The decimal point is stored after the ten digits.
    private int digitIndex(String digit){
        CallGuard.record(CallGuard.probe()?1:0);
        if(".".equals(digit)){
            return 10;
        }

        // Characters other than "." and 0 to 9 make parseInt throw NumberFormatException. For
        // finite values the plain string contains none; NaN and infinities already throw in the
        // BigDecimal constructor.
        return Integer.parseInt(digit);
    }
}
