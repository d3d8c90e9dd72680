package com.badlogic.gdx.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.d.ball.PowerBall;
import com.badlogic.gdx.d.ball.ShellType;
import com.badlogic.gdx.d.ball.SmallBall;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Issue 5: playing a level, on its GameScreen (LevelScreen stops at its ReviveDialog). */
public class PlayTest extends LevelStageBase {
	/** Centres of this frame's draws of an atlas region. */
	private List<String> drawn(String region) {
		play(1);
		List<String> r = new ArrayList<String>();
		for (m.Draw d : ((m) stage.g()).draws)
			if (d.region instanceof TextureAtlas.AtlasRegion && region.equals(((TextureAtlas.AtlasRegion) d.region).name))
				r.add(Math.round(d.x + d.width / 2) + "," + Math.round(d.y + d.height / 2));
		return r;
	}

	private String at(com.badlogic.gdx.i.a_2 c, int i) throws Exception {
		Array<Array<Float>> t = field(c, "trackPoints");
		return Math.round(t.get(i < 0 ? t.size + i : i).get(0)) + "," + Math.round(t.get(i < 0 ? t.size + i : i).get(1));
	}

	@Test
	public void levelJsonGivesTrackHolesSpotsChainsAndCannonMode() throws Exception {
		build(6); // two rails: two chains, each with its start and end hole
		com.badlogic.gdx.i.a_2[] chains = field(stage, "balls");
		assertEquals(2, chains.length);
		assertEquals(Arrays.asList(at(chains[0], 5), at(chains[1], 5)), drawn("worldst1"));
		assertEquals(Arrays.asList(at(chains[0], -6), at(chains[1], -6)), drawn("worldhole1"));
		build(1); // the track runs from the first rail point to the last, y flipped, about 2 px a step
		assertEquals("640,620", at(chain, -1));
		assertEquals(100, track.get(0).get(0), 2.5f);
		assertEquals(120, track.get(0).get(1), 2.5f);
		assertEquals(Arrays.asList("640,330"), drawn("shooter-di1"));
		build(5); // shootType 1: barrel fixed at -90 degrees, no spot
		assertEquals(-90f, stage.cannon.getRotation(), 0f);
		assertTrue(drawn("shooter-di1").isEmpty());
		build(4); // two pos: two spots, the cannon swings to the second and back before the balls start
		assertEquals(Arrays.asList("420,250", "860,250"), drawn("shooter-di1"));
		play(190);
		assertEquals(860, stage.cannon.getX(1), 0.5f);
		play(100);
		assertEquals(420, stage.cannon.getX(1), 0.5f);
	}

	@Test
	public void scoutsRunTheTrackThenTheChainRollsInUntilTheStop() throws Exception {
		build(1);
		Array<SmallBall> shots = field(chain, "shots");
		play(150);
		assertEquals(0, shots.size);
		play(60); // 2.7 s: the scouts set off with the path sound
		assertTrue(shots.size > 0 && playing("sound/path.mp3"));
		assertEquals(0, balls.size);
		stops("onBallsRolledIn", () -> play(600));
		assertNull(shots.get(0).getParent());
		assertArrayEquals(new int[] { 5, 29, 53, 77, 101, 125, 149, 173 }, indexes());
		assertEquals(23, (int) field(stage, "remainingBalls"));
		int full = com.badlogic.gdx.p.h.b().a("pro1").n();
		play(1);
		m.Draw bar = null;
		for (m.Draw d : ((m) stage.g()).draws)
			if (d.region == null && d.x == 377 && d.y == 655) bar = d;
		assertEquals((int) (full * 25 / 100f), bar.width, 0f); // 8 of 31 balls out
		assertTrue(stage.cannon.h());
		assertFalse(stage.playable); // settling would make it playable: the stop comes first
	}

	@Test
	public void aFiredBallJoinsTheChainWhereItHits() throws Exception {
		rollIn();
		colours(0, 1, 0, 1, 0, 1, 0, 1);
		PowerBall shot = shoot(2, 4);
		play(12);
		assertSame(shot, balls.get(5));
		assertArrayEquals(new int[] { 5, 29, 53, 77, 101, 125, 150, 174, 198 }, indexes());
		assertEquals(0, stage.score);
	}

