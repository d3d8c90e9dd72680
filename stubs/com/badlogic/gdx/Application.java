// Stand-in for libGDX's Application; the real names delegate to the obfuscated ones.
package com.badlogic.gdx;

public interface Application {
	enum ApplicationType {
		Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS
	}

	ApplicationType c();

	void e();

	void a(String tag, String message);

	void a(String tag, String message, Throwable exception);

	Preferences getPreferences(String name);

	default ApplicationType getType() {
		return c();
	}

	default void exit() {
		e();
	}

	default void log(String tag, String message) {
		a(tag, message);
	}
}
