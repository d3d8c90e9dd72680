package com.badlogic.gdx.levelui;

/** The win dialog d.h under its readable name. */
public class WinDialog extends com.badlogic.gdx.d.h {}
