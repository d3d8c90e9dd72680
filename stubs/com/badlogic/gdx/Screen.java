// Stand-in for libGDX's Screen: the real names delegate to the obfuscated ones.
package com.badlogic.gdx;

public interface Screen {
	void a(float delta);

	void a(int width, int height);

	void a();

	void b();

	void c();

	void d();

	default void show() {
		a();
	}

	default void render(float delta) {
		a(delta);
	}

	default void resize(int width, int height) {
		a(width, height);
	}

	default void pause() {
		b();
	}

	default void resume() {
		c();
	}

	default void hide() {
		d();
	}

	/**
	 * Empty here; libGDX's Screen leaves it abstract.
	 */
	default void dispose() {
	}
}
