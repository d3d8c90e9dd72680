// Stand-in for the desugar runtime's ThrowableExtension (printStackTrace) left over from the Android build.
package com.google.a.a.a.a.a;

public final class a_2 {
	private a_2() {
	}

	public static void a(Throwable t) {
		t.printStackTrace();
	}
}
