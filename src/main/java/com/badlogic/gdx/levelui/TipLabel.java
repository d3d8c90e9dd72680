/*
 * Actor that draws one line of text in the tongyongziti bitmap font, centered in its box and
 * optionally over the tishidi region. With a background, its size is set once to the region's
 * size. Without one, setText resizes it to the measured text. showTip builds a background label at
 * screen center (640, 360), adds it to the parent and queues a one-second action sequence on it.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;

// 带可选背景图的提示文字.
public class TipLabel extends Actor {
    private String a = "";
    private boolean e = false;
    private com.badlogic.gdx.graphics.g2d.BitmapFont c;
    private com.badlogic.gdx.graphics.g2d.GlyphLayout b_5;
    private com.badlogic.gdx.graphics.g2d.TextureRegion d;

    public TipLabel (boolean hasBackground) {
        this.e = hasBackground;
        c = com.badlogic.gdx.assets.AssetCache.getInstance().a("fnt/tongyongziti.fnt");
        b_5 = new com.badlogic.gdx.graphics.g2d.GlyphLayout();

        a = "";

        if (hasBackground) {
            d = com.badlogic.gdx.assets.AssetCache2.getInstance().getRegion("tishidi");
            d(d.n(), d.o());
        }
    }

    public void setText(String text) {
        this.a = text;
        // The GlyphLayout is measured here and reused by every draw, so text must be changed
        // through setText to keep layout and string in step.
        b_5.a(c, text);

        if (!e) {
            // 没有背景图片的情况下, 自动调整文本标签自己的大小.
            d(b_5.b_4, b_5.c);
        }
    }

    @Override
    public void a (com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);

        com.badlogic.gdx.graphics.Color color = E();
        batch.a(color.I, color.J, color.K, color.L * parentAlpha);

        if (e) {
            batch.a(d, r(), s(), t(), u());
        }

        c.a(color);
        // The x offset is (t() minus layout width) / 2, so a t() of 200 with 120-wide text starts
        // 40 units in. The y adds half the layout height to the middle of u().
        c.a(
            batch,
            a,
            r() + (t() - b_5.b_4) / 2,
            s() + u() / 2 + b_5.c / 2
        );
    }

    // 快捷方式, 在屏幕中央显示一条提示, 1秒后淡出并移除.
    public static void showTip(String text, com.badlogic.gdx.scenes.scene2d.Group parent) {
        TipLabel label = new TipLabel(true);
        label.setText(text);
        label.a(e_2.a / 2, e_2.b_4 / 2, 1);
        parent.c(label);

        label.a(
            Actions.a(1f,
                Actions.a(
                    Actions.d(0f, 1f),
                    Actions.a()
                )
            )
        );
    }
}
