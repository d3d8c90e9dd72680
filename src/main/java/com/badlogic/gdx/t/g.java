package com.badlogic.gdx.t;

/** An actor with a name, which click handlers use to tell which button was hit. */
public interface g {
	String getName();

	default String b() { return getName(); }
}
