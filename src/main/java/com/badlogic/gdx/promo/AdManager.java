package com.badlogic.gdx.promo;

public class AdManager extends com.badlogic.gdx.e.f {}