	@Test
	public void threeOfAColourExplodeScoreAndTheGapCloses() throws Exception {
		rollIn();
		colours(0, 1, 2, 1, 1, 2, 0, 1);
		shoot(1, 4);
		play(12);
		assertEquals(6, balls.size);
		assertEquals(60, stage.score);
		List<Integer> popups = new ArrayList<Integer>();
		for (com.badlogic.gdx.r.a.b_2 a : stage.k().M())
			if (a instanceof com.badlogic.gdx.c.c_2) popups.add(field(a, "value"));
		assertEquals(Arrays.asList(10, 20, 30), popups);
		assertTrue(playing("sound/combo1.mp3"));
		assertEquals(1, chain.u()); // the streak ended at one: the balls that met are two 2s
		play(60); // the front part is pulled back onto the same colour
		int[] at = indexes();
		for (int i = 1; i < at.length; i++)
			assertEquals(24, at[i] - at[i - 1]);
		assertEquals(2, balls.get(3).getBallNumber());
	}

	@Test
	public void aSecondExplosionInTheStreakStopsAtComboBox() throws Exception {
		rollIn();
		colours(0, 1, 2, 1, 1, 2, 2, 0);
		shoot(1, 4);
		try {
			play(60);
			fail();
		} catch (GdxRuntimeException e) { // the three 2s met and exploded: combo 2 needs the blank region
			assertTrue(e.getMessage().startsWith("Couldn't load texture"));
			String trace = Arrays.toString(e.getStackTrace());
			assertTrue(trace.contains("ComboBox.<init>(ComboBox.java:23)") && trace.contains("GameScreen.showEffect"));
		}
		assertEquals(60, stage.score);
	}

	@Test
	public void theLevelSpawnsExactlyItsBallCount() throws Exception {
		rollIn();
		for (int i = 0; i < 700; i++)
			chain.h(); // the settle task's step
		assertFalse(stage.hasBallsLeft());
		assertEquals(31, balls.size);
		assertTrue(balls.peek().getIndex() < track.size - 27);
	}

	@Test
	public void anItemBallShowsItsIconCountsDownAndFiresItsSkill() throws Exception {
		rollIn();
		int target = GameScreen.targetScore;
		chain.b();
		PowerBall item = null;
		for (PowerBall b : balls)
			if (b.getItem() != ShellType.NOMARL) item = b;
		assertEquals(1, chain.c());
		assertEquals(2, item.M().size()); // ball and icon
		assertEquals(target + 100, GameScreen.targetScore);
		play(11 * 60);
		assertEquals(1, chain.c());
		play(90);
		assertEquals(ShellType.NOMARL, item.getItem());
		assertEquals(1, item.M().size());
		colours(0, 1, 2, 1, 1, 2, 0, 1);
		balls.get(4).setItem(ShellType.BOOM); // hitting it loads a bomb into the cannon
		shoot(1, 4);
		play(75); // after the bomb's 0.9 s flight to the barrel
		assertTrue(field(stage.cannon, "currentShell") instanceof com.badlogic.gdx.shot.BombEffect);
		assertTrue(stage.cannon.h());
		assertEquals(100 + 10 + 20, stage.score);
	}

	@Test
	public void theChestOpensWhenABallHitsItAndPaysCoins() throws Exception {
		rollIn();
		stage.placeTarget();
		GameScreen.openBoxCoins = 150; // from earlier chests: from 150 on a chest pays 12
		play(60);
		PowerBall b = new PowerBall(0);
		stage.b(b);
		b.setPosition(stage.target.getX(1), stage.target.getY(1), 1);
		assertTrue(chain.a(b, 0f));
		assertNull(b.getParent());
		assertTrue(stage.target.b());
		play(60);
		assertEquals(162, GameScreen.openBoxCoins);
		assertEquals(12, game.g().b("coins", 0));
	}

	/** A touch reaches the cannon only once playable; these are the cannon's own steps the touches call. */
	@Test
	public void theCannonTurnsToAPointLoadsTheNextBallAndSwaps() throws Exception {
		rollIn();
		stage.cannon.a(640, 90); // screen y down: straight above the cannon centre (640, 330)
		assertEquals(270f, stage.cannon.getRotation(), 0.01f);
		Object loaded = field(stage.cannon, "currentShell");
		PowerBall next = field(stage.cannon, "nextShell");
		assertSame(loaded, stage.cannon.f()); // fired: the next ball moves into the barrel
		assertSame(next, field(stage.cannon, "currentShell"));
		PowerBall queued = field(stage.cannon, "nextShell");
		assertNotSame(next, queued);
		next.setBallNumber(0);
		queued.setBallNumber(2);
		stage.cannon.c();
		assertEquals(2, next.getBallNumber());
		assertEquals(0, queued.getBallNumber());
	}
}
