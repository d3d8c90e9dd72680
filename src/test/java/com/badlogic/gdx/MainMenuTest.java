/*
 * Checks the main menu screen: saved level progress loading, music and sound toggles and what they
 * save, the first-opening gift, the home ad counted from the second launch, and the exit dialog
 * opened by back or escape. Results are read three ways: the properties file under the user's
 * home, the calls DesktopPlatform records, and private fields read by name. launch() resets the
 * singletons but keeps the saved files, which is how the later-launch cases are built.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.ads.ExitDialog;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.game.MainMenuScreen;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import org.junit.Test;

public class MainMenuTest extends GameTestBase {
	/** A value as saved in the preferences file. */
	static String saved(String key) throws Exception {
		// The file is read anew on each call, so it shows only what has been flushed to disk.
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(new File(System.getProperty("user.home"), ".prefs/game"))) {
			p.load(in);
		}
		return p.getProperty(key);
	}

	Music music() throws Exception {
		return field(com.badlogic.gdx.assets.AudioManager.getInstance(), "currentMusic");
	}

	ExitDialog exitDialog(MainMenuScreen menu) throws Exception {
		return field(field(menu, "stage"), "exitDialog");
	}

	@Test
	public void openingLoadsSavedProgressForPlay() throws Exception {
		toMainMenu();
		LevelManager levels = LevelManager.getInstance();
		assertTrue(levels.getLevel(1, 2).isLocked());
		// as won levels leave them: level 2 has 3 stars, level 3 is unlocked
		game.g().putInteger("1_star_2", 3).putBoolean("1_lock_2", false).putBoolean("1_lock_3", false).flush();
		// Passing a new MainMenuScreen to game.a makes the menu read the saved values again; the
		// checks below use the LevelManager instance taken before.
		game.a(new MainMenuScreen());
		assertEquals(3, levels.getLevel(1, 2).getStars());
		assertFalse(levels.getLevel(1, 2).isLocked());
		assertFalse(levels.getLevel(1, 3).isLocked());
		assertEquals(0, levels.getLevel(1, 3).getStars());
		assertTrue(levels.getLevel(1, 4).isLocked());
		assertFalse(levels.getLevel(1, 1).isLocked()); // never saved: open
	}

	@Test
	public void soundAndMusicButtonsToggleAndSave() throws Exception {
		MainMenuScreen menu = toMainMenu();
		Music bg = music();
		assertTrue(bg.file.toString().endsWith("resource/sound/bg.mp3"));
		assertTrue(bg.playing && bg.looping);
		frames(1);
		// While both are on, the buttons draw the soundoff and musicoff regions; once both are
		// tapped off they draw soundon and musicon.
		assertTrue(drawn((Stage) field(menu, "stage")).containsAll(Arrays.asList("soundoff", "musicoff")));
		tap(field(menu, "musicButton"));
		assertFalse(bg.playing);
		assertEquals("false", saved("MusicOn"));
		tap(field(menu, "soundButton"));
		assertFalse(com.badlogic.gdx.assets.AudioManager.getInstance().isSoundEnabled());
		assertEquals("false", saved("SoundOn"));
		assertTrue(drawn((Stage) field(menu, "stage")).containsAll(Arrays.asList("soundon", "musicon")));
		tap(field(menu, "musicButton"));
		assertTrue(bg.playing && bg.looping);
		assertEquals("true", saved("MusicOn"));
		assertTrue(drawn((Stage) field(menu, "stage")).contains("musicoff"));
	}

	@Test
	public void launchWithMusicSavedOffPlaysWhenTurnedOn() throws Exception {
		toMainMenu();
		game.g().putBoolean("MusicOn", false).putBoolean("SoundOn", false).flush();
		// Relaunching keeps the saved false values, so the menu starts silent and the music first
		// plays on the tap.
		launch();
		MainMenuScreen menu = toMainMenu();
		assertFalse(com.badlogic.gdx.assets.AudioManager.getInstance().isSoundEnabled());
		assertTrue(drawn((Stage) field(menu, "stage")).containsAll(Arrays.asList("soundon", "musicon")));
		assertFalse(music().playing);
		tap(field(menu, "musicButton"));
		assertTrue(music().playing && music().looping);
	}

	@Test
	public void moreGamesGoesToPlatform() throws Exception {
		MainMenuScreen menu = toMainMenu();
		platform.calls.clear();
		tap(find(((Stage) field(menu, "stage")).getRoot(), "more"));
		assertEquals(Arrays.asList("showMoreGames"), platform.calls);
	}

	@Test
	public void meteoriteGiftOnFirstOpeningOnly() throws Exception {
		toMainMenu();
		// The first opening gives one meteorite and records that it was given.
		assertEquals("1", saved("tools_meteorite"));
		assertEquals("true", saved("giveToolsMeteorite"));
		game.g().putInteger("tools_meteorite", 0).flush(); // used up
		// A later opening gives none: the count stays at 0.
		game.a(new MainMenuScreen());
		assertEquals("0", saved("tools_meteorite"));
	}

	@Test
	public void homeAdFromTheSecondLaunch() throws Exception {
		toMainMenu();
		assertEquals("1", saved("adCount"));
		// splash, then the menu's show: the ad's callback did not run
		assertEquals(Arrays.asList("hideDialogAd", "hideDialogAd", "hideBanner"), platform.calls);
		launch();
		toMainMenu();
		// Each launch adds one to adCount.
		assertEquals("2", saved("adCount"));
		// no ad to show: its callback dismissed the widget and hid the banner at once
		assertEquals(Arrays.asList("hideDialogAd", "hideBanner", "hideDialogAd", "hideBanner"), platform.calls);
	}

	@Test
	public void noHomeAdCountForBuyerOrWhenTurnedOff() throws Exception {
		toMainMenu();
		for (String[] setting : new String[][] { { "isBuyer", "true" }, { "showHomeFullAd", "false" } }) {
			// Each pass resets isBuyer to false before applying its setting, so the first pass
			// tests a buyer and the second tests showHomeFullAd off for a non-buyer.
			game.g().a("isBuyer", "false").a(setting[0], setting[1]).flush();
			platform.calls.clear();
			game.a(new MainMenuScreen());
			// adCount stays at the 1 from the first launch in both passes.
			assertEquals("1", saved("adCount"));
			assertEquals(Arrays.asList("hideDialogAd", "hideBanner"), platform.calls); // no ad callback
		}
	}

	@Test
	public void backOrEscapeOpensExitDialog() throws Exception {
		MainMenuScreen menu = toMainMenu();
		platform.calls.clear();
		key(Input.Keys.ESCAPE);
		ExitDialog dialog = exitDialog(menu);
		assertTrue(dialog.p());
		tap(find(dialog, "more"));
		// The dialog's more button leaves the dialog open.
		assertTrue(dialog.p());
		tap(find(dialog, "cancel"));
		assertFalse(dialog.p());
		// the menu's cancel callback hides the banner the dialog showed
		assertEquals(Arrays.asList("showBanner", "showMoreGames", "hideBanner"), platform.calls);
		key(Input.Keys.BACK);
		assertTrue(exitDialog(menu).p());
	}

	@Test
	public void secondBackClosesExitDialog() throws Exception {
		MainMenuScreen menu = toMainMenu();
		key(Input.Keys.BACK);
		ExitDialog dialog = exitDialog(menu);
		platform.calls.clear();
		key(Input.Keys.BACK);
		assertFalse(dialog.p());
		// The second back takes the dialog off the stage.
		assertNull(dialog.getParent());
		assertEquals(Arrays.asList("hideBanner"), platform.calls);
		key(Input.Keys.BACK);
		// The next back builds a new dialog instead of reusing the removed one.
		assertNotSame(dialog, exitDialog(menu));
		assertTrue(exitDialog(menu).p());
	}

	@Test
	public void exitDisposesCachesAndAsksToExit() throws Exception {
		MainMenuScreen menu = toMainMenu();
		final List<String> asked = new ArrayList<String>();
		// the app asked to exit at start (integrity check); record who asks now
		Gdx.app = Gdx.a = (Application) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> {
					// Only calls named e are recorded; every call is then passed on to the real
					// desktop application.
					if (method.getName().equals("e")) asked.add("exit");
					return method.invoke(app, args);
				});
		Music bg = music();
		Object audio = com.badlogic.gdx.assets.AudioManager.getInstance(), atlas = com.badlogic.gdx.assets.AssetCache2.getInstance();
		key(Input.Keys.BACK);
		tap(find(exitDialog(menu), "exit"));
		assertEquals(Arrays.asList("exit"), asked);
		assertFalse(bg.playing);
		// After exit, getInstance builds new singletons instead of returning the ones taken
		// before.
		assertNotSame(audio, com.badlogic.gdx.assets.AudioManager.getInstance());
		assertNotSame(atlas, com.badlogic.gdx.assets.AssetCache2.getInstance());
	}
}
