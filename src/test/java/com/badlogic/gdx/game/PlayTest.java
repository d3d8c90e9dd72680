package com.badlogic.gdx.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.d.ball.PowerBall;
import com.badlogic.gdx.d.ball.ShellType;
import com.badlogic.gdx.d.ball.SmallBall;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.levelui.ComboBox;
import com.badlogic.gdx.levelui.PathZone;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Playing a level on its screen: the roll-in, aiming and firing, matches, combos, items and the chest. */
public class PlayTest extends LevelTestBase {
	/** Centres of the next frame's draws of an atlas region. */
	private List<String> centres(String region) {
		// The draws are read after one more frame, so they show the state one frame on.
		frames(1);
		List<String> r = new ArrayList<String>();
		for (SpriteBatch.Draw d : ((SpriteBatch) stage.g()).draws)
			if (d.region instanceof TextureAtlas.AtlasRegion && region.equals(((TextureAtlas.AtlasRegion) d.region).name))
				r.add(Math.round(d.x + d.width / 2) + "," + Math.round(d.y + d.height / 2));
		return r;
	}

	private String at(com.badlogic.gdx.i.a_2 c, int i) throws Exception {
		Array<Array<Float>> t = field(c, "trackPoints");
		// A negative i counts from the end: −1 is the last track point, −6 the sixth from last.
		return Math.round(t.get(i < 0 ? t.size + i : i).get(0)) + "," + Math.round(t.get(i < 0 ? t.size + i : i).get(1));
	}

	private List<Integer> popups() throws Exception {
		List<Integer> r = new ArrayList<Integer>();
		for (Actor a : stage.k().M())
			if (a instanceof com.badlogic.gdx.widgets.IntegerLabel) r.add(field(a, "value"));
		return r;
	}

	@Test
	public void levelJsonGivesTrackHolesSpotsChainsAndCannonMode() throws Exception {
		open(6); // two rails: two chains, each with its start and end hole
		com.badlogic.gdx.i.a_2[] chains = field(stage, "balls");
		assertEquals(2, chains.length);
		// Start holes are drawn at each chain's track point 5, and end holes at the sixth from
		// last.
		assertEquals(Arrays.asList(at(chains[0], 5), at(chains[1], 5)), centres("worldst1"));
		assertEquals(Arrays.asList(at(chains[0], -6), at(chains[1], -6)), centres("worldhole1"));
		open(1); // the track runs from the first rail point to the last, y flipped, about 2 px a step
		assertEquals("640,620", at(chain, -1));
		// A tolerance of 2.5 allows for the track's steps of about 2 px.
		assertEquals(100, track.get(0).get(0), 2.5f);
		assertEquals(120, track.get(0).get(1), 2.5f);
		assertEquals(Arrays.asList("640,330"), centres("shooter-di1"));
		open(5); // shootType 1: barrel fixed at -90 degrees, no spot
		assertEquals(-90f, stage.cannon.getRotation(), 0f);
		assertTrue(centres("shooter-di1").isEmpty());
		open(4); // two pos: two spots, the cannon swings to the second and back before the balls start
		assertEquals(Arrays.asList("420,250", "860,250"), centres("shooter-di1"));
		// After 188 frames the cannon is at the second spot, and 100 frames later it is back at
		// the first.
		frames(188);
		assertEquals(860, stage.cannon.getX(1), 0.5f);
		frames(100);
		assertEquals(420, stage.cannon.getX(1), 0.5f);
	}

	@Test
	public void theDoorsOpenScoutsRunTheTrackThenTheChainRollsInAndTheLevelIsPlayable() throws Exception {
		open(1);
		Array<SmallBall> shots = field(chain, "shots");
		frames(1);
		List<String> drawn = drawn(stage);
		assertTrue(drawn.containsAll(Arrays.asList("world1bg", "hou-zuo", "hou-you", "zhong-zuo", "zhong-you", "qian-zuo", "qian-you")));
		assertEquals(Touchable.disabled, field(field(screen, "toolSlot0"), "touchable"));
		// Nothing sets off before 2.6 s.
		seconds(2.6f);
		assertEquals(0, shots.size);
		seconds(1); // 2.7 s: the scouts set off with the path sound; the door panels have slid away
		assertTrue(shots.size > 0 && playing("sound/path.mp3"));
		assertFalse(drawn(stage).contains("qian-zuo"));
		assertEquals(0, balls.size);
		while (balls.size < 8 || stage.cannon.h() == false) frames(1); // the scouts are gone, the chain rolls in
		assertNull(shots.get(0).getParent());
		// 31 balls in the level, 8 rolled in: 23 left.
		assertEquals(23, (int) field(stage, "remainingBalls"));
		assertFalse(stage.playable);
		seconds(0.5f);
		assertTrue(stage.playable);
		assertFalse(drawn(stage).contains("hou-zuo")); // the last door panels are gone too
		assertEquals(Touchable.enabled, field(field(screen, "toolSlot0"), "touchable"));
		// Eight balls give seven gaps, all at the 24-point spacing.
		assertArrayEquals(new int[] { 24, 24, 24, 24, 24, 24, 24 }, gaps());
		int full = com.badlogic.gdx.assets.AssetCache2.getInstance().getRegion("pro1").n();
		SpriteBatch.Draw bar = null;
		for (SpriteBatch.Draw d : ((SpriteBatch) stage.g()).draws)
			if (d.region == null && d.x == 377 && d.y == 655) bar = d;
		// 8 of 31 is 25.8%, which the bar shows as 25% of its full width, cast to int.
		assertEquals((int) (full * 25 / 100f), bar.width, 0f); // 8 of 31 balls out
	}

