/*
 * An ActionCallback under this name, adding no members.
 */
package com.badlogic.gdx.o;

public interface b_2 extends com.badlogic.gdx.ui.ActionCallback {}
