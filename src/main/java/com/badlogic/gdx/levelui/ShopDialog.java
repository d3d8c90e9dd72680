/*
 * Runs the full-screen shop popup, where a coin-pack tab and a tools tab share one horizontally
 * scrolling row of cards above a fixed strip of eight tool counters. Every button here is given
 * this dialog as its listener, and onAction picks a handler by the button's name. Buying coins
 * goes through the platform purchase call and credits the save data in ten animated steps. Buying
 * a tool spends saved coins at once and refreshes the counters when the flying icon lands. Callers
 * show the shop with refresh and learn that it closed through setListener.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.Display;
import com.badlogic.gdx.GameApp;
import com.badlogic.gdx.SaveData;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.callbacks.CloseListener;
import com.badlogic.gdx.u.WidgetFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.ui.ActionCallback;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.assets.AudioManager;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.sounds.Sounds;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.ads.NamedButton;
import com.badlogic.gdx.ads.PopupGroup;

public class ShopDialog extends PopupGroup implements ActionCallback {
    private AssetCache2 atlas;
    /**
     * Four coin packs in display order; each id is a coin amount that is parsed as an int both
     * when shown and when credited.
     */
    private Array<ShopItem> coinItems;
    /**
     * Eight tools whose order must match toolSlot0 to toolSlot7, since each slot is built from the
     * entry at the same index; getTools hands out this same array.
     */
    private Array<ShopItem> toolItems;
    private SaveData gameData;
    private TextureRegion bgImage;
    private CloseListener listener;
    private TextureRegion coinBtnInactive;
    private TextureRegion coinBtnActive;
    private TextureRegion toolsBtnActive;
    private TextureRegion toolsBtnInactive;
    private NamedButton coinBtn;
    private NamedButton toolsBtn;
    private Group itemTable;
    private ScrollPane itemScroll;
    private CoinDialog coinsGroup;
    private Image adBanner;
    private NamedButton watchTvBtn;
    private TipLabel tipLabel;
    /**
     * Fixed counter row under the scroll area, one per tool; they take no touches, and
     * resetToolSlots refreshes their counts after a tool purchase.
     */
    private ToolItemActor toolSlot0;
    private ToolItemActor toolSlot1;
    private ToolItemActor toolSlot2;
    private ToolItemActor toolSlot3;
    private ToolItemActor toolSlot4;
    private ToolItemActor toolSlot5;
    private ToolItemActor toolSlot6;
    private ToolItemActor toolSlot7;

    /**
     * Builds the whole layout once and starts in coin mode: both tab buttons get their coin-mode
     * textures, the coin tab is disabled and the scroll row holds the coin packs.
     */
    public ShopDialog() {
        this.atlas = AssetCache2.getInstance();
        this.coinItems = new Array<ShopItem>();
        this.toolItems = new Array<ShopItem>();
        this.gameData = GameApp.instance.getSaveData();
        this.bgImage = atlas.getRegion("shadowbg");
        this.coinBtnInactive = atlas.getRegion("coin-fenyianniu");
        this.coinBtnActive = atlas.getRegion("coin-fenyianniu1");
        this.toolsBtnActive = atlas.getRegion("tools-fenyeanniu");
        this.toolsBtnInactive = atlas.getRegion("tools-fenyeanniu1");
        IntegrityChecker.verifyIntegrity();
        setSize(Display.width, Display.height);
        // Align value 1 is centre, so scaling and rotation pivot on the middle of the screen-sized
        // group; the same centre alignment is used by most setPosition calls below.
        setOrigin(1);
        // Arguments are amount id, platform product key, price in hundredths (99 is displayed as
        // 0.99), icon region, optional badge region and hot flag.
        this.coinItems.add(new ShopItem("1100", "jml_buyitem099", 99, "coin-icon1", null, false));
        this.coinItems.add(new ShopItem("3500", "jml_buyitem199", 199, "coin-icon2", "ZK-15", false));
        this.coinItems.add(new ShopItem("6500", "jml_buyitem499", 499, "coin-icon3", "ZK-30", true));
        this.coinItems.add(new ShopItem("15000", "jml_buyitem999", 999, "coin-icon4", "ZK-50", false));
        // Tool entries take id, price in saved coins, icon region and hot flag; the id also forms
        // the save key "tools_" plus id.
        this.toolItems.add(new ShopItem("meteorite", 2000, "JNmeteorite", true));
        this.toolItems.add(new ShopItem("bomb", 800, "JNbomb", true));
        this.toolItems.add(new ShopItem("lightning", 800, "JNlightning", false));
        this.toolItems.add(new ShopItem("rainbowball", 800, "JNrainbowball", false));
        this.toolItems.add(new ShopItem("arrow", 400, "JNarrow", false));
        this.toolItems.add(new ShopItem("back", 800, "JNback", false));
        this.toolItems.add(new ShopItem("slow", 600, "JNslow", false));
        this.toolItems.add(new ShopItem("stop", 600, "JNstop", false));
        Image bg = WidgetFactory.createImage("shangcheng-di");
        bg.setPosition(getWidth() / 2.0f, getHeight() / 2.0f, 1);
        addActor(bg);
        Image image = WidgetFactory.createImage("daoju-di2");
        image.setPosition((float) (Display.width / 2), 170.0f, 1);
        addActor(image);
        // Slot centres start at (320, 170) and each steps 92 right of the previous centre, so the
        // eighth slot is centred at x = 320 + 7 * 92 = 964.
        this.toolSlot0 = new ToolItemActor(this.toolItems.get(0));
        this.toolSlot0.setPosition(320.0f, 170.0f, 1);
        this.toolSlot0.setTouchable(Touchable.disabled);
        addActor(this.toolSlot0);
        this.toolSlot1 = new ToolItemActor(this.toolItems.get(1));
        this.toolSlot1.setPosition(this.toolSlot0.getX(1) + 92.0f, this.toolSlot0.getY(1), 1);
        this.toolSlot1.setTouchable(Touchable.disabled);
        addActor(this.toolSlot1);
        this.toolSlot2 = new ToolItemActor(this.toolItems.get(2));
        this.toolSlot2.setPosition(this.toolSlot1.getX(1) + 92.0f, this.toolSlot1.getY(1), 1);
        this.toolSlot2.setTouchable(Touchable.disabled);
        addActor(this.toolSlot2);
        this.toolSlot3 = new ToolItemActor(this.toolItems.get(3));
        this.toolSlot3.setPosition(this.toolSlot2.getX(1) + 92.0f, this.toolSlot2.getY(1), 1);
        this.toolSlot3.setTouchable(Touchable.disabled);
        addActor(this.toolSlot3);
        this.toolSlot4 = new ToolItemActor(this.toolItems.get(4));
        this.toolSlot4.setPosition(this.toolSlot3.getX(1) + 92.0f, this.toolSlot3.getY(1), 1);
        this.toolSlot4.setTouchable(Touchable.disabled);
        addActor(this.toolSlot4);
        this.toolSlot5 = new ToolItemActor(this.toolItems.get(5));
        this.toolSlot5.setPosition(this.toolSlot4.getX(1) + 92.0f, this.toolSlot4.getY(1), 1);
        this.toolSlot5.setTouchable(Touchable.disabled);
        addActor(this.toolSlot5);
        this.toolSlot6 = new ToolItemActor(this.toolItems.get(6));
        this.toolSlot6.setPosition(this.toolSlot5.getX(1) + 92.0f, this.toolSlot5.getY(1), 1);
        this.toolSlot6.setTouchable(Touchable.disabled);
        addActor(this.toolSlot6);
        this.toolSlot7 = new ToolItemActor(this.toolItems.get(7));
        this.toolSlot7.setPosition(this.toolSlot6.getX(1) + 92.0f, this.toolSlot6.getY(1), 1);
        this.toolSlot7.setTouchable(Touchable.disabled);
        addActor(this.toolSlot7);
        NamedButton closeBtn = new NamedButton(this.atlas.getRegion("guanbi-anniu"), "close", Sounds.Effects.button);
        closeBtn.setListener(this);
        closeBtn.setPosition(1115.0f, 575.0f);
        addActor(closeBtn);
        this.coinBtn = new NamedButton(this.coinBtnActive, "coinBtn");
        this.coinBtn.setListener(this);
        this.coinBtn.setPosition(240.0f, 520.0f);
        addActor(this.coinBtn);
        this.coinBtn.setTouchable(Touchable.disabled);
        this.toolsBtn = new NamedButton(this.toolsBtnActive, "toolsBtn");
        this.toolsBtn.setListener(this);
        // Left edge 30 past the coin tab's right edge, vertically centred on the coin tab's
        // centre.
        this.toolsBtn.setPosition(this.coinBtn.getRight() + 30.0f, this.coinBtn.getY(1), Align.left);
        addActor(this.toolsBtn);
        this.itemTable = new Group();
        // This group is the scroll pane's content; fillItems rewrites its width for each tab,
        // while its height stays 300 to match the pane.
        this.itemTable.setTransform(false);
        this.itemTable.setHeight(300.0f);
        this.itemScroll = new ScrollPane(this.itemTable);
        this.itemScroll.setSize(840.0f, 300.0f);
        this.itemScroll.setPosition(220.0f, 230.0f);
        this.itemScroll.layout();
        addActor(this.itemScroll);
        // Must run after itemScroll exists, because fillItems resets its scroll and lays out the
        // table's parent as a ScrollPane.
        fillItems(this.coinItems, this.itemTable);
        this.coinsGroup = new CoinDialog(null, false);
        // The centre is half its own width plus 60 from the left, so its left edge sits at x = 60,
        // and the centre lies one own height below the top.
        this.coinsGroup.setPosition((this.coinsGroup.getWidth() / 2.0f) + 60.0f, getHeight() - this.coinsGroup.getHeight(), 1);
        addActor(this.coinsGroup);
        this.adBanner = WidgetFactory.createImage("guanggao-guang");
        this.adBanner.setPosition(980.0f, 635.0f, 1);
        addActor(this.adBanner);
        // 20 degrees every 0.1 s is a steady 200 degrees per second spin behind the ad button,
        // which shares its centre and is added later so it draws on top.
        this.adBanner.addAction(Actions.forever(Actions.rotateBy(20.0f, 0.1f)));
        this.watchTvBtn = new NamedButton(this.atlas.getRegion("guanggao"), "watchTvBtn");
        this.watchTvBtn.setOrigin(1);
        this.watchTvBtn.setListener(this);
        this.watchTvBtn.setPosition(980.0f, 635.0f, 1);
        addActor(this.watchTvBtn);
        // Ad widgets stay hidden when no ad is ready at build time; refresh checks again each time
        // the shop opens.
        if (!GameApp.instance.isAdReady()) {
            this.adBanner.setVisible(false);
            this.watchTvBtn.setVisible(false);
        }
        this.tipLabel = new TipLabel(false);
        // The purchase callback uses this name to find the label and remove it once the player has
        // bought coins.
        this.tipLabel.setName("tishiBm");
        this.tipLabel.setText("Buy any coins will remove AD forever!");
        this.tipLabel.setPosition(getWidth() / 2.0f, 25.0f, 1);
        addActor(this.tipLabel);
    }

    public void setListener(CloseListener listener2) {
        this.listener = listener2;
    }

    /**
     * Returns the live array, so a caller's changes show up in cards built by later tab switches.
     */
    public Array<ShopItem> getTools() {
        return this.toolItems;
    }

    /**
     * Shows the popup, saves the game, switches to the requested tab and then re-evaluates ad and
     * tip visibility. The tip check is needed because setMode(true) only ever shows the label and
     * never hides it for a buyer.
     */
    public void refresh(boolean coinMode) {
        super.showPopup();
        GameApp.instance.saveGame();
        setMode(coinMode);
        if (!GameApp.instance.isAdReady()) {
            this.adBanner.setVisible(false);
            this.watchTvBtn.setVisible(false);
        } else {
            this.adBanner.setVisible(true);
            this.watchTvBtn.setVisible(true);
        }
        if (coinMode && !GameApp.instance.isBuyer()) {
            this.tipLabel.setVisible(true);
        } else {
            this.tipLabel.setVisible(false);
        }
    }

    @Override
    public void hidePopup() {
        // The listener is told after the popup starts hiding; with no listener set, closing
        // notifies nobody.
        super.hidePopup();
        if (this.listener != null) {
            this.listener.onClose();
        }
    }

    /**
     * Swaps both tab textures as a pair and disables the tab already shown, so pressing it again
     * cannot rebuild the row, then rebuilds the row for the chosen list.
     */
    private void setMode(boolean coinMode) {
        if (!coinMode) {
            this.coinBtn.setTexture(this.coinBtnInactive);
            this.coinBtn.setTouchable(Touchable.enabled);
            this.toolsBtn.setTexture(this.toolsBtnInactive);
            this.toolsBtn.setTouchable(Touchable.disabled);
            this.tipLabel.setVisible(false);
        } else {
            // In coin mode a buyer's label is left as it was, not hidden; refresh handles that
            // case.
            if (!GameApp.instance.isBuyer()) {
                this.tipLabel.setVisible(true);
            }
            this.coinBtn.setTexture(this.coinBtnActive);
            this.coinBtn.setTouchable(Touchable.disabled);
            this.toolsBtn.setTexture(this.toolsBtnActive);
            this.toolsBtn.setTouchable(Touchable.enabled);
        }
        fillItems(coinMode ? this.coinItems : this.toolItems, this.itemTable);
    }

    /**
     * Lays cards left to right from x = 20 with a 50 gap and sizes the group so the pane knows how
     * far it can scroll. The scroll is reset first so a new tab never opens part-way along.
     */
    private void fillItems(Array<ShopItem> items, Group table) {
        this.itemScroll.setScrollX(0.0f);
        this.itemScroll.validate();
        // Drops the previous tab's cards; each entry gets a fresh ShopItemCard on every switch.
        table.clear();
        table.setWidth(0.0f);
        float x = 20.0f;
        float totalWidth = 0.0f;
        for (int i = 0; i < items.size; i++) {
            ShopItemCard actor = new ShopItemCard(items.get(i), this);
            actor.setPosition(x, 0.0f);
            x = actor.getX() + actor.getWidth() + 50.0f;
            totalWidth += actor.getWidth() + 50.0f;
            table.addActor(actor);
        }
        // totalWidth counts each card plus one gap, so subtracting 50 drops the trailing gap, and
        // rows of more than four get 40 extra. With cards 160 wide, four packs give 4 * 210 - 50 =
        // 790 and eight tools give 8 * 210 - 10 = 1670. The parent pane is then laid out again to
        // pick up the new width.
        table.setWidth(totalWidth - 50.0f);
        if (items.size > 4) {
            table.setWidth(totalWidth - 10.0f);
        }
        ((ScrollPane) table.getParent()).layout();
    }

    /**
     * Stretches the backdrop region over the whole display, tinted by this group's colour with its
     * alpha scaled by parentAlpha, so the backdrop fades along with the popup.
     */
    @Override
    protected void drawBefore(Batch batch, float parentAlpha) {
        super.drawBefore(batch, parentAlpha);
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(this.bgImage, 0.0f, 0.0f, (float) Display.width, (float) Display.height);
    }

    /**
     * Each check is a separate if on the button's name, and the names differ, so only the matching
     * handler runs and unknown names do nothing.
     */
    @Override
    public void onAction(com.badlogic.gdx.ads.Named button) {
        if ("watchTvBtn".equals(button.getName())) {
            // The rewarded ad is keyed "shop", and the callback's data is unboxed as a Boolean
            // that says whether the reward was earned.
            GameApp.instance.showRewardedAd("shop", new Callback() {

                @Override
                public void onResult(Object data) {
                    handleResult((Boolean) data);
                }

                public void handleResult(Boolean rewarded) {
                    // A reward adds 100 to the saved coins, so 250 becomes 350, then refreshes
                    // both the embedded coin display and any stage-level one.
                    if (rewarded) {
                        ShopDialog.this.gameData.put("coins", ShopDialog.this.gameData.getInt("coins", 0) + 100);
                        TipLabel.showTip("Reward 100 Coins!", ShopDialog.this);
                        ShopDialog.this.coinsGroup.refreshCoins();
                        ShopDialog.this.refreshCoins();
                        AudioManager.getInstance().playSound(Sounds.Effects.rewardcoin);
                    }
                    // Both ad widgets are hidden whatever the result, so the offer disappears
                    // after one attempt until refresh shows it again.
                    ShopDialog.this.adBanner.setVisible(false);
                    ShopDialog.this.watchTvBtn.setVisible(false);
                }
            });
        }
        if ("close".equals(button.getName())) {
            hidePopup();
        }
        if ("coinBtn".equals(button.getName())) {
            setMode(true);
        }
        if ("toolsBtn".equals(button.getName())) {
            setMode(false);
        }
        // Buy buttons carry their ShopItemCard as user object, set in the card's constructor,
        // which is how the product is recovered here.
        if ("buyBtn".equals(button.getName())) {
            ShopItemCard buyBtn = (ShopItemCard) ((NamedButton) button).getUserObject();
            final ShopItem product = buyBtn.product;
            if (product != null && product.isCoin) {
                final ShopItemCard shopItemCard = buyBtn;

                // Coin packs are bought through the platform with the pack's product key;
                // everything below runs when that callback reports back.
                GameApp.instance.purchase(product.productKey, new Callback() {

                    @Override
                    public void onResult(Object data) {
                        handleResult((String) data);
                    }

                    public void handleResult(String productId) {
                        Vector2 start = shopItemCard.getIconStagePosition(ShopDialog.this);
                        final Vector2 end = ShopDialog.this.coinsGroup.getCoinTarget(ShopDialog.this);
                        // Ten coin images start hidden at the card icon's centre, appear 0.1 s
                        // apart and fly 0.8 s to the coin display, so the last one lands 0.9 + 0.8
                        // = 1.7 s after the callback.
                        for (int i = 0; i < 10; i++) {
                            Image coinActor = WidgetFactory.createImage("jinbi-xianshi");
                            coinActor.setPosition(start.x, start.y, 1);
                            coinActor.setVisible(false);
                            ShopDialog.this.addActor(coinActor);
                            // For the 1100 pack each coin adds 1100 / 10 = 110 and flushes, so the
                            // full amount is saved only after all ten have landed; each coin then
                            // removes itself.
                            coinActor.addAction(Actions.sequence(Actions.delay(((float) i) * 0.1f), Actions.visible(true), Actions.moveToAligned(end.x, end.y, 1, 0.8f, Interpolation.smooth), Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    // each of the ten flying coins credits a tenth of the bought amount
                                    ShopDialog.this.gameData.put("coins", ShopDialog.this.gameData.get("coins") + (Integer.parseInt(product.id) / 10)).flush();
                                    ShopDialog.this.coinsGroup.refreshCoins();
                                    ShopDialog.this.refreshCoins();
                                }
                            }), Actions.removeActor()));
                        }
                        // The tip is hidden and the buyer flag saved straight away, before any
                        // coin has landed, while the coin credit waits for the animation.
                        ShopDialog.this.tipLabel.setVisible(false);
                        ShopDialog.this.gameData.put("isBuyer", true).flush();
                        TipLabel.showTip("Buy " + Integer.parseInt(product.id) + " coins succss!", ShopDialog.this);
                        GameApp.instance.saveGame();
                        GameApp.instance.onPurchaseDone();
                        // The tip is looked up by the name set in the constructor and detached,
                        // and any actor named "noads" anywhere on the stage is removed too; both
                        // lookups tolerate a missing actor.
                        com.badlogic.gdx.scenes.scene2d.Actor noads_tip = ShopDialog.this.findActor("tishiBm");
                        if (noads_tip != null) {
                            noads_tip.remove();
                        }
                        Actor noads_btn = ShopDialog.this.getStage().getRoot().findActor("noads");
                        if (noads_btn != null) {
                            noads_btn.remove();
                        }
                        AudioManager.getInstance().playSound(Sounds.Effects.rewardcoin);
                    }
                });
            }
            // Tool purchases are paid from saved coins and make no platform call.
            if (product != null && !product.isCoin) {
                // A balance equal to the price is enough: 800 coins buys the 800-coin bomb and
                // leaves 0.
                if (this.gameData.getInt("coins", 0) < product.price) {
                    TipLabel.showTip("Need more coins!", this);
                } else {
                    GameApp.instance.logEvent("buytools" + product.id);
                    final Image icon = WidgetFactory.createImage(product.iconName);
                    Vector2 start2 = buyBtn.getIconStagePosition(this);
                    icon.setPosition(start2.x, start2.y, 1);
                    addActor(icon);
                    // The target is the centre of the counter named "ItemActor_" plus the tool id,
                    // searched among this dialog's descendants.
                    float targetX = findActor("ItemActor_" + product.id).getX(1);
                    float targetY = findActor("ItemActor_" + product.id).getY(1);
                    // The icon grows to 1.3 over 0.3 s, then flies for 0.8 s while shrinking to
                    // 0.7 over 0.6 s, and at 1.1 s refreshes the counters and coin displays before
                    // removing itself.
                    icon.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f, Interpolation.smooth), Actions.parallel(Actions.moveToAligned(targetX, targetY, 1, 0.8f, Interpolation.smooth), Actions.scaleTo(0.7f, 0.7f, 0.6f)), Actions.run(new Runnable() {

                        @Override
                        public void run() {
                            ShopDialog.this.resetToolSlots();
                            ShopDialog.this.coinsGroup.refreshCoins();
                            ShopDialog.this.refreshCoins();
                        }
                    }), Actions.removeActor()));
                    TipLabel.showTip("Buy " + product.id + " succss!", this);
                    // Coins and the tool count are written and flushed at once, before the icon
                    // lands, so the counters lag the save data by the animation's length; 2000
                    // coins and one bomb become 1200 coins and a "tools_bomb" of 2.
                    this.gameData.put("coins", this.gameData.get("coins") - product.price).flush();
                    this.gameData.put("tools_" + product.id, this.gameData.getInt("tools_" + product.id, 0) + 1).flush();
                    AudioManager.getInstance().playSound(Sounds.Effects.prop);
                }
            }
        }
    }

    /**
     * Updates a coin display named "coinsGroup" found anywhere on the stage if it is a CoinDialog;
     * this dialog must be on a stage when this runs, because getStage() is dereferenced.
     */
    private void refreshCoins() {
        Actor actor = getStage().getRoot().findActor("coinsGroup");
        if (actor != null && (actor instanceof CoinDialog)) {
            ((CoinDialog) actor).refreshCoins();
        }
    }

    /**
     * Re-reads each of the eight counters after a tool purchase has been saved.
     */
    private void resetToolSlots() {
        this.toolSlot0.refreshCount();
        this.toolSlot1.refreshCount();
        this.toolSlot2.refreshCount();
        this.toolSlot3.refreshCount();
        this.toolSlot4.refreshCount();
        this.toolSlot5.refreshCount();
        this.toolSlot6.refreshCount();
        this.toolSlot7.refreshCount();
    }
}
