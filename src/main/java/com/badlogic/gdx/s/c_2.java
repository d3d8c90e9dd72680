package com.badlogic.gdx.s;

/** LevelSelectScreen under its letter name. */
public class c_2 extends com.badlogic.gdx.game.LevelSelectScreen {}
