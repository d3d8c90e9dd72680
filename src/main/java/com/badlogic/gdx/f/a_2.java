/*
 * Empty subinterface of Listener; implementers supply only the no-argument a().
 */
package com.badlogic.gdx.f;

public interface a_2 extends com.badlogic.gdx.event.Listener {}
