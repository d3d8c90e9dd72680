/*
 * Holds one empty nested subclass of com.badlogic.gdx.j.a_2.b_2, named Sound.
 */
package com.badlogic.gdx.res;

public class GameRes {
	public static class Sound extends com.badlogic.gdx.j.a_2.b_2 {}
}
