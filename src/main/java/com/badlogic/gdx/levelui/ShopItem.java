/*
 * Holds one shop entry. The six-argument constructor makes a coin pack, the four-argument one
 * makes a tool and leaves productKey and badge null.
 */
package com.badlogic.gdx.levelui;

public class ShopItem {
    public String badge;
    public String iconName;
    public String id;
    public boolean isCoin;
    public boolean hot = false;
    public int price;
    public String productKey;

    /**
     * isCoin comes from the choice of constructor, never from an argument.
     */
    public ShopItem(String id2, String productKey2, int price2, String iconName2, String badge2, boolean hot2) {
        this.id = id2;
        this.productKey = productKey2;
        this.price = price2;
        this.iconName = iconName2;
        this.badge = badge2;
        this.hot = hot2;
        this.isCoin = true;
    }

    public ShopItem(String id2, int price2, String iconName2, boolean hot2) {
        this.id = id2;
        this.price = price2;
        this.iconName = iconName2;
        this.hot = hot2;
        this.isCoin = false;
    }
}
