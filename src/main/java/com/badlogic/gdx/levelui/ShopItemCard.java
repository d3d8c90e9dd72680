/*
 * Builds one shop card as a group: a background, a centred icon and a buy button on the bottom
 * edge. Coin packs add an amount label and a price label, tools add a name image and a coin price,
 * and either can add a badge and a hot marker. The button carries the card as user object so the
 * shared callback can recover the product, and getIconStagePosition supplies animation start
 * points.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.u.WidgetFactory;
import com.badlogic.gdx.widgets.DecimalLabel;
import com.badlogic.gdx.widgets.IntegerLabel;
import com.badlogic.gdx.ui.ActionCallback;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.ads.NamedButton;

public class ShopItemCard extends Group {
    private AssetCache2 atlas;
    public ShopItem product;
    private Image icon;

    public ShopItemCard(ShopItem product2, ActionCallback callback) {
        this.atlas = AssetCache2.getInstance();
        this.product = product2;
        Image bg = WidgetFactory.createImage("daoju-di");
        addActor(bg);
        this.icon = WidgetFactory.createImage(product2.iconName);
        this.icon.setPosition(bg.getWidth() / 2.0f, bg.getHeight() / 2.0f, 1);
        addActor(this.icon);
        NamedButton buyBtn = new NamedButton(this.atlas.getRegion("goumai-anniu"), "buyBtn");
        buyBtn.setListener(callback);
        // Align 4 is bottom, so the button is centred horizontally with its bottom on the card's
        // bottom edge.
        buyBtn.setPosition(bg.getWidth() / 2.0f, 0.0f, 4);
        buyBtn.setUserObject(this);
        addActor(buyBtn);
        if (product2.isCoin) {
            IntegerLabel tishi = new IntegerLabel("Z-");
            // Coin pack ids must be numeric because they are parsed here; "3500" shows as 3500.
            tishi.setValue(Integer.parseInt(product2.id));
            tishi.setCentered(true);
            tishi.setPosition(bg.getWidth() / 2.0f, bg.getHeight() - 60.0f);
            addActor(tishi);
            DecimalLabel price = new DecimalLabel("Z-", this.atlas.getRegion("Z-meiyuan"));
            price.setCentered(true);
            // Price is stored in hundredths, so 199 is displayed as 1.99 on the button.
            price.setValue(((float) product2.price) / 100.0f);
            price.setPosition(buyBtn.getWidth() / 2.0f, 21.0f);
            price.setTouchable(Touchable.disabled);
            buyBtn.addActor(price);
        } else {
            // Tools show an image region named by the tool id; align 2 puts its top edge at the
            // card height minus its own height plus 5.
            Image tishi2 = WidgetFactory.createImage(product2.id + "");
            tishi2.setPosition(bg.getWidth() / 2.0f, (bg.getHeight() - tishi2.getHeight()) + 5.0f, 2);
            addActor(tishi2);
            IntegerLabel price2 = new IntegerLabel("Z-", this.atlas.getRegion("buycoin"));
            price2.setCentered(true);
            price2.setValue(product2.price);
            price2.setPosition(buyBtn.getWidth() / 2.0f, 21.0f);
            price2.setTouchable(Touchable.disabled);
            buyBtn.addActor(price2);
        }
        if (product2.badge != null && product2.badge.length() > 0) {
            Image badge = WidgetFactory.createImage(product2.badge);
            // Align 10 is top plus left, so the badge's top-left corner sits on the card's
            // top-left corner.
            badge.setPosition(0.0f, bg.getHeight(), 10);
            addActor(badge);
        }
        if (product2.hot) {
            Image hot = WidgetFactory.createImage("Zk-hot");
            // Align 16 is right: its right edge is 20 in from the card's edge, and it is
            // vertically centred 40 above the middle.
            hot.setPosition(bg.getWidth() - 20.0f, (bg.getHeight() / 2.0f) + 40.0f, 16);
            addActor(hot);
        }
        // Card size is the background's, which is the width fillItems uses to space cards.
        setSize(bg.getWidth(), bg.getHeight());
        setOrigin(1);
    }

    /**
     * Converts the icon's centre into the given container's coordinates; ShopDialog passes itself
     * to start the flying coin and tool animations.
     */
    public Vector2 getIconStagePosition(Actor container) {
        return this.icon.localToActorCoordinates(container, new Vector2(this.icon.getWidth() / 2.0f, this.icon.getHeight() / 2.0f));
    }
}
