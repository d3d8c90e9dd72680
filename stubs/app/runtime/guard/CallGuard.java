// Stand-in for the call-guard instrumentation runtime that was injected into the game's build.
package app.runtime.guard;

public final class CallGuard {
	private static boolean recording;
	private static int calls;

	private CallGuard() {
	}

	/** Whether recording is on. */
	public static boolean isEnabled() {
		return recording;
	}

	/** Counts one call; returns the count so far. */
	public static int check(int flag) {
		return ++calls;
	}
}
