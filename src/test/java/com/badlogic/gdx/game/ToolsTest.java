package com.badlogic.gdx.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.levelui.ShopDialog;
import com.badlogic.gdx.levelui.ToolItemActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.Test;

/** The tool slots of a level: a tool in stock is used, an empty one opens the tool shop. */
public class ToolsTest extends LevelTestBase {
	int shown(String slot) throws Exception {
		// The count that a slot's label shows.
		return (Integer) field(field(field(screen, slot), "countLabel"), "value");
	}

	@Test
	public void aToolInStockIsUsedAndItsCountSaved() throws Exception {
		// Not flushed here; open flushes these same preferences before it launches.
		game.g().putInteger("tools_bomb", 1);
		rollIn(); // the main menu gave one meteorite
		int clouds = stage.k().M().size();
		tap(field(screen, "toolSlot0"));
		assertTrue(playing("sound/yunshi.mp3"));
		assertTrue(platform.calls.contains("event usetoolsmeteorite"));
		// A default of −1 tells a saved 0 apart from a missing key.
		assertEquals(0, game.g().b("tools_meteorite", -1));
		assertEquals(0, shown("toolSlot0"));
		// 16 more than before the tap, one for each meteorite.
		assertEquals(clouds + 16, stage.k().M().size()); // sixteen meteorites fly in
		seconds(4);
		assertTrue(stage.score > 0); // they hit the chain
		tap(field(screen, "toolSlot0")); // none left: the tool shop opens instead
		assertTrue(((ShopDialog) field(screen, "toolBar")).e());
		tap(find((Group) field(screen, "toolBar"), "close"));
		tap(field(screen, "toolSlot1")); // the bomb goes to the cannon
		seconds(1.5f);
		assertTrue(field(stage.cannon, "currentShell") instanceof com.badlogic.gdx.shot.BombEffect);
		assertEquals(0, game.g().b("tools_bomb", -1));
		assertEquals(0, shown("toolSlot1"));
	}

	@Test
	public void anEmptySlotOpensTheToolShopAndClosingItResumesPlay() throws Exception {
		// 800 coins, all of which the lightning below uses up.
		game.g().putInteger("coins", 800);
		rollIn();
		tap(field(screen, "toolSlot2")); // lightning, none in stock
		ShopDialog shop = field(screen, "toolBar");
		assertTrue(shop.e());
		assertTrue(stage.isPaused());
		assertEquals("lightning", ((com.badlogic.gdx.levelui.ShopItemCard) ((Group) field(shop, "itemTable")).M().get(2)).product.id);
		int at = balls.peek().getIndex();
		int children = shop.M().size();
		tap(find((Group) ((Group) field(shop, "itemTable")).M().get(2), "buyBtn"));
		Image icon = (Image) shop.M().get(children);
		// Gives the bought icon 1.3 s to fly to its slot.
		seconds(1.3f);
		ToolItemActor shopSlot = find(shop, "ItemActor_lightning");
		assertEquals(shopSlot.getX(1), icon.getX(1), 0.5f); // on the shop's own slot, not the level's
		assertEquals(shopSlot.getY(1), icon.getY(1), 0.5f);
		assertEquals(at, balls.peek().getIndex()); // the chain held while the shop was open
		assertEquals(0, shown("toolSlot2"));
		tap(find(shop, "close"));
		assertFalse(shop.e());
		assertFalse(stage.isPaused());
		assertEquals(1, shown("toolSlot2")); // the level's slots refresh when the shop closes
		seconds(0.5f);
		assertTrue(stage.playable);
		assertTrue(balls.peek().getIndex() > at);
		// The lightning cost all 800 coins.
		assertEquals(0, game.g().b("coins", 0));
	}
}
