package com.badlogic.gdx.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.GameApp;
import com.badlogic.gdx.backends.desktop.DesktopApplication;
import com.badlogic.gdx.d.ball.SmallBall;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

/** Issue 6: winning, losing, pausing and saved progress, on the level's GameScreen. */
public class LevelEndTest extends LevelStageBase {
	/** The chain emptied: onFallFinished (it stops at the settle task the roll-in never made), then the score. */
	private int win(int score) {
		stops("onFallFinished", "this.settleTask", stage::onFallFinished);
		int coins = game.g().b("coins", 0);
		stage.score = score;
		stage.completeLevel();
		return game.g().b("coins", 0) - coins;
	}

	@Test
	public void winningScoresSavesUnlocksReportsThenStopsAtTheWinDialog() throws Exception {
		build(1);
		final List<String> got = new CopyOnWriteArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			x.sendResponseHeaders(200, -1);
			x.close();
			got.add(x.getRequestURI().toString());
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			int target = GameScreen.targetScore;
			assertEquals(30, win(target));
			for (int i = 0; i < 100 && got.isEmpty(); i++)
				Thread.sleep(50);
			assertEquals(Arrays.asList("http://stats.example/stst.jsp?app=marbleblast&wd=1&lv=1&comboTimes=0&maxCobom=0&score="
					+ target + "&star=3&targetScore=" + target + "&rewardcoins=30&openboxcoins=0"), got);
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
		assertEquals(3, game.g().b("1_star_1", 0));
		assertEquals(GameScreen.targetScore, game.g().b("11", 0));
		assertTrue(game.g().b("1_completed_1", false));
		assertFalse(game.g().b("1_lock_2", true));
		assertTrue(platform.calls.contains("event world1_level1"));
		com.badlogic.gdx.d.h dialog = com.badlogic.gdx.d.h.instance;
		stops("showWin", () -> play(40)); // 0.5 s later: pass sound, then the dialog asks LevelScreen for its ad
		assertTrue(playing("sound/gamepass.mp3"));
		assertEquals("X 30", field(field(dialog, "coinLabel"), "a"));
	}

	@Test
	public void starsComeFrom70And90PercentOfTheTargetScore() throws Exception {
		build(1);
		for (int[] c : new int[][] { { 699, 1 }, { 700, 2 }, { 899, 2 }, { 900, 3 } }) {
			stage = new GameScreen(stage.level); // a retry builds a new GameScreen
			GameScreen.targetScore = 1000;
			assertEquals(10 * c[1], win(c[0]));
			assertEquals(c[1], stage.level.getStars());
		}
		assertEquals(900, stage.level.getBestScore());
	}

	@Test
	public void progressSurvivesARestart() throws Exception {
		build(1);
		GameScreen.targetScore = 1000;
		win(750);
		Field f = LevelManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		game = new GameApp(platform);
		app = new DesktopApplication(game);
		toMainMenu(); // the menu loads the saved progress
		LevelManager levels = LevelManager.getInstance();
		assertEquals(2, levels.getLevel(1, 1).getStars());
		assertEquals(750, levels.getLevel(1, 1).getBestScore());
		assertTrue(levels.getLevel(1, 1).isEnabled());
		assertFalse(levels.getLevel(1, 2).isLocked());
		assertTrue(levels.getLevel(1, 3).isLocked());
		assertEquals(20, game.g().b("coins", 0));
	}

	@Test
	public void aChainAtTheEndStopsWhereItLocksAndTheLoseDialogsStop() throws Exception {
		rollIn();
		stops("lockBalls", () -> {
			for (int i = 0; i < 2000; i++)
				chain.h(); // the settle task's step
		});
		assertTrue(balls.peek().getIndex() >= track.size - 27);
		stops("gameOver", stage::gameOver);
		assertNull(((com.badlogic.gdx.r.a.b_2) field(stage.cannon, "currentShell")).getParent());
		stops("showPopup", com.badlogic.gdx.levelui.GameOverDialog.instance::showPopup);
		try {
			new com.badlogic.gdx.d.k(new com.badlogic.gdx.levelui.ShopDialog());
			fail();
		} catch (GdxRuntimeException e) {
			assertTrue(Arrays.toString(e.getStackTrace()).contains("CoinDialog.<init>(CoinDialog.java:39)"));
		}
	}

	@Test
	public void pausingHoldsTheScoutsThenResumeAndTheDialogStop() throws Exception {
		build(1);
		play(210);
		Array<SmallBall> shots = field(chain, "shots");
		stops("showPopup", com.badlogic.gdx.d.j.instance::showPopup);
		stops("pause", () -> stage.pause(false));
		assertTrue(stage.isPaused());
		int at = shots.get(0).getIndex();
		play(60);
		assertEquals(at, shots.get(0).getIndex());
		assertTrue((Boolean) field(stage, "waitPending"));
		stops("resume", stage::resume);
		assertFalse(stage.isPaused());
	}
}
