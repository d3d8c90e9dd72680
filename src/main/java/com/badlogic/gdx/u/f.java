package com.badlogic.gdx.u;

public class f {
	public static boolean a() { return PlatformUtil.isIOS(); }
}
