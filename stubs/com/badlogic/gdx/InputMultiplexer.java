// Stand-in for libGDX's InputMultiplexer: offers each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

/**
 * Only key-down and touch events reach the processors here; keyUp, keyTyped, mouseMoved and
 * scrolled return false without being offered, unlike libGDX, which offers every event.
 */
public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<InputProcessor>();

	/** addProcessor(processor) */
	public void a(InputProcessor processor) {
		processors.add(processor);
	}

	public void addProcessor(InputProcessor processor) {
		a(processor);
	}

	public boolean a(int keycode) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.keyDown(keycode)) return true;
		return false;
	}

	public boolean a(int x, int y, int pointer, int button) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.touchDown(x, y, pointer, button)) return true;
		return false;
	}

	public boolean a(int x, int y, int pointer) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.touchDragged(x, y, pointer)) return true;
		return false;
	}

	public boolean b(int x, int y, int pointer, int button) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.touchUp(x, y, pointer, button)) return true;
		return false;
	}
}
