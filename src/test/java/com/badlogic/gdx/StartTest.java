/*
 * Drives the splash screen frame by frame and checks its timeline. The logo starts nearly
 * transparent and is drawn once, at its own x. It is partly faded in at about 0.25 s and fully
 * opaque by 0.75 s. The splash is still the screen at about 1.95 s, and the main menu has replaced
 * it by 2.45 s.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.game.MainMenuScreen;
import com.badlogic.gdx.game.SplashScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void splashFadesTheLogoInThenShowsTheMainMenu() throws Exception {
		assertTrue(app.exitRequested()); // the first integrity check asked to exit; the test goes on behind it
		SplashScreen splash = (SplashScreen) game.getScreen();
		Image logo = field(splash, "logoImage");
		SpriteBatch batch = (SpriteBatch) ((Stage) field(splash, "stage")).g();
		frames(1);
		assertTrue(logo.getColor().a < 0.1f);
		assertEquals(1, batch.draws.size());
		assertEquals(logo.getX(), batch.draws.get(0).x, 0.01f);
		seconds(0.25f);
		assertTrue(logo.getColor().a > 0.2f && logo.getColor().a < 0.9f);
		seconds(0.5f);
		assertEquals(1f, logo.getColor().a, 0.001f);
		seconds(1.2f);
		assertSame(splash, game.getScreen());
		seconds(0.5f);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}
}
