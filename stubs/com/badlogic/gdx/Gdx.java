// Stand-in for libGDX's Gdx: the global environment; the backend sets both fields of each pair.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
	public static Application app, a;
	public static Graphics graphics, b;
	public static Audio audio, c;
	public static Input input, d;
	public static Files files, e;
	public static GL20 gl, g;
}
