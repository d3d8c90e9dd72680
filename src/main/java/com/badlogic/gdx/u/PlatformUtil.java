/*
 * Reports whether Gdx.app.c() equals the iOS application type, the same test HttpUtil uses.
 */
package com.badlogic.gdx.u;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import base.runtime.guard.CallGuard;

public class PlatformUtil {
	public static boolean isIOS(){
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		return Gdx.app.c() == Application.ApplicationType.iOS;
	}
}
