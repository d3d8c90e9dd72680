package com.badlogic.gdx.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.GameTestBase;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.d.ball.PowerBall;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.utils.Array;
import java.util.Map;

/**
 * A level's GameScreen built and stepped as LevelScreen builds and renders it. LevelScreen itself
 * cannot be built (its ReviveDialog's CoinDialog asks for the blank region), so LevelScreen.instance
 * stays null and every read of it ends the job that makes it.
 */
public abstract class LevelStageBase extends GameTestBase {
	protected GameScreen stage;
	protected com.badlogic.gdx.i.a_2 chain;
	protected Array<PowerBall> balls;
	protected Array<Array<Float>> track;

	protected void build(int n) throws Exception {
		toMainMenu();
		stage = new GameScreen(LevelManager.getInstance().getLevel(1, n));
		stage.b(new com.badlogic.gdx.d.j());
		stage.b(new com.badlogic.gdx.d.h());
		stage.b(new com.badlogic.gdx.levelui.GameOverDialog());
		chain = ((com.badlogic.gdx.i.a_2[]) field(stage, "balls"))[0];
		balls = field(chain, "balls");
		track = field(chain, "trackPoints");
	}

	/** One LevelScreen frame: Timer tasks, then the stage drawn and acted. */
	protected void play(int frames) {
		for (int i = 0; i < frames; i++) {
			app.step();
			stage.a();
			stage.b();
		}
	}

	/** Level 1's scouts and roll-in (8 balls at track points 5, 29, ..., 173), up to the stop. */
	protected void rollIn() throws Exception {
		build(1);
		stops("onBallsRolledIn", () -> play(600));
	}

	/** The job ends where the named GameScreen method reads the null LevelScreen.instance. */
	protected static void stops(String method, Runnable r) {
		stops(method, "com.badlogic.gdx.game.LevelScreen.instance", r);
	}

	protected static void stops(String method, String isNull, Runnable r) {
		try {
			r.run();
			fail("ran past " + isNull);
		} catch (NullPointerException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("\"" + isNull + "\" is null"));
			assertEquals(method, e.getStackTrace()[0].getMethodName());
		}
	}

	protected void colours(int... c) {
		for (int i = 0; i < c.length; i++) balls.get(i).setBallNumber(c[i]);
	}

	/** A ball of the colour, added as fireBall adds it, hitting the chain halfway past chain ball k. */
	protected PowerBall shoot(int colour, int k) {
		PowerBall b = new PowerBall(colour);
		stage.b(b);
		Array<Float> p = track.get(balls.get(k).getIndex() + 12);
		b.setPosition(p.get(0), p.get(1), 1);
		assertTrue(chain.a(b, 0f));
		return b;
	}

	protected boolean playing(String sound) throws Exception {
		Map<String, Sound> sounds = field(com.badlogic.gdx.p.g.a(), "soundMap");
		return sounds.get(sound).playing;
	}

	protected int[] indexes() {
		int[] r = new int[balls.size];
		for (int i = 0; i < r.length; i++) r[i] = balls.get(i).getIndex();
		return r;
	}
}
