/*
 * Drives the shop dialog opened from the level select screen. It checks the tool and coin tabs,
 * tool purchases paid with saved coins, coin packs credited only once the DesktopPlatform's
 * billing pays, the rewarded-ad button, and how price and stock labels are drawn. shop() seeds the
 * coin count before opening; most checks read labels' private value fields and platform.calls
 * after stepping enough frames for animations to finish.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.game.LevelSelectScreen;
import com.badlogic.gdx.levelui.ShopDialog;
import com.badlogic.gdx.levelui.ShopItemCard;
import com.badlogic.gdx.levelui.ToolItemActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.widgets.DecimalLabel;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The shop, opened from the level select screen: its shop button (tools) or the coin box's button (coins). */
public class ShopTest extends GameTestBase {
	LevelSelectScreen select;
	Stage stage;

	ShopDialog shop(int coins, boolean coinTab) throws Exception {
		game.g().putInteger("coins", coins);
		select = toLevelSelect();
		stage = field(select, "stage");
		// The coin box's button opens the coins tab and the shop button the tools tab; either way
		// the screen keeps the dialog in exitDialog.
		tap(coinTab ? field(field(select, "coinsGroup"), "actionButton") : find(stage.getRoot(), "shopBtn"));
		return field(select, "exitDialog");
	}

	List<Actor> cards(ShopDialog shop) throws Exception {
		return ((Group) field(shop, "itemTable")).M();
	}

	void buy(ShopDialog shop, int card) throws Exception {
		tap(find((Group) cards(shop).get(card), "buyBtn"));
	}

	int coins() {
		return game.g().getInteger("coins", 0);
	}

	int shown(Object countLabel) throws Exception {
		return (Integer) field(countLabel, "value");
	}

	@Test
	public void theTabsSwitchAndClosingRefreshesTheLevelSelectCoins() throws Exception {
		ShopDialog shop = shop(0, false);
		assertFalse(((Actor) find(shop, "tishiBm")).p());
		tap(find(shop, "coinBtn"));
		assertEquals(4, cards(shop).size());
		assertEquals("jml_buyitem099", ((ShopItemCard) cards(shop).get(0)).product.productKey);
		assertTrue(((Actor) find(shop, "tishiBm")).p()); // not a buyer: the remove-AD tip shows
		tap(find(shop, "toolsBtn"));
		assertEquals(8, cards(shop).size());
		game.g().putInteger("coins", 70);
		tap(find(shop, "close"));
		assertFalse(shop.e());
		// Coins changed while the shop is open reach the level select's coin label once close is
		// tapped.
		assertEquals(70, shown(field(field(select, "coinsGroup"), "coinLabel")));
	}

	@Test
	public void aToolCostsItsPriceAndItsIconFliesToItsSlot() throws Exception {
		ShopDialog shop = shop(2000, false);
		// The child count before buying is the index at which the flying icon is added.
		int children = shop.M().size();
		buy(shop, 0); // meteorite, 2000: just enough
		assertEquals(0, coins());
		assertEquals(2, game.g().getInteger("tools_meteorite", 0)); // the main menu's gift + 1
		assertTrue(platform.calls.contains("event buytoolsmeteorite"));
		assertTrue(texts(stage).contains("Buy meteorite succss!"));
		Image icon = (Image) shop.M().get(children);
		ToolItemActor slot = find(shop, "ItemActor_meteorite");
		// The slot still shows 1 while the icon is flying.
		assertEquals(1, shown(field(slot, "countLabel")));
		// 1.3 s covers the flight: afterwards the icon has left the dialog and sits on the slot's
		// centre within half a pixel.
		seconds(1.3f);
		assertNull(icon.getParent());
		assertEquals(slot.getX(1), icon.getX(1), 0.5f);
		assertEquals(slot.getY(1), icon.getY(1), 0.5f);
		assertEquals(2, shown(field(slot, "countLabel")));
		assertEquals(0, shown(field(field(shop, "coinsGroup"), "coinLabel")));
		assertEquals(0, shown(field(field(select, "coinsGroup"), "coinLabel")));
		// With 0 coins left the second purchase is refused: nothing is spent or added and no
		// second buytools event is sent.
		buy(shop, 0);
		assertTrue(texts(stage).contains("Need more coins!"));
		assertEquals(0, coins());
		assertEquals(2, game.g().getInteger("tools_meteorite", 0));
		assertEquals(1, platform.calls.stream().filter(c -> c.startsWith("event buytools")).count());
	}

