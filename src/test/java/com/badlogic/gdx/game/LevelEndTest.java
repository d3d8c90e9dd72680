/*
 * Plays level 1 to its end states using the base class's frame stepping and taps, then checks the
 * dialogs and the saved progress. win empties the chain, sets a score, completes the level and
 * returns the coins added. untilButtons steps up to 600 frames and lose up to 6000 frames, each
 * until its dialog appears. The dialogs are reached through static instance fields, so each test
 * sees the ones its current level opened.
 */
package com.badlogic.gdx.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.d.ball.PowerBall;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.levelui.GameOverDialog;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

/** Winning, losing and pausing a level on its screen, and the progress they save. */
public class LevelEndTest extends LevelTestBase {
	com.badlogic.gdx.levelui.WinDialog winDialog() {
		return com.badlogic.gdx.levelui.WinDialog.instance;
	}

	com.badlogic.gdx.levelui.ReviveDialog reviveDialog() {
		return com.badlogic.gdx.levelui.ReviveDialog.instance;
	}

	/** The chain emptied (onFallFinished, as the last explosion calls it), then the score: the coins won. */
	private int win(int score) {
		// The coins stored before completion are subtracted at the end, so the result counts only
		// what this win added.
		int coins = game.g().b("coins", 0);
		stage.onFallFinished();
		// The score is set after the chain empties and before completeLevel, so completeLevel
		// grades this value.
		stage.score = score;
		stage.completeLevel();
		return game.g().b("coins", 0) - coins;
	}

	/** The win dialog's stars come one by one, then its buttons show. */
	private void untilButtons() throws Exception {
		for (int i = 0; i < 600 && !(winDialog().p() && ((Actor) field(winDialog(), "nextButton")).p()); i++)
			frames(1);
	}

	/** Nothing fired: the chain reaches the end hole and the revive dialog counts down. */
	private void lose() {
		// The assertion fails the test if 6000 frames pass and the revive dialog never appears.
		for (int i = 0; i < 6000 && !reviveDialog().e(); i++)
			frames(1);
		assertTrue(reviveDialog().e());
	}

	private void tapIn(Object dialog, String button) throws Exception {
		tap(field(dialog, button));
	}

