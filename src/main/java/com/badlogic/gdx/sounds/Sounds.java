/*
 * Holds one empty nested subclass of com.badlogic.gdx.j.a_2.b_2, named Effects.
 */
package com.badlogic.gdx.sounds;

public class Sounds {
	public static class Effects extends com.badlogic.gdx.j.a_2.b_2 {}
}
