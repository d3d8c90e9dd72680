package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.levelui.ShopDialog;
import com.badlogic.gdx.levelui.ShopItemCard;
import com.badlogic.gdx.levelui.ToolItemActor;
import com.badlogic.gdx.r.a.b_2;
import com.badlogic.gdx.r.a.e_2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The shop as LevelSelectScreen and LevelScreen build it (new ShopDialog() on a stage), behind the checks. */
public class ShopTest extends GameTestBase {
	com.badlogic.gdx.t.b_2 stage;

	ShopDialog shop(int coins) throws Exception {
		game.g().putInteger("coins", coins);
		stage = field(toMainMenu(), "stage");
		ShopDialog shop = new ShopDialog();
		stage.addActor(shop);
		return shop;
	}

	List<b_2> cards(ShopDialog shop) throws Exception {
		return ((e_2) field(shop, "itemTable")).M();
	}

	void buy(ShopDialog shop, int card) throws Exception {
		tap(find((e_2) cards(shop).get(card), "buyBtn"));
	}

	int coins() {
		return game.g().getInteger("coins", 0);
	}

	/** Texts drawn in the last frame. */
	List<String> texts() {
		List<String> t = new ArrayList<String>();
		for (m.Draw d : ((m) stage.g()).draws)
			if (d.text != null) t.add(d.text);
		return t;
	}

	int shown(Object countLabel) throws Exception {
		return (Integer) field(countLabel, "value");
	}

	@Test
	public void shopOpensOnATabSwitchesTabsAndClosesThroughItsListener() throws Exception {
		ShopDialog shop = shop(0);
		int[] closed = { 0 };
		shop.setListener(() -> closed[0]++);
		assertFalse(shop.e());
		shop.refresh(false); // LevelSelectScreen's shop button and LevelScreen's empty slot
		assertTrue(shop.e());
		assertEquals(8, cards(shop).size());
		assertEquals("meteorite", ((ShopItemCard) cards(shop).get(0)).product.id);
		assertFalse(((b_2) find(shop, "tishiBm")).p());
		tap(find(shop, "coinBtn"));
		assertEquals(4, cards(shop).size());
		assertEquals("jml_buyitem099", ((ShopItemCard) cards(shop).get(0)).product.productKey);
		assertTrue(((b_2) find(shop, "tishiBm")).p()); // not a buyer: the remove-AD tip shows
		tap(find(shop, "toolsBtn"));
		assertEquals(8, cards(shop).size());
		tap(find(shop, "close"));
		assertFalse(shop.e());
		assertEquals(1, closed[0]);
	}

	@Test
	public void aToolCostsItsPriceAndItsIconFliesToTheShopsOwnSlot() throws Exception {
		ShopDialog shop = shop(2000);
		// a slot on the stage as LevelScreen.initTools adds it, under the same name as the shop's own
		ToolItemActor stageSlot = new ToolItemActor(shop.getTools().get(0));
		stageSlot.setPosition(1210, 80, 1);
		stage.addActor(stageSlot);
		shop.refresh(false);
		int children = shop.M().size();
		buy(shop, 0); // meteorite, 2000: just enough
		assertEquals(0, coins());
		assertEquals(2, game.g().getInteger("tools_meteorite", 0)); // the main menu's gift + 1
		assertTrue(platform.calls.contains("event buytoolsmeteorite"));
		assertTrue(texts().contains("Buy meteorite succss!"));
		Image icon = (Image) shop.M().get(children);
		ToolItemActor shopSlot = find(shop, "ItemActor_meteorite");
		assertNotSame(stageSlot, shopSlot);
		assertEquals(1, shown(field(shopSlot, "countLabel")));
		seconds(1.3f);
		assertNull(icon.getParent());
		assertEquals(shopSlot.getX(1), icon.getX(1), 0.5f); // landed on the shop's slot, not the stage's
		assertEquals(shopSlot.getY(1), icon.getY(1), 0.5f);
		assertEquals(2, shown(field(shopSlot, "countLabel")));
		assertEquals(1, shown(field(stageSlot, "countLabel"))); // refreshed only when the shop closes
		assertEquals(0, shown(field(field(shop, "coinsGroup"), "coinLabel")));
		buy(shop, 0);
		assertTrue(texts().contains("Need more coins!"));
		assertEquals(0, coins());
		assertEquals(2, game.g().getInteger("tools_meteorite", 0));
		assertEquals(1, platform.calls.stream().filter(c -> c.startsWith("event buytools")).count());
	}