	@Test
	public void clearingTheChainWinsSavesProgressAndTheWinDialogOpensTheNextLevel() throws Exception {
		// The handler runs on the server's own thread while the test polls, so the list has to
		// take concurrent access.
		final List<String> got = new CopyOnWriteArrayList<String>();
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			// The handler answers 200 with no body (length -1) and then records the URI. A request
			// sent through a proxy carries the full absolute URL, which is why a whole address is
			// expected below.
			x.sendResponseHeaders(200, -1);
			x.close();
			got.add(x.getRequestURI().toString());
		});
		server.start();
		// The JDK's URL connections read these properties, so plain HTTP requests go to this local
		// server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			rollIn();
			// Waits until every ball of the level has entered, so the one-colour explosion empties
			// the whole chain.
			while (stage.hasBallsLeft())
				frames(1);
			for (PowerBall b : balls)
				b.setBallNumber(0);
			shoot(0, balls.size - 1); // the whole chain is one colour: it explodes
			seconds(0.5f);
			assertEquals(0, balls.size);
			assertFalse(stage.playable);
			while (game.g().b("1_star_1", 0) == 0)
				frames(1); // the rest of the track scores, then the level completes
			// The expected request carries world 1, level 1, the final score, 3 stars, the target
			// score and 30 reward coins, matching the saved values checked afterwards.
			String stats = "http://stats.example/stst.jsp?app=marbleblast&wd=1&lv=1&comboTimes=0&maxCobom=1&score="
					+ stage.score + "&star=3&targetScore=" + GameScreen.targetScore + "&rewardcoins=30&openboxcoins=0";
			// Polls up to 100 times at 50 ms, about 5 s, since the request can reach the server
			// after the frame that completed the level.
			for (int i = 0; i < 100 && !got.contains(stats); i++)
				Thread.sleep(50);
			assertTrue(got.contains(stats));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
		// Three stars pay 30 coins at 10 per star, as the star test shows. Key 11 holds the score,
		// and level 2 is now unlocked.
		assertEquals(3, game.g().b("1_star_1", 0));
		assertEquals(stage.score, game.g().b("11", 0));
		assertTrue(game.g().b("1_completed_1", false));
		assertFalse(game.g().b("1_lock_2", true));
		assertEquals(30, game.g().b("coins", 0));
		assertTrue(platform.calls.contains("event world1_level1"));
		seconds(0.6f); // the pass sound, then the dialog
		assertTrue(playing("sound/gamepass.mp3"));
		assertTrue(winDialog().p());
		// When the dialog first shows, the next button is still hidden while the first star effect
		// is already on.
		assertFalse(((Actor) field(winDialog(), "nextButton")).p());
		assertTrue(((Actor) field(winDialog(), "starEffect1")).p());
		untilButtons();
		assertTrue(((Actor) field(winDialog(), "starEffect3")).p());
		assertEquals("X 30", field(field(winDialog(), "coinLabel"), "a"));
		// Next opens level 2 on a new screen, so opened reads its parts again.
		tapIn(winDialog(), "nextButton");
		opened();
		assertEquals(2, stage.level.getLevel());
	}

	@Test
	public void theWinDialogsRetryAndMenu() throws Exception {
		rollIn();
		win(0);
		untilButtons();
		LevelScreen before = screen;
		// Retry builds a new screen for the same level, hence the assertNotSame check and the
		// fresh call to opened.
		tapIn(winDialog(), "retryButton");

		opened();
		assertNotSame(before, screen);
		assertEquals(1, stage.level.getLevel());
		untilPlayable();
		win(0);
		untilButtons();
		tapIn(winDialog(), "menuButton");
		assertTrue(game.getScreen() instanceof LevelSelectScreen);
	}

	@Test
	public void starsComeFrom70And90PercentOfTheTargetScore() throws Exception {
		// Each pair is a score and its stars for a target of 1000. 699 gives 1, 700 gives 2, 899
		// gives 2 and 900 gives 3, so the 70% and 90% marks count as reached. Coins are 10 per
		// star.
		for (int[] c : new int[][] { { 699, 1 }, { 700, 2 }, { 899, 2 }, { 900, 3 } }) {
			rollIn();
			GameScreen.targetScore = 1000;
			assertEquals(10 * c[1], win(c[0]));
			assertEquals(c[1], stage.level.getStars());
		}
		// Each rollIn relaunches on the same saved data, and the best of the four runs, 900, is
		// kept.
		assertEquals(900, stage.level.getBestScore());
	}

	@Test
	public void progressSurvivesARestart() throws Exception {
		rollIn();
		GameScreen.targetScore = 1000;
		// 750 of 1000 is 75%, between the two marks, so it earns two stars and 20 coins.
		win(750);
		launch();
		toMainMenu(); // the menu loads the saved progress
		LevelManager levels = LevelManager.getInstance();
		assertEquals(2, levels.getLevel(1, 1).getStars());
		assertEquals(750, levels.getLevel(1, 1).getBestScore());
		assertTrue(levels.getLevel(1, 1).isEnabled());
		// Winning level 1 unlocks only level 2; level 3 stays locked.
		assertFalse(levels.getLevel(1, 2).isLocked());
		assertTrue(levels.getLevel(1, 3).isLocked());
		assertEquals(20, game.g().b("coins", 0));
	}

	@Test
	public void theReviveCountdownRunsFromFiveThenTheGameOverDialogsRetryAndMenu() throws Exception {
		rollIn();
		lose();
		assertFalse(stage.playable);
		assertFalse(((Actor) field(reviveDialog(), "freeReviveButton")).p()); // no rewarded ad ready
		List<Integer> shown = new ArrayList<Integer>();
		// A value is added only when it differs from the last one, so the list holds the sequence
		// shown rather than one entry per frame.
		while (reviveDialog().e()) {
			frames(1);
			int n = field(field(reviveDialog(), "countdownLabel"), "value");
			if (shown.isEmpty() || shown.get(shown.size() - 1) != n) shown.add(n);
		}
		assertEquals(java.util.Arrays.asList(5, 4, 3, 2, 1), shown);
		// One frame after the revive dialog closes, the game-over dialog and its sound are on.
		frames(1);
		assertTrue(GameOverDialog.instance.p());
		assertTrue(playing("sound/gameover.mp3"));
		tapIn(GameOverDialog.instance, "retryButton");
		opened();
		assertEquals(1, stage.level.getLevel());
		// The retried level is lost again, this time to check the close button.
		lose();
		tapIn(reviveDialog(), "closeButton"); // giving up ends the level at once
		assertTrue(GameOverDialog.instance.p());
		tapIn(GameOverDialog.instance, "menuButton");
		assertTrue(game.getScreen() instanceof LevelSelectScreen);
	}

	@Test
	public void aCoinReviveNeeds1200CoinsWhichTheCoinBoxsShopSells() throws Exception {
		// 1000 coins is under the 1200 a coin revive costs, so the first try only shows a message
		// and leaves the dialog open.
		game.g().putInteger("coins", 1000).flush();
		rollIn();
		lose();
		tapIn(reviveDialog(), "coinReviveButton");
		assertTrue(texts(stage).contains("Need more coins!"));
		assertTrue(reviveDialog().e());
		tap(field(field(reviveDialog(), "infoPanel"), "actionButton")); // the coin box's button
		com.badlogic.gdx.levelui.ShopDialog shop = field(screen, "toolBar");
		assertTrue(shop.e());
		assertEquals(4, ((com.badlogic.gdx.scenes.scene2d.Group) field(shop, "itemTable")).M().size()); // coins tab
		int at = field(field(reviveDialog(), "countdownLabel"), "value");
		platform.setPaying(true);
		tap(find((com.badlogic.gdx.scenes.scene2d.Group) ((com.badlogic.gdx.scenes.scene2d.Group) field(shop, "itemTable")).M().get(0), "buyBtn"));
		seconds(2); // the countdown holds while the shop is open
		assertEquals(at, (int) field(field(reviveDialog(), "countdownLabel"), "value"));
		// With paying turned on, the first coin pack adds 1100: 1000 becomes 2100.
		assertEquals(2100, game.g().b("coins", 0));
		tap(find(shop, "close"));
		tapIn(reviveDialog(), "coinReviveButton");
		assertFalse(reviveDialog().e());
		// The revive takes 1200: 2100 - 1200 = 900.
		assertEquals(900, game.g().b("coins", 0));
		assertTrue(platform.calls.contains("event reviveLevelCoin1"));
		seconds(2); // the chain that ran into the end hole comes back out to the first half, and play goes on
		// More than 8 balls, with the last one before the track's halfway index, shows the chain
		// was pushed back.
		assertTrue(balls.size > 8 && balls.peek().getIndex() < track.size / 2);
		assertTrue(stage.playable);
	}

	@Test
	public void aFreeReviveComesFromARewardedAd() throws Exception {
		rollIn();
		// With an ad ready, the free revive button shows, and tapping it records the ad call and
		// the revive event.
		platform.setRewardReady(true);
		lose();
		assertTrue(((Actor) field(reviveDialog(), "freeReviveButton")).p());
		tapIn(reviveDialog(), "freeReviveButton");
		assertTrue(platform.calls.contains("showRewardedAd revive"));
		assertFalse(reviveDialog().e());
		assertTrue(platform.calls.contains("event reviveLevelAd1"));
		untilPlayable();
		assertFalse(GameOverDialog.instance.p());
	}

	@Test
	public void thePauseButtonAndTheBackKeyPauseAndResumeAndThePauseMenuLeaves() throws Exception {
		rollIn();
		tap(field(screen, "pauseButton"));
		assertTrue(stage.isPaused());
		assertTrue(com.badlogic.gdx.levelui.PauseDialog.instance.p());
		assertTrue(platform.calls.contains("event pauseGame"));
		// The front ball's track index is sampled before and after a second to show the chain
		// stops only while paused.
		int at = balls.peek().getIndex();
		seconds(1);
		assertEquals(at, balls.peek().getIndex()); // the chain holds
		tapIn(com.badlogic.gdx.levelui.PauseDialog.instance, "nextButton"); // resume
		assertFalse(stage.isPaused());
		assertFalse(com.badlogic.gdx.levelui.PauseDialog.instance.p());
		seconds(1);
		assertTrue(balls.peek().getIndex() > at);
		stage.activateFast(); // a fast item's 5 s, counted down 0.03 every 0.03 s
		key(Input.Keys.BACK);
		assertTrue(stage.isPaused() && com.badlogic.gdx.levelui.PauseDialog.instance.p());
		frames(2);
		key(Input.Keys.BACK);
		assertFalse(stage.isPaused() || com.badlogic.gdx.levelui.PauseDialog.instance.p());
		float fast = stage.fastTimer;
		seconds(1);
		// The expected drop is 0.9 with a 0.1 tolerance, so anything from 0.8 to 1.0 over one
		// second passes.
		assertEquals(fast - 0.9f, stage.fastTimer, 0.1f); // at the same pace after the pause
		// Escape opens the pause dialog just as back does, and its menu button leaves to level
		// select.
		key(Input.Keys.ESCAPE);
		tapIn(com.badlogic.gdx.levelui.PauseDialog.instance, "menuButton");
		assertTrue(game.getScreen() instanceof LevelSelectScreen);
	}
}
