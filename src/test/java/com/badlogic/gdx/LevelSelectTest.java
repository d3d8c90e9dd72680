package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * The level select screen cannot be built (CoinDialog.java:39 asks for a blank region name), so its
 * parts are built here as its constructor builds them, on the main menu's stage.
 */
public class LevelSelectTest extends GameTestBase {
	Stage stage;

	/** "name x y w h" of each atlas region drawn in the last frame from the given draw on. */
	List<String> drawn(int from) {
		List<String> out = new ArrayList<String>();
		List<m.Draw> draws = ((m) stage.g()).draws;
		for (m.Draw d : draws.subList(from, draws.size()))
			out.add(((AtlasRegion) d.region).name + " " + (int) d.x + " " + (int) d.y + " " + (int) d.width + " " + (int) d.height);
		return out;
	}

	int drawsNow() {
		frames(1);
		return ((m) stage.g()).draws.size();
	}

	@Test
	public void levelNumberAndStars() throws Exception {
		stage = field(toMainMenu(), "stage");
		int before = drawsNow();
		com.badlogic.gdx.c.c_2 number = new com.badlogic.gdx.c.c_2("lv");
		number.h(0.7f);
		number.a(12);
		number.setPosition(100, 300);
		stage.addActor(number);
		com.badlogic.gdx.d.a_2 stars = new com.badlogic.gdx.d.a_2();
		stars.setPosition(100, 228, Align.center);
		stars.a(2);
		stage.addActor(stars);
		frames(1);
		List<String> d = drawn(before);
		assertEquals("lv1 100 300", d.get(0).substring(0, 11));
		assertEquals("lv2", d.get(1).substring(0, 3));
		assertEquals(Arrays.asList("staron 67 216 22 23", "staron 89 216 22 23", "staroff 111 216 22 23"), d.subList(2, 5));
	}

	@Test
	public void coinBoxShowsSavedCoins() throws Exception {
		stage = field(toMainMenu(), "stage");
		game.g().putInteger("coins", 250).flush();
		int before = drawsNow();
		com.badlogic.gdx.d.c_2 coins = new com.badlogic.gdx.d.c_2(null, false);
		stage.addActor(coins);
		frames(1);
		assertTrue(String.join(",", drawn(before)).matches("jingbi-bg.*,jinbi-xianshi.*,2 .*,5 .*,0 .*"));
		game.g().putInteger("coins", 350).flush(); // as a reward saves it
		coins.a();
		frames(1);
		assertTrue(String.join(",", drawn(before)).matches(".*,3 .*,5 .*,0 .*"));
	}
}