	@Test
	public void aTouchAimsFiresAndTheBallJoinsTheChainWhereItHits() throws Exception {
		rollIn();
		PowerBall[] c = colours(0, 1, 0, 1, 0, 1, 0, 1);
		PowerBall next = field(stage.cannon, "nextShell");
		int target = GameScreen.targetScore;
		PowerBall shot = load(2);
		Vector2 p = c[7].localToStageCoordinates(new Vector2(24, 24));
		touch(p.x, p.y); // on the front ball, in the open from the cannon at (640, 330)
		assertTrue(playing("sound/shoot.mp3"));
		assertSame(next, field(stage.cannon, "currentShell")); // the next ball moved into the barrel
		assertEquals(target + GameScreen.pointsPerBall, GameScreen.targetScore);
		// The angle is atan2 of the cannon minus the touch point, in degrees, with the cannon at
		// (640, 330).
		assertEquals(Math.toDegrees(Math.atan2(330 - p.y, 640 - p.x)), stage.cannon.getRotation(), 0.1); // turned to the touch
		seconds(1);
		// One place further on in the array is 24 track points further on.
		assertEquals(balls.indexOf(c[7], true) + 1, balls.indexOf(shot, true)); // joined just ahead of it
		assertEquals(24, shot.getIndex() - c[7].getIndex());
		// A ball that joins without a match scores nothing.
		assertEquals(0, stage.score);
		// a touch on the cannon swaps the loaded and the next ball
		PowerBall loaded = load(0);
		((PowerBall) field(stage.cannon, "nextShell")).setBallNumber(2);
		// A touch on the cannon's centre swaps the balls instead of firing.
		touch(stage.cannon.getX(1), stage.cannon.getY(1));
		assertEquals(2, loaded.getBallNumber());
		assertEquals(0, ((PowerBall) field(stage.cannon, "nextShell")).getBallNumber());
		assertSame(loaded, field(stage.cannon, "currentShell"));
	}

	@Test
	public void threeOfAColourExplodeScoreAndTheGapCloses() throws Exception {
		rollIn();
		PowerBall[] c = colours(0, 1, 2, 1, 1, 2, 0, 1);
		// The shot completes three 1s (c[3], c[4] and itself), which score 10, 20 and 30, a total
		// of 60.
		PowerBall shot = shoot(1, 4);
		seconds(0.5f);
		for (PowerBall gone : new PowerBall[] { c[3], c[4], shot })
			assertFalse(balls.contains(gone, true));
		assertEquals(60, stage.score);
		assertEquals(Arrays.asList(10, 20, 30), popups());
		assertTrue(playing("sound/combo1.mp3"));
		assertEquals(1, chain.u()); // the streak ended at one: the balls that met are two 2s
		seconds(1); // the front part is pulled back onto the same colour
		// c[3] and c[4] are gone, so c[2] and c[5] close up to the usual 24.
		assertEquals(24, c[5].getIndex() - c[2].getIndex());
		assertEquals(24, c[6].getIndex() - c[5].getIndex());
	}

