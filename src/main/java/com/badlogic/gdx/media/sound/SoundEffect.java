/*
 * Empty subclass giving com.badlogic.gdx.j.a_2.b_2 another name.
 */
package com.badlogic.gdx.media.sound;

public class SoundEffect extends com.badlogic.gdx.j.a_2.b_2 {}
