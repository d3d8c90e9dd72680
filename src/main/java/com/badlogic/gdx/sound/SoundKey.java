/*
 * Holds one empty nested subclass of com.badlogic.gdx.j.a_2.b_2, named Effect.
 */
package com.badlogic.gdx.sound;

public class SoundKey {
	public static class Effect extends com.badlogic.gdx.j.a_2.b_2 {}
}
