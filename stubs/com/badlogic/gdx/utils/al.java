// Stand-in for libGDX's Timer (obfuscated name): tasks run from the frame loop, which calls update(delta).
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public class al {
	/** Timer.Task: subclasses implement run() */
	public abstract static class a_2 implements Runnable {
		float wait, interval;
		boolean scheduled;

		/** cancel() */
		public void a() {
			scheduled = false;
		}

		/** isScheduled() */
		public boolean b() {
			return scheduled;
		}
	}

	private static final al instance = new al();
	private final List<a_2> tasks = new ArrayList<a_2>();

	/** instance() */
	public static al a() {
		return instance;
	}

	/** schedule(task, delaySeconds, intervalSeconds): repeats until cancelled */
	public static a_2 b(a_2 task, float delay, float interval) {
		task.wait = delay;
		task.interval = interval;
		task.scheduled = true;
		if (!instance.tasks.contains(task)) instance.tasks.add(task);
		return task;
	}

	/** start(): the timer always runs */
	public void b() {
	}

	/** clear(): cancels every task */
	public void c() {
		for (a_2 t : tasks) t.a();
		tasks.clear();
	}

	/** Advances the timer by one frame: each due task runs at most once, then waits its interval again. */
	public static void update(float delta) {
		for (a_2 t : new ArrayList<a_2>(instance.tasks)) {
			if (!t.scheduled) continue;
			t.wait -= delta;
			// The tolerance lets a wait that float deltas leave just above zero count as due.
			if (t.wait > 1e-6f) continue;
			t.wait = t.interval;
			t.run();
		}
		for (int i = instance.tasks.size() - 1; i >= 0; i--)
			if (!instance.tasks.get(i).scheduled) instance.tasks.remove(i);
	}
}
