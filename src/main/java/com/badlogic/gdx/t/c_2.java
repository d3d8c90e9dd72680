package com.badlogic.gdx.t;

public class c_2 extends com.badlogic.gdx.ads.PopupGroup {}
