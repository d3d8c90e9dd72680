/*
 * Name source for click dispatch; b() defaults to getName().
 */
package com.badlogic.gdx.ads;

public interface Named {
	String getName();

	default String b() { return getName(); }
}
