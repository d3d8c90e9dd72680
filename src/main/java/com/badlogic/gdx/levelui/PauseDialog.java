package com.badlogic.gdx.levelui;

/** The pause dialog d.j under its readable name. */
public class PauseDialog extends com.badlogic.gdx.d.j {}
