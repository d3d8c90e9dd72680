// Stand-in for libGDX's InputProcessor: the engine calls the real names, which delegate to the obfuscated ones.
package com.badlogic.gdx;

/**
 * Every method here defaults to false, while in libGDX they are abstract and InputAdapter supplies
 * such defaults.
 */
public interface InputProcessor {
	default boolean a(int keycode) {
		return false;
	}

	default boolean a(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	default boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	default boolean b(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	default boolean keyDown(int keycode) {
		return a(keycode);
	}

	default boolean keyUp(int keycode) {
		return false;
	}

	default boolean keyTyped(char character) {
		return false;
	}

	default boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return a(screenX, screenY, pointer, button);
	}

	default boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return b(screenX, screenY, pointer, button);
	}

	default boolean touchDragged(int screenX, int screenY, int pointer) {
		return a(screenX, screenY, pointer);
	}

	default boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	default boolean scrolled(int amount) {
		return false;
	}
}
