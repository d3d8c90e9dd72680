// Stand-in for the call-guard instrumentation runtime that was injected into the game's build.
package guard.runtime.probe;

public final class CallGuard {
	private static boolean recording;
	private static int calls;

	private CallGuard() {
	}

	/** Whether recording is on. */
	public static boolean check() {
		return recording;
	}

	/** Counts one call; returns the count so far. */
	public static int mark(int flag) {
		return ++calls;
	}
}
