package com.badlogic.gdx.ads;

public class ActorBuilder<T extends com.badlogic.gdx.r.a.b_2> extends com.badlogic.gdx.t.i<T> {
	public ActorBuilder(com.badlogic.gdx.r.a.h parent) { super(parent); }
}
