/*
 * Exercises the game's own ads on the desktop through GameTestBase helpers such as toMainMenu,
 * field, tap, key, frames and seconds. captureLog tees System.out into log so AdManager's "click"
 * lines can be searched. restore puts System.out back and switches ads off, so each test starts
 * with ads off unless it calls ads(true). The tests edit preferences, delete or copy files in
 * CACHE, and call AdLoader.e() to reload the ad lists before checking stage state, draws and
 * platform.calls.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.ads.AdDialog;
import com.badlogic.gdx.ads.ExitDialog;
import com.badlogic.gdx.ads.NamedButton;
import com.badlogic.gdx.desktop.DesktopPlatform;
import com.badlogic.gdx.e.AdLoader;
import com.badlogic.gdx.game.MainMenuScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The game's own ads: local config and cache, full-screen ad, exit dialog ad, icon row. */
public class AdsTest extends GameTestBase {
	static final File CACHE = new File(".acmeappdata");
	final ByteArrayOutputStream log = new ByteArrayOutputStream();
	final PrintStream out = System.out;
	/**
	 * Counts callback runs from showAd and showAdNow; each later assertion checks whether the
	 * latest call ran its callback at once.
	 */
	int calls;

	@Before
	public void captureLog() {
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) { log.write(b); out.write(b); }
		}, true));
	}

	@After
	public void restore() {
		System.setOut(out);
		ads(false);
	}

	/** Switches ads on for the desktop, as a build with ads would. */
	static void ads(boolean on) {
		// One chained assignment sets GameConfig.desktopAds and e_2.l together, so both always
		// hold the same value.
		GameConfig.desktopAds = e_2.l = on;
	}

	List<String> names(com.badlogic.gdx.scenes.scene2d.Group group) {
		List<String> r = new ArrayList<String>();
		// Buttons are listed by name and every other child as "image", so child order can be
		// compared as a plain list.
		for (Actor a : group.M()) r.add(a instanceof NamedButton ? a.getName() : "image");
		return r;
	}

	@Test
	public void localConfigIsCopiedToTheCacheAndSavedListsTakePrecedence() throws Exception {
		assertArrayEquals(new String[] { "com.acme.game" }, AdLoader.b_4);
		assertArrayEquals(new String[] { "com.acme.game" }, AdLoader.c);
		for (String f : new String[] { "com_acme_game.png", "com_acme_game_full_h.jpg" })
			assertArrayEquals(f, Files.readAllBytes(new File("resource/adimages/" + f).toPath()),
					Files.readAllBytes(new File(CACHE, f).toPath()));
		assertEquals(1, game.g().getInteger("com.acme.game_fver", 0));
		assertEquals("com.acme.game:1", game.g().b("iconAdListNew", ""));
		game.g().a("iconAdListNew", "a.b:2#c.d:3").a("bannerAdListNew", "x.y:1")
				.a("fullAdListNew", "no version");
		// Reloads from the saved preferences, which now take precedence over the local config
		// copied at start-up.
		AdLoader.e();
		assertArrayEquals(new String[] { "a.b", "c.d" }, AdLoader.b_4);
		assertArrayEquals(new String[] { "x.y" }, AdLoader.d);
		assertNull(AdLoader.c); // a line without ":" drops the list
	}

	@Test
	public void showAdRunsTheCallbackAtOnceUnlessAnAdIsDue() throws Exception {
		com.badlogic.gdx.t.b_2 stage = field(toMainMenu(), "stage");
		stage.showAd(() -> calls++, "pause"); // desktop without ads
		assertEquals(1, calls);
		// Each following step removes one reason to skip the ad: ads on, then not a buyer, then
		// showInGameFullAd true, then an SDK ad. In each case calls still rises by one.
		ads(true);
		game.g().putBoolean("isBuyer", true);
		stage.showAd(() -> calls++, "pause");
		assertEquals(2, calls);
		game.g().putBoolean("isBuyer", false).a("showInGameFullAd", "false");
		stage.showAd(() -> calls++, "pause");
		assertEquals(3, calls);
		game.g().a("showInGameFullAd", "true");
		Platform.service = new DesktopPlatform() {
			public boolean hasSdkFullAd() { return true; }
		};
		stage.showAd(() -> calls++, "pause"); // the SDK ad takes the callback
		assertEquals(4, calls);
		// Puts back the test platform so later steps record into platform.calls again.
		Platform.service = platform;
		// With the cached full image deleted, even showAdNow runs its callback at once because
		// there is nothing to show.
		new File(CACHE, "com_acme_game_full_h.jpg").delete();
		stage.showAdNow(() -> calls++, "pause"); // no cached image
		assertEquals(5, calls);
		AdLoader.e(); // copies the image again
		stage.showAd(() -> calls++, "pause");
		// The dialog is absent after 0.25 s but present after a further 0.1 s, so showAd opens it
		// only after a delay. calls stays 5 because the open ad holds the callback.
		seconds(0.25f);
		assertNull(field(stage, "adDialog"));
		seconds(0.1f);
		AdDialog ad = field(stage, "adDialog");
		assertTrue(ad.isFinished());
		frames(1);
		Object texture = field(ad, "adTexture");
		// The ad texture must have been drawn at 1280 by 720 in the last frame.
		assertTrue(((SpriteBatch) stage.g()).draws.stream().anyMatch(d -> d.region == texture && d.width == 1280 && d.height == 720));
		assertEquals(5, calls);
		assertEquals(Arrays.asList("onFullAdShow", "showBanner"), platform.calls.subList(platform.calls.size() - 2, platform.calls.size()));
	}

	@Test
	public void homeAdOpensOnTapAndBackOrCloseDismissesIt() throws Exception {
		// Starting from adCount 1 with ads on, opening the menu finds an ad due and opens the
		// dialog without any showAd call.
		game.g().putInteger("adCount", 1);
		ads(true);
		MainMenuScreen menu = toMainMenu(); // the second opening shows the "Home" ad
		com.badlogic.gdx.t.b_2 stage = field(menu, "stage");
		AdDialog ad = field(stage, "adDialog");
		assertTrue(stage.isAdShowing());
		NamedButton image = field(ad, "adButton");
		assertEquals(1280, image.getWidth(), 0);
		assertEquals(720, image.getHeight(), 0);
		// Tapping the image logs the click with tag "Home", asks the platform to open the ad and
		// hide the banner, and removes the dialog from its parent.
		tap(image);
		assertTrue(log.toString().contains("click fullAd com.acme.game Home"));
		assertTrue(platform.calls.containsAll(Arrays.asList("openAd com.acme.game", "hideBanner")));
		assertNull(ad.getParent());
		assertFalse(stage.isAdShowing());

		// Two ways out of a showAdNow dialog, the back key and the close button, each run the
		// callback exactly once.
		stage.showAdNow(() -> calls++, "pause");
		key(Input.Keys.BACK); // back dismisses the ad before the exit dialog
		assertEquals(1, calls);
		assertNull(field(stage, "exitDialog"));
		stage.showAdNow(() -> calls++, "pause");
		tap((NamedButton) field(field(stage, "adDialog"), "closeButton"));
		assertEquals(2, calls);
		assertFalse(stage.isAdShowing());
		// With no ad left open, back now reaches the exit dialog.
		key(Input.Keys.BACK);
		assertTrue(((ExitDialog) field(stage, "exitDialog")).isFinished());
	}

	@Test
	public void exitDialogShowsTheCachedFullAdAndReportsItsClick() throws Exception {
		com.badlogic.gdx.t.b_2 stage = field(toMainMenu(), "stage");
		key(Input.Keys.BACK);
		ExitDialog exit = field(stage, "exitDialog");
		NamedButton image = find(exit, "com.acme.game");
		// Expected child order: two images, the more, exit and cancel buttons, the ad button named
		// after the full ad, and a final image.
		assertEquals(Arrays.asList("image", "image", "more", "exit", "cancel", "com.acme.game", "image"), names(exit));
		frames(1);
		Object texture = field(image, "texture");
		SpriteBatch.Draw d = ((SpriteBatch) stage.g()).draws.stream().filter(x -> x.region == texture).findFirst().get();
		assertEquals(640, d.x + d.width / 2, 0.01f); // fills the height between the buttons and the title
		// The image's top meets 720 minus the second child's height, and its bottom sits 10 above
		// the more button's top.
		assertEquals(720 - exit.M().get(1).getHeight(), d.y + d.height, 0.01f);
		assertEquals(find(exit, "more").getTop() + 10, d.y, 0.01f);
		tap(image);
		assertTrue(log.toString().contains("click fullAd com.acme.game exit"));
		assertEquals("openAd com.acme.game", platform.calls.get(platform.calls.size() - 1));
		assertTrue(exit.isFinished());
	}

	@Test
	public void iconRowShowsTheLeastShownIconsAndReportsClicks() throws Exception {
		byte[] png = Files.readAllBytes(new File("resource/adimages/com_acme_game.png").toPath());
		// Copies the bundled PNG under four names so all four ids pass the hasCachedImage check in
		// AdManager.a().
		for (String n : new String[] { "a_a", "b_b", "c_c", "d_d" })
			Files.write(new File(CACHE, n + ".png").toPath(), png);
		// Show counts become a 5, b 0 (unset), c 2 and d 1. AdManager.a sorts them ascending, so
		// the three-icon row takes b, d and c and leaves a out.
		game.g().a("iconAdListNew", "a.a:1#b.b:1#c.c:1#d.d:1").putInteger("a.a_showTimes_iconad", 5)
				.putInteger("c.c_showTimes_iconad", 2).putInteger("d.d_showTimes_iconad", 1);
		AdLoader.e();
		ads(true);
		com.badlogic.gdx.ads.IconAdRow row = field(toMainMenu(), "mainWidget");
		assertEquals(Arrays.asList("b.b", "image", "d.d", "image", "c.c", "image"), names(row));
		NamedButton second = find(row, "d.d");
		assertEquals(140, second.getY(), 0); // stacked upwards: 100 + spacing 40
		// built by the menu and rebuilt when it shows: two shows each
		assertEquals(2, game.g().getInteger("b.b_showTimes_iconad", 0));
		assertEquals(3, game.g().getInteger("d.d_showTimes_iconad", 0));
		assertEquals(4, game.g().getInteger("c.c_showTimes_iconad", 0));
		// a.a stays at 5 because it was not in the row.
		assertEquals(5, game.g().getInteger("a.a_showTimes_iconad", 0));
		tap(second);
		assertTrue(log.toString().contains("click iconAd d.d main"));
		assertEquals("openAd d.d", platform.calls.get(platform.calls.size() - 1));
		// After refresh the counts are a 0, b 2, d 3 and c 4, so the sorted row is a, b, d.
		game.g().putInteger("a.a_showTimes_iconad", 0);
		row.refresh();
		assertEquals(Arrays.asList("a.a", "image", "b.b", "image", "d.d", "image"), names(row));
	}
}
