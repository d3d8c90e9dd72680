/*
 * Shows the player's saved coin total beside a coin icon on a background image, with an optional
 * shop button on the right. The total is read from the "coins" preference when the widget is built
 * and again on each refreshCoins call, so the label only changes when refreshCoins runs after the
 * stored value changes. The widget listens to its own button through a(Named) and passes presses
 * on to the owning ShopDialog.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import guard.runtime.core.CallGuard;

public class CoinDialog extends Group implements com.badlogic.gdx.o.b_2 {

    private com.badlogic.gdx.assets.AssetCache2 assets = com.badlogic.gdx.assets.AssetCache2.getInstance();
    private Preferences prefs = q_2.b_4.g();
    /**
     * May be null; a(Named) checks it before calling refresh.
     */
    private ShopDialog callback;
    private Image coinIcon;
    private com.badlogic.gdx.widgets.IntegerLabel coinLabel;
    private com.badlogic.gdx.ads.NamedButton actionButton;

    public CoinDialog(ShopDialog callback, boolean right) {
        super();
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);

        this.callback = callback;

        Image bg = com.badlogic.gdx.u.WidgetFactory.createImage("jingbi-bg");
        addActor(bg);

        coinIcon = com.badlogic.gdx.u.WidgetFactory.createImage("jinbi-xianshi");
        // Alignment 1 is center in libGDX, so the icon's centre sits 10 px from the left and 5 px
        // above the background's vertical middle.
        coinIcon.setPosition(10, (bg.getHeight() / 2) + 5, 1);
        addActor(coinIcon);
        coinLabel = new com.badlogic.gdx.widgets.IntegerLabel("");
        coinLabel.a(true);
        // Falls back to 0 when no "coins" value has been stored yet.
        coinLabel.a(prefs.b("coins", 0));
        coinLabel.h(0.8f);
        addActor(coinLabel);

        // The shop button exists only when right is true; otherwise actionButton stays null and
        // the label sits 7 px further right.
        if (right) {
            actionButton = new com.badlogic.gdx.ads.NamedButton(assets.getRegion("coinshopbtn"), "", com.badlogic.gdx.j.a_2.b_2.button);
            // The button's right edge overhangs the background by 10 px: x = bgWidth - buttonWidth
            // + 10.
            actionButton.setPosition((bg.getWidth() - actionButton.getWidth()) + 10, 5);
            actionButton.a((com.badlogic.gdx.o.b_2) this);
            addActor(actionButton);
            coinLabel.setPosition((bg.getWidth() / 2) + 3, 23);
        } else {
            coinLabel.setPosition((bg.getWidth() / 2) + 10, 23);
        }

        // The group takes the background's size so its bounds match what is drawn; origin 1
        // centres it for scaling and rotation.
        setSize(bg.getWidth(), bg.getHeight());
        setOrigin(1);
    }

    /**
     * The argument must be an ancestor of the icon for localToAscendantCoordinates; the result is
     * the icon's centre in that ancestor's coordinates.
     */
    public Vector2 getCoinTarget(Actor stage) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        return coinIcon.localToAscendantCoordinates(stage, new Vector2(coinIcon.getWidth() / 2, coinIcon.getHeight() / 2));
    }

    public void refreshCoins() {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        coinLabel.a(prefs.b("coins", 0));
    }

    @Override
    public void a(com.badlogic.gdx.ads.Named widget) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        if (widget == actionButton) {
            if (callback != null) {
                callback.refresh(true);
            }
        }
    }
}
