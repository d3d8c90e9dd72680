/*
 * Drives the level select screen through GameTestBase. Each test seeds saved values through
 * game.g(), opens the screen from the main menu, and checks what the stage draws, which screen the
 * game shows after taps and keys, and the shop dialog the screen holds. The helpers read the
 * screen's private fields by name, so renaming levelButtons, exitDialog, coinsGroup or itemTable
 * breaks them.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.game.LevelScreen;
import com.badlogic.gdx.game.LevelSelectScreen;
import com.badlogic.gdx.game.MainMenuScreen;
import com.badlogic.gdx.levelui.ShopDialog;
import com.badlogic.gdx.levelui.ShopItemCard;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The level select screen, reached from the main menu's Play button. */
public class LevelSelectTest extends GameTestBase {
	LevelSelectScreen select;
	Stage stage;

	void open() throws Exception {
		select = toLevelSelect();
		stage = field(select, "stage");
		// One extra frame so that drawn(stage) reads a frame the opened screen has fully drawn.
		frames(1);
	}

	Actor levelButton(int n) throws Exception {
		// Levels are numbered from 1; the array is indexed from 0.
		return ((Array<Actor>) field(select, "levelButtons")).get(n - 1);
	}

	ShopDialog shop() throws Exception {
		// The screen keeps its shop dialog in the field named exitDialog.
		return field(select, "exitDialog");
	}

	List<Actor> cards() throws Exception {
		return ((Group) field(shop(), "itemTable")).M();
	}

	@Test
	public void levelsShowTheSavedLocksAndStars() throws Exception {
		// as two won levels leave them: level 1 with 3 stars, level 2 with 1, level 3 unlocked
		game.g().putInteger("1_star_1", 3).putInteger("1_star_2", 1).putBoolean("1_lock_2", false)
				.putBoolean("1_lock_3", false).flush();
		open();
		List<String> d = drawn(stage);
		// levels 1..4: buttons, then each unlocked one's number (digits "lv") and its stars where it has any
		int at = d.indexOf("levelon");
		// Level 2's single star draws as one staron then two staroff; level 3, unlocked with no
		// stars, draws only its number; level 4, still locked, draws only leveloff.
		assertEquals(Arrays.asList("levelon", "lv1", "staron", "staron", "staron", "levelon", "lv2", "staron",
				"staroff", "staroff", "levelon", "lv3", "leveloff"), d.subList(at, at + 13));
		tap(levelButton(4)); // locked: nothing happens
		assertSame(select, game.getScreen());
	}

	@Test
	public void aLevelButtonOpensThatLevel() throws Exception {
		game.g().putBoolean("1_lock_2", false).flush();
		open();
		tap(levelButton(2));
		assertTrue(game.getScreen() instanceof LevelScreen);
		assertEquals(2, ((com.badlogic.gdx.level.Level) field(game.getScreen(), "level")).getLevel());
	}

	@Test
	public void theCoinBoxButtonOpensTheShopOnItsCoinsTab() throws Exception {
		game.g().putInteger("coins", 250).flush();
		open();
		// 250 coins draw as the digits 2, 5 and 0, between the coin box images and the coin shop
		// button.
		assertTrue(String.join(",", drawn(stage)).matches(".*jingbi-bg,jinbi-xianshi,2,5,0,coinshopbtn.*"));
		assertFalse(shop().e());
		tap(field(field(select, "coinsGroup"), "actionButton"));
		assertTrue(shop().e());
		assertEquals("jml_buyitem099", ((ShopItemCard) cards().get(0)).product.productKey);
		assertEquals(4, cards().size());
	}

	@Test
	public void theShopButtonOpensTheToolsTabAndBackClosesItFirst() throws Exception {
		open();
		tap(find(stage.getRoot(), "shopBtn"));
		assertTrue(shop().e());
		assertEquals("meteorite", ((ShopItemCard) cards().get(0)).product.id);
		assertEquals(8, cards().size());
		// With the shop open, back closes only the shop and the screen stays.
		key(Input.Keys.BACK);
		assertFalse(shop().e());
		assertSame(select, game.getScreen());
	}

	@Test
	public void theWatchAdButtonGives100CoinsForARewardedAd() throws Exception {
		platform.setRewardReady(true);
		open();
		Actor watch = find(stage.getRoot(), "watchTvBtn");
		assertTrue(watch.p());
		tap(watch);
		assertTrue(platform.calls.contains("showRewardedAd shop"));
		assertEquals(100, game.g().b("coins", 0));
		assertTrue(texts(stage).contains("Reward 100 Coins!"));
		assertEquals(100, (int) field(field(field(select, "coinsGroup"), "coinLabel"), "value"));
		assertFalse(watch.p());
	}

	@Test
	public void theBackButtonAndTheBackKeyReturnToTheMainMenu() throws Exception {
		open();
		tap(find(stage.getRoot(), "backBtn"));
		assertSame(MainMenuScreen.instance, game.getScreen());
		tap(find(((Stage) field(MainMenuScreen.instance, "stage")).getRoot(), "start"));
		assertTrue(game.getScreen() instanceof LevelSelectScreen);
		// Escape leads to the same MainMenuScreen.instance as the back button did.
		key(Input.Keys.ESCAPE);
		assertSame(MainMenuScreen.instance, game.getScreen());
	}
}
