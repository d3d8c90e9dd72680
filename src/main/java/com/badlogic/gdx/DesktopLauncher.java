package com.badlogic.gdx;

import com.badlogic.gdx.backends.desktop.DesktopApplication;
import com.badlogic.gdx.desktop.DesktopPlatform;

/** Desktop start: the game with the platform stand-in on the plain backend. */
public class DesktopLauncher {
	public static void main(String[] args) {
		// GameApp's constructor stores this service in Platform.service before anything else runs.
		new DesktopApplication(new GameApp(new DesktopPlatform())).run();
	}
}
