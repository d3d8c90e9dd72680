// Stand-in for the call-guard instrumentation runtime that was injected into the game's build.
package app.guard.runtime;

public final class CallGuard {
	private static boolean recording;
	private static int calls;

	private CallGuard() {
	}

	/** Whether recording is on. */
	public static boolean probe() {
		return recording;
	}

	/** Whether recording is on. */
	public static boolean check() {
		return recording;
	}

	/** Counts one call; returns the count so far. */
	public static int record(int flag) {
		return ++calls;
	}

	/** Counts one call; returns the count so far. */
	public static int mark(int flag) {
		return ++calls;
	}
}
