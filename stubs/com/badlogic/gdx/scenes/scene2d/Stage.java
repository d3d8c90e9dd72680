// Stand-in for libGDX's Stage (scene2d): root group, actions, drawing through the batch, and touch input.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import java.util.ArrayList;
import java.util.List;

public class Stage implements InputProcessor {
	private final ScalingViewport viewport;
	private final com.badlogic.gdx.graphics.g2d.Batch batch;
	private final Group root = new Group() {
		@Override
		public Stage getStage() {
			return Stage.this;
		}
	};
	/** Listeners that claimed a touch on touch down; they get its drags and its touch up. */
	private final List<Focus> focus = new ArrayList<Focus>();

	private static final class Focus {
		final InputListener listener;
		final Actor listenerActor, target;
		final int pointer, button;

		Focus(InputListener listener, Actor listenerActor, Actor target, int pointer, int button) {
			this.listener = listener;
			this.listenerActor = listenerActor;
			this.target = target;
			this.pointer = pointer;
			this.button = button;
		}
	}

	public Stage(ScalingViewport viewport, com.badlogic.gdx.graphics.g2d.Batch batch) {
		this.viewport = viewport;
		this.batch = batch;
		if (Gdx.graphics != null) viewport.a(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
	}

	/** draw */
	public void a() {
		if (!root.p()) return;
		// No camera update or projection matrix is set here, unlike libGDX's Stage.draw.
		batch.a();
		root.a(batch, 1);
		batch.b();
	}

	public void draw() {
		a();
	}

	/** act, with the frame's delta time (at most 1/30 s) */
	public void b() {
		root.a(Math.min(Gdx.graphics == null ? 1 / 60f : Gdx.graphics.getDeltaTime(), 1 / 30f));
	}

	public void act() {
		b();
	}

	public void a(com.badlogic.gdx.scenes.scene2d.Action action) {
		root.a(action);
	}

	public void b(Actor actor) {
		root.c(actor);
	}

	public void addActor(Actor actor) {
		b(actor);
	}

	public Batch g() {
		return batch;
	}

	public ScalingViewport h() {
		return viewport;
	}

	public ScalingViewport getViewport() {
		return h();
	}

	public float i() {
		return viewport.getWorldWidth();
	}

	public float j() {
		return viewport.getWorldHeight();
	}

	public float getWidth() {
		return i();
	}

	public float getHeight() {
		return j();
	}

	public Group k() {
		return root;
	}

	public Group getRoot() {
		return k();
	}

	/** screenToStageCoordinates */
	public Vector2 a(Vector2 screen) {
		return viewport.unproject(screen);
	}

	/** keyDown; no actor has the keyboard focus here. */
	@Override
	public boolean a(int keycode) {
		// Always false; libGDX's Stage sends keys to the actor with keyboard focus, else the root.
		return false;
	}

	/** touchDown: hits the top-most touchable actor (else the root) and offers the event to its and its ancestors' listeners. */
	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		// Touches outside the viewport are not rejected here, unlike libGDX's Stage.touchDown.
		Vector2 p = a(new Vector2(screenX, screenY));
		Vector2 local = root.parentToLocalCoordinates(new Vector2(p.x, p.y));
		Actor target = root.a(local.x, local.y, true);
		if (target == null) target = root;
		InputEvent e = event(InputEvent.TOUCH_DOWN, p.x, p.y, pointer, button, target);
		boolean handled = false;
		for (Actor a = target; a != null; a = a.n())
			for (InputListener l : a.getListeners().toArray(new InputListener[0])) {
				e.listenerActor = a;
				if (l.handle(e)) {
					handled = true;
					focus.add(new Focus(l, a, target, pointer, button));
				}
			}
		return handled;
	}

	/** touchDragged: goes to the listeners holding this pointer. */
	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		return toFocus(InputEvent.TOUCH_DRAGGED, screenX, screenY, pointer, -1);
	}

	/** touchUp: goes to the listeners holding this pointer and button, which then let it go. */
	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		return toFocus(InputEvent.TOUCH_UP, screenX, screenY, pointer, button);
	}

	private boolean toFocus(int type, int screenX, int screenY, int pointer, int button) {
		Vector2 p = a(new Vector2(screenX, screenY));
		boolean handled = false;
		for (Focus t : focus.toArray(new Focus[0])) {
			if (t.pointer != pointer || button >= 0 && t.button != button || !focus.contains(t)) continue;
			if (type == InputEvent.TOUCH_UP) focus.remove(t);
			send(t, type, p.x, p.y);
			handled = true;
		}
		return handled;
	}

	/** Takes the touches from every listener but the given one; they get a touch up far outside any actor. */
	public void cancelTouchFocusExcept(InputListener keep) {
		for (Focus t : focus.toArray(new Focus[0]))
			if (t.listener != keep) {
				focus.remove(t);
				send(t, InputEvent.TOUCH_UP, -1e9f, -1e9f);
			}
	}

	private void send(Focus t, int type, float x, float y) {
		InputEvent e = event(type, x, y, t.pointer, t.button, t.target);
		e.listenerActor = t.listenerActor;
		t.listener.handle(e);
	}

	private static InputEvent event(int type, float x, float y, int pointer, int button, Actor target) {
		InputEvent e = new InputEvent();
		e.type = type;
		e.stageX = x;
		e.stageY = y;
		e.pointer = pointer;
		e.button = button;
		e.target = target;
		return e;
	}
}