	@Test
	public void aStreakShowsTheComboPopupAndPlaysItsSound() throws Exception {
		rollIn();
		PowerBall[] c = colours(0, 1, 2, 1, 1, 2, 2, 0);
		shoot(1, 4); // the 1s explode, the three 2s meet and explode as the streak's second
		ComboBox box = null;
		// Waits at most 120 frames for the combo popup.
		for (int i = 0; i < 120 && box == null; i++) {
			frames(1);
			for (Actor a : stage.k().M())
				if (a instanceof ComboBox) box = (ComboBox) a;
		}
		assertEquals(2, (int) field(box, "frameIndex"));
		assertTrue(playing("sound/combo2.mp3"));
		frames(1);
		SpriteBatch.Draw digit = null;
		for (SpriteBatch.Draw d : ((SpriteBatch) stage.g()).draws)
			if (d.region != null && !(d.region instanceof TextureAtlas.AtlasRegion) && d.region.n() == 60 && d.region.o() == 90)
				digit = d;
		assertEquals(120, digit.region.l()); // the sheet's third cell: "2"
		// 60 for the 1s, then 120 for the three 2s.
		assertEquals(60 + 120, stage.score);
		for (PowerBall gone : new PowerBall[] { c[2], c[5], c[6] })
			assertFalse(balls.contains(gone, true));
		assertEquals(1, chain.v()); // one streak reached two
		assertEquals(2, chain.u());
	}

	@Test
	public void theLevelSpawnsExactlyItsBallCount() throws Exception {
		rollIn();
		while (stage.hasBallsLeft())
			frames(1);
		// 31 is the level's ball count, and two more seconds add none.
		assertEquals(31, balls.size);
		seconds(2);
		assertEquals(31, balls.size);
		assertTrue(balls.peek().getIndex() < track.size - 27);
	}

	@Test
	public void anItemBallShowsItsIconCountsDownAndFiresItsSkill() throws Exception {
		rollIn();
		int target = GameScreen.targetScore;
		stage.swayTimerX = 0; // the aim task's timer ran out: it turns one ball into an item ball
		while (chain.c() == 0) frames(1);
		// Set high again so that no second item ball is made during the test.
		stage.swayTimerX = 1000;
		PowerBall item = null;
		for (PowerBall b : balls)
			if (b.getItem() != ShellType.NOMARL) item = b;
		assertEquals(2, item.M().size()); // ball and icon
		assertEquals(target + 100, GameScreen.targetScore);
		// The item ball is still there after 11 s and gone by 12.5 s.
		seconds(11);
		assertEquals(1, chain.c());
		seconds(1.5f);
		assertEquals(ShellType.NOMARL, item.getItem());
		assertEquals(1, item.M().size());
		colours(0, 1, 2, 1, 1, 2, 0, 1)[4].setItem(ShellType.BOOM); // hitting it loads a bomb into the cannon
		shoot(1, 4);
		seconds(1.5f); // after the bomb's 0.9 s flight to the barrel
		assertTrue(field(stage.cannon, "currentShell") instanceof com.badlogic.gdx.shot.BombEffect);
		assertTrue(stage.cannon.h());
		assertEquals(100 + 10 + 20, stage.score);
	}

	@Test
	public void theChestOpensWhenABallHitsItAndPaysCoins() throws Exception {
		rollIn();
		stage.placeTarget();
		GameScreen.openBoxCoins = 150; // from earlier chests: from 150 on a chest pays 12
		seconds(1);
		PowerBall b = new PowerBall(0);
		stage.b(b);
		b.setPosition(stage.target.getX(1), stage.target.getY(1), 1);
		assertTrue(chain.a(b, 0f));
		assertNull(b.getParent());
		assertTrue(stage.target.b());
		seconds(1);
		// 150 + 12 = 162, and the 12 coins are saved.
		assertEquals(162, GameScreen.openBoxCoins);
		assertEquals(12, game.g().b("coins", 0));
		stage.swayTimerY = 1000; // no chest of the aim task's meanwhile
		stage.placeTarget(); // one opened just before its 10 s run out pays too
		// 9.5 s of the chest's 10 s pass before the hit.
		seconds(9.5f);
		b = new PowerBall(0);
		stage.b(b);
		b.setPosition(stage.target.getX(1), stage.target.getY(1), 1);
		assertTrue(chain.a(b, 0f));
		seconds(1);
		// The second chest pays 12 more, for a total of 24.
		assertEquals(24, game.g().b("coins", 0));
	}

	@Test
	public void aLayoutFileGivesTheLevelItsZones() throws Exception {
		File layout = new File("resource/paths/layout1");
		// One zone over the track's start: a bridge over points 0..40, then a cell whose type defaults to 1.
		Files.write(layout.toPath(), "worldst1,100,120,0;0,40,2;41,80".getBytes());
		// Deleted in finally so that other tests open level 1 with no layout file; open has
		// already read it by then.
		try {
			open(1);
		} finally {
			layout.delete();
		}
		Array<PathZone> zones = field(chain, "obstacles");
		assertEquals(1, zones.size);
		// Point 20 falls in 0..40 and point 60 in 41..80.
		assertTrue(zones.get(0).isBridge(20));
		assertTrue(zones.get(0).isTunnel(60));
		assertFalse(zones.get(0).isTunnel(20));
	}
}