	@Test
	public void coinPacksAreCreditedOnlyWhenTheBillingPays() throws Exception {
		ShopDialog shop = shop(0);
		shop.refresh(true); // the coin panel's "+" button
		buy(shop, 0);
		assertEquals("purchase jml_buyitem099 unpaid", platform.calls.get(platform.calls.size() - 1));
		seconds(2);
		assertEquals(0, coins());
		assertFalse(game.i());
		assertNotNull(find(shop, "tishiBm"));
		platform.setPaying(true);
		buy(shop, 0);
		assertTrue(texts().contains("Buy 1100 coins succss!"));
		assertTrue(game.i()); // isBuyer saved
		assertNull(find(shop, "tishiBm"));
		assertTrue(platform.calls.contains("hideBanner"));
		assertTrue(coins() < 1100);
		seconds(2);
		assertEquals(1100, coins()); // ten flying coins, 110 each
		assertEquals(1100, shown(field(field(shop, "coinsGroup"), "coinLabel")));
	}

	@Test
	public void watchAdButtonGives100CoinsOnlyForARewardedAd() throws Exception {
		ShopDialog shop = shop(0);
		shop.refresh(false);
		b_2 watch = find(shop, "watchTvBtn");
		assertFalse(watch.p()); // no ad ready
		platform.setRewardReady(true);
		shop.refresh(false);
		assertTrue(watch.p());
		tap(watch);
		assertTrue(platform.calls.contains("showRewardedAd shop"));
		assertEquals(100, coins());
		assertTrue(texts().contains("Reward 100 Coins!"));
		assertFalse(watch.p());
		platform.setRewardReady(true);
		shop.refresh(false);
		platform.setRewardReady(false); // the ad ends without a reward
		tap(watch);
		assertEquals(100, coins());
		assertFalse(watch.p());
	}

	@Test
	public void toolSlotsShowTheSavedStockWithTheHighlightFromTen() throws Exception {
		ShopDialog shop = shop(0);
		game.g().putInteger("tools_bomb", 9);
		game.g().putInteger("tools_lightning", 10);
		List<ToolItemActor> slots = new ArrayList<ToolItemActor>();
		for (int i = 0; i < 8; i++) { // as LevelScreen.initTools builds them
			ToolItemActor slot = new ToolItemActor(shop.getTools().get(i));
			slot.setPosition(1210, 80 + 92 * i, 1);
			stage.addActor(slot);
			slots.add(slot);
		}
		assertEquals("ItemActor_bomb", slots.get(1).getName());
		int[] counts = new int[8];
		boolean[] lit = new boolean[8];
		for (int i = 0; i < 8; i++) {
			counts[i] = shown(field(slots.get(i), "countLabel"));
			lit[i] = ((b_2) field(slots.get(i), "countBgHighlight")).p();
			assertEquals(!lit[i], ((b_2) field(slots.get(i), "countBg")).p());
		}
		assertArrayEquals(new int[] { 1, 9, 10, 0, 0, 0, 0, 0 }, counts);
		assertArrayEquals(new boolean[] { false, false, true, false, false, false, false, false }, lit);
		game.g().putInteger("tools_bomb", 10);
		slots.get(1).refreshCount();
		assertEquals(10, shown(field(slots.get(1), "countLabel")));
		assertTrue(((b_2) field(slots.get(1), "countBgHighlight")).p());
	}
}
