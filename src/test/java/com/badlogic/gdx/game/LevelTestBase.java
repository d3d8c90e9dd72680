package com.badlogic.gdx.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.GameTestBase;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.d.ball.PowerBall;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import java.util.Map;

/** A level opened as a user opens it: main menu, Play, its button on the level select screen. */
public abstract class LevelTestBase extends GameTestBase {
	protected LevelScreen screen;
	protected GameScreen stage;
	protected com.badlogic.gdx.i.a_2 chain;
	protected Array<PowerBall> balls;
	protected Array<Array<Float>> track;

	/** Opens level n of world 1 (unlocked first, as winning the one before leaves it) on a fresh launch. */
	protected void open(int n) throws Exception {
		// Flushed before launch so that the fresh launch reads the level as unlocked.
		game.g().putBoolean("1_lock_" + n, false).flush();
		launch();
		// The buttons are in level order, so level n is at index n − 1.
		tap(((Array<Actor>) field(toLevelSelect(), "levelButtons")).get(n - 1));
		opened();
	}

	/** Reads the parts of the level screen now showing. */
	protected void opened() throws Exception {
		screen = (LevelScreen) game.getScreen();
		stage = screen.stage;
		// Only the first chain is read; levels with more rails have more chains.
		chain = ((com.badlogic.gdx.i.a_2[]) field(stage, "balls"))[0];
		balls = field(chain, "balls");
		track = field(chain, "trackPoints");
	}

	/** Level 1 from its opening until the chain has rolled in and settled. */
	protected void rollIn() throws Exception {
		open(1);
		untilPlayable();
	}

	protected void untilPlayable() {
		for (int i = 0; i < 900 && !stage.playable; i++)
			frames(1);
		assertTrue(stage.playable);
	}

	/** Colours the chain from its last ball on; returns those balls (new ones join behind them). */
	protected PowerBall[] colours(int... c) {
		PowerBall[] r = new PowerBall[c.length];
		// Index 0 is the back of the chain. Track indices rise toward the front, so gaps() are
		// positive.
		for (int i = 0; i < c.length; i++) (r[i] = balls.get(i)).setBallNumber(c[i]);
		return r;
	}

	/** The ball in the cannon's barrel, given the colour. */
	protected PowerBall load(int colour) throws Exception {
		PowerBall b = field(stage.cannon, "currentShell");
		b.setBallNumber(colour);
		return b;
	}

	/** A ball of the colour, added as fireBall adds it, hitting the chain halfway past chain ball k. */
	protected PowerBall shoot(int colour, int k) {
		PowerBall b = new PowerBall(colour);
		stage.b(b);
		// Chain balls sit 24 track points apart, so 12 past ball k is halfway to the next one. For
		// the front ball near the end hole this index can pass the end of the track and throw.
		Array<Float> p = track.get(balls.get(k).getIndex() + 12);
		b.setPosition(p.get(0), p.get(1), 1);
		assertTrue(chain.a(b, 0f));
		return b;
	}

	protected boolean playing(String sound) throws Exception {
		Map<String, Sound> sounds = field(com.badlogic.gdx.assets.AudioManager.getInstance(), "soundMap");
		// A sound missing from the map gives null and a NullPointerException here.
		return sounds.get(sound).playing;
	}

	/** Spacing of each chain ball from the one before. */
	protected int[] gaps() {
		// Needs at least one ball; an empty chain makes a negative array size.
		int[] r = new int[balls.size - 1];
		for (int i = 1; i < balls.size; i++) r[i - 1] = balls.get(i).getIndex() - balls.get(i - 1).getIndex();
		return r;
	}
}