	@Test
	public void coinPacksAreCreditedOnlyWhenTheBillingPays() throws Exception {
		ShopDialog shop = shop(0, true);
		buy(shop, 0);
		// Without payment the platform records the purchase as unpaid, and nothing is credited
		// even after two seconds.
		assertEquals("purchase jml_buyitem099 unpaid", platform.calls.get(platform.calls.size() - 1));
		seconds(2);
		assertEquals(0, coins());
		assertFalse(game.i());
		assertNotNull(find(shop, "tishiBm"));
		platform.setPaying(true);
		buy(shop, 0);
		assertTrue(texts(stage).contains("Buy 1100 coins succss!"));
		assertTrue(game.i()); // isBuyer saved
		assertNull(find(shop, "tishiBm"));
		assertTrue(platform.calls.contains("hideBanner"));
		// Coins arrive as they fly, so right after the purchase the saved total is still below
		// 1100.
		assertTrue(coins() < 1100);
		seconds(2);
		assertEquals(1100, coins()); // ten flying coins, 110 each
		assertEquals(1100, shown(field(field(shop, "coinsGroup"), "coinLabel")));
		assertEquals(1100, shown(field(field(select, "coinsGroup"), "coinLabel")));
	}

	@Test
	public void aPriceLabelDrawsEveryDigitOfLargeAndNegativeValues() throws Exception {
		stage = field(toLevelSelect(), "stage");
		DecimalLabel price = new DecimalLabel("Z-", null); // as a coin pack's price, on its own
		stage.addActor(price);
		// Only the eight digits are drawn, each as the region Z- followed by the digit, in order.
		price.setValue(12345678f); // a float's text: 1.2345678E7
		frames(1);
		List<String> d = drawn(stage);
		assertEquals(Arrays.asList("Z-1", "Z-2", "Z-3", "Z-4", "Z-5", "Z-6", "Z-7", "Z-8"), d.subList(d.size() - 8, d.size()));
		price.setValue(-2.5f); // no minus sign, as the whole-number labels
		frames(1);
		d = drawn(stage);
		assertEquals(Arrays.asList("Z-2", "Z-10", "Z-5"), d.subList(d.size() - 3, d.size()));
	}

	@Test
	public void watchAdButtonGives100CoinsOnlyForARewardedAd() throws Exception {
		ShopDialog shop = shop(0, false);
		Actor watch = find(shop, "watchTvBtn");
		assertFalse(watch.p()); // no ad ready
		platform.setRewardReady(true);
		// refresh(false) makes the button read the platform's reward state again after
		// setRewardReady.
		shop.refresh(false);
		assertTrue(watch.p());
		tap(watch);
		assertTrue(platform.calls.contains("showRewardedAd shop"));
		assertEquals(100, coins());
		assertTrue(texts(stage).contains("Reward 100 Coins!"));
		assertFalse(watch.p());
		platform.setRewardReady(true);
		shop.refresh(false);
		platform.setRewardReady(false); // the ad ends without a reward
		tap(watch);
		// No coins are added, and the button still ends with p() false.
		assertEquals(100, coins());
		assertFalse(watch.p());
	}

	@Test
	public void toolSlotsShowTheSavedStockWithTheHighlightFromTen() throws Exception {
		game.g().putInteger("tools_bomb", 9).putInteger("tools_lightning", 10);
		ShopDialog shop = shop(800, false);
		int[] counts = new int[8];
		boolean[] lit = new boolean[8];
		for (int i = 0; i < 8; i++) {
			Actor slot = field(shop, "toolSlot" + i);
			counts[i] = shown(field(slot, "countLabel"));
			lit[i] = ((Actor) field(slot, "countBgHighlight")).p();
			// In each slot exactly one of countBg and countBgHighlight has p() true.
			assertEquals(!lit[i], ((Actor) field(slot, "countBg")).p());
		}
		// Slot 0's 1 is the main menu's meteorite gift; slots 1 and 2 show the saved 9 and 10, and
		// only 10 lights the highlight.
		assertArrayEquals(new int[] { 1, 9, 10, 0, 0, 0, 0, 0 }, counts);
		assertArrayEquals(new boolean[] { false, false, true, false, false, false, false, false }, lit);
		buy(shop, 1); // a bomb: the slot refreshes when the icon lands
		seconds(1.3f);
		// 9 saved plus 1 bought makes 10, so slot 1 switches to the highlight.
		assertEquals(10, shown(field(field(shop, "toolSlot1"), "countLabel")));
		assertTrue(((Actor) field(field(shop, "toolSlot1"), "countBgHighlight")).p());
	}
}
