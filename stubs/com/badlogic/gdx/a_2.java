// Stand-in for libGDX's Application under its obfuscated name; a_3 holds the ApplicationType constants.
package com.badlogic.gdx;

public interface a_2 extends Application {
	final class a_3 {
		public static final Application.ApplicationType Android = ApplicationType.Android,
				Desktop = ApplicationType.Desktop, HeadlessDesktop = ApplicationType.HeadlessDesktop,
				Applet = ApplicationType.Applet, WebGL = ApplicationType.WebGL, iOS = ApplicationType.iOS;
	}
}
