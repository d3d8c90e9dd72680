// Stand-in for the call-guard instrumentation runtime that was injected into the game's build.
package guard.runtime.core;

public final class CallGuard {
	private static boolean recording;
	private static int calls;

	private CallGuard() {
	}

	/** Whether recording is on. */
	public static boolean isEnabled() {
		return recording;
	}

	/** Whether recording is on. */
	public static boolean isArmed() {
		return recording;
	}

	/** Counts one call; returns the count so far. */
	public static int record(int flag) {
		return ++calls;
	}

	/** Counts one call; returns the count so far. */
	public static int touch(int flag) {
		return ++calls;
	}
}
