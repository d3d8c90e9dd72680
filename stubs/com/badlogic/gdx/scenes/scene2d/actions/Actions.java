// Stand-in for libGDX's Actions factory: readable and obfuscated names of the factories the game calls.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.function.Consumer;

public class Actions {
	/** action(Class): a new instance (no pooling). */
	public static <T extends Action> T a(Class<T> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException ex) {
			throw new RuntimeException(ex);
		}
	}

	public static Action a(Action... actions) {
		return new Many(actions, false);
	}

	public static Action sequence(Action... actions) {
		return a(actions);
	}

	public static Action b(Action... actions) {
		return new Many(actions, true);
	}

	public static Action parallel(Action... actions) {
		return b(actions);
	}

	public static Action a(int count, Action action) {
		return new Repeat(count, action);
	}

	/** forever */
	public static Action b(Action action) {
		return new Repeat(-1, action);
	}

	public static Action forever(Action action) {
		return b(action);
	}

	/** delay(duration, action) */
	public static Action a(float duration, Action action) {
		return new DelayAction(duration, action);
	}

	/** delay(duration) */
	public static Action b(float duration) {
		return new DelayAction(duration, null);
	}

	public static Action delay(float duration) {
		return b(duration);
	}

	public static Action a(Runnable r) {
		return new Once(x -> r.run());
	}

	public static Action run(Runnable r) {
		return a(r);
	}

	/** removeActor */
	public static Action a() {
		return new Once(x -> x.i());
	}

	public static Action removeActor() {
		return a();
	}

	/** visible */
	public static Action a(boolean visible) {
		return new Once(x -> x.b(visible));
	}

	public static Action visible(boolean visible) {
		return a(visible);
	}

	/** alpha(alpha, duration) */
	public static com.badlogic.gdx.scenes.scene2d.actions.AlphaAction d(float alpha, float duration) {
		return new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction(alpha, duration);
	}

	public static Action fadeIn(float duration) {
		return d(1, duration);
	}

	/** moveTo(x, y), instant */
	public static Action a(float x, float y) {
		return a(x, y, 0);
	}

	/** moveTo(x, y, duration) */
	public static Action a(float x, float y, float duration) {
		return a(x, y, 12, duration);
	}

	/** moveToAligned(x, y, alignment, duration) */
	public static Action a(float x, float y, int align, float duration) {
		return a(x, y, align, duration, null);
	}

	public static Action a(float x, float y, int align, float duration, Interpolation i) {
		return new Tween(MOVE_TO, x, y, align, duration, i);
	}

	public static Action moveToAligned(float x, float y, int align, float duration, Interpolation i) {
		return a(x, y, align, duration, i);
	}

	/** moveBy(dx, dy, duration) */
	public static Action b(float dx, float dy, float duration) {
		return b(dx, dy, duration, null);
	}

	public static Action b(float dx, float dy, float duration, Interpolation i) {
		return new Tween(MOVE_BY, dx, dy, 0, duration, i);
	}

	/** scaleBy(dx, dy), instant */
	public static Action b(float dx, float dy) {
		return new Tween(SCALE_BY, dx, dy, 0, 0, null);
	}

	/** scaleTo(x, y, duration) */
	public static Action c(float x, float y, float duration) {
		return c(x, y, duration, null);
	}

	public static Action c(float x, float y, float duration, Interpolation i) {
		return new Tween(SCALE_TO, x, y, 0, duration, i);
	}

	public static Action scaleTo(float x, float y, float duration) {
		return c(x, y, duration);
	}

	public static Action scaleTo(float x, float y, float duration, Interpolation i) {
		return c(x, y, duration, i);
	}

	/** rotateBy(degrees, duration) */
	public static Action c(float degrees, float duration) {
		return new Tween(ROTATE_BY, degrees, 0, 0, duration, null);
	}

	public static Action rotateBy(float degrees, float duration) {
		return c(degrees, duration);
	}

	private static final int MOVE_TO = 0, MOVE_BY = 1, SCALE_TO = 2, SCALE_BY = 3, ROTATE_BY = 4;

	/** Sequence (one step after another, one finishing per frame) or parallel. */
	private static final class Many extends Action {
		private final Action[] actions;
		private final boolean parallel;
		private boolean[] done;
		private int index;

		Many(Action[] actions, boolean parallel) {
			this.actions = actions;
			this.parallel = parallel;
			done = new boolean[actions.length];
		}

		@Override
		public boolean act(float delta) {
			if (!parallel) {
				if (index < actions.length && actions[index].act(delta)) index++;
				return index >= actions.length;
			}
			boolean all = true;
			for (int i = 0; i < actions.length; i++)
				all &= done[i] || (done[i] = actions[i].act(delta));
			return all;
		}

		@Override
		public void setActor(Actor actor) {
			super.setActor(actor);
			for (Action a : actions)
				a.setActor(actor);
		}

		@Override
		public void restart() {
			index = 0;
			done = new boolean[actions.length];
			for (Action a : actions)
				a.restart();
		}
	}

	/** repeat(count, action); forever when count is -1. */
	private static final class Repeat extends Action {
		private final int count;
		private final Action action;
		private int executed;

		Repeat(int count, Action action) {
			this.count = count;
			this.action = action;
		}

		@Override
		public boolean act(float delta) {
			if (executed == count) return true;
			if (action.act(delta)) {
				if (++executed == count) return true;
				action.restart();
			}
			return false;
		}

		@Override
		public void setActor(Actor actor) {
			super.setActor(actor);
			action.setActor(actor);
		}

		@Override
		public void restart() {
			executed = 0;
			action.restart();
		}
	}

	/** An instant step done on the actor: run, removeActor, visible. */
	private static final class Once extends Action {
		private final Consumer<Actor> step;

		Once(Consumer<Actor> step) {
			this.step = step;
		}

		@Override
		public boolean act(float delta) {
			// Runs the step on every act call, unlike libGDX's RunnableAction, which runs it only
			// once until restarted; a sequence or parallel here stops calling a finished step, so
			// only a bare action acted again repeats it.
			step.accept(e);
			return true;
		}
	}

	/** moveTo (aligned), moveBy, scaleTo, scaleBy and rotateBy; the "By" kinds add the eased progress made since the last frame. */
	private static final class Tween extends TemporalAction {
		private final int kind, align;
		private final float x, y;
		private float startX, startY, last;

		Tween(int kind, float x, float y, int align, float duration, Interpolation i) {
			this.kind = kind;
			this.x = x;
			this.y = y;
			this.align = align;
			c(duration);
			a(i);
		}

		@Override
		protected void a() {
			last = 0;
			startX = kind == MOVE_TO ? e.c(align) : e.C();
			startY = kind == MOVE_TO ? e.d(align) : e.D();
		}

		@Override
		protected void b(float percent) {
			float d = percent - last;
			last = percent;
			float px = startX + (x - startX) * percent, py = startY + (y - startY) * percent;
			switch (kind) {
			case MOVE_TO:
				e.a(px, py, align);
				break;
			case SCALE_TO:
				e.e(px, py);
				break;
			case MOVE_BY:
				e.c(x * d, y * d);
				break;
			case SCALE_BY:
				e.e(e.C() + x * d, e.D() + y * d);
				break;
			default:
				e.b(e.o_() + x * d);
			}
		}
	}
}
