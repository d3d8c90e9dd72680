package com.badlogic.gdx;

import com.badlogic.gdx.backends.desktop.DesktopApplication;
import com.badlogic.gdx.desktop.DesktopPlatform;
import com.badlogic.gdx.game.LevelSelectScreen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;

/** Starts the game as DesktopLauncher does, behind the integrity checks, and drives it frame by frame. */
public abstract class GameTestBase {
	protected DesktopPlatform platform;
	protected GameApp game;
	protected DesktopApplication app;

	@Before
	public void startGame() throws Exception {
		// Saved preferences and app data are removed first, so every test starts without saved
		// progress.
		deleteTree(new File(System.getProperty("user.home"), ".prefs"));
		deleteTree(new File(".acmeappdata"));
		launch();
	}

	/** Starts the game (again: a later launch keeps the saved files); the singletons start fresh. */
	protected void launch() throws Exception {
		// These singletons keep a static instance across launches in one JVM, so it is cleared by
		// reflection before each start.
		for (Class<?> c : new Class<?>[] { com.badlogic.gdx.assets.AudioManager.class, com.badlogic.gdx.assets.AssetCache2.class,
				com.badlogic.gdx.level.LevelManager.class, com.badlogic.gdx.assets.AssetCache.class }) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		platform = new DesktopPlatform();
		game = new GameApp(platform);
		app = new DesktopApplication(game);
	}

	/**
	 * Files and empty folders go depth first; a missing path is a no-op because listFiles returns
	 * null.
	 */
	static void deleteTree(File f) {
		File[] children = f.listFiles();
		if (children != null) for (File c : children) deleteTree(c);
		f.delete();
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) app.step();
	}

	/**
	 * Steps run at 60 per second: 2.5 s is 150 frames.
	 */
	protected void seconds(float s) {
		frames(Math.round(s * 60));
	}

	/** Touch down and up at a stage point (the window is the 1280x720 stage, y down). */
	protected void touch(float stageX, float stageY) {
		// Input has y down and the stage has y up, so stage y 100 becomes window y 620.
		int x = Math.round(stageX), y = Math.round(720 - stageY);
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown(x, y, 0, 0);
		// A frame after each event makes down and up arrive in separate frames.
		frames(1);
		input.touchUp(x, y, 0, 0);
		frames(1);
	}

	protected void tap(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		touch(p.x, p.y);
	}

	protected void key(int keycode) {
		Gdx.input.getInputProcessor().keyDown(keycode);
		frames(1);
	}

	/** A screen's own field, read as the screen keeps it. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		// Walks up the superclasses; only when none declares the field is the last
		// NoSuchFieldException rethrown.
		for (Class<?> c = owner.getClass(); ; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null) throw e;
			}
	}

	protected <T extends Actor> T find(Group group, String name) {
		return group.findActor(name);
	}

	/** The splash's fade and hold take about 2 s, then the main menu shows. */
	protected com.badlogic.gdx.game.MainMenuScreen toMainMenu() {
		// At 2.5 s the splash has finished, so the screen cast cannot fail on timing.
		seconds(2.5f);
		return (com.badlogic.gdx.game.MainMenuScreen) game.getScreen();
	}

	/** Play on the main menu: the level select screen. */
	protected LevelSelectScreen toLevelSelect() throws Exception {
		tap(find(((Stage) field(toMainMenu(), "stage")).getRoot(), "start"));
		return (LevelSelectScreen) game.getScreen();
	}

	/** Atlas regions the stage drew in the last frame, in order. */
	protected static List<String> drawn(Stage stage) {
		List<String> names = new ArrayList<String>();
		for (SpriteBatch.Draw d : ((SpriteBatch) stage.g()).draws)
			if (d.region instanceof AtlasRegion) names.add(((AtlasRegion) d.region).name);
		return names;
	}

	/** Texts the stage drew in the last frame. */
	protected static List<String> texts(Stage stage) {
		List<String> t = new ArrayList<String>();
		for (SpriteBatch.Draw d : ((SpriteBatch) stage.g()).draws)
			if (d.text != null) t.add(d.text);
		return t;
	}
}
