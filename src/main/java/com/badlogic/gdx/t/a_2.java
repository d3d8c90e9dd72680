package com.badlogic.gdx.t;

public class a_2 extends com.badlogic.gdx.ads.BlankScreen {}
