package com.badlogic.gdx.p;

public class d_2 extends com.badlogic.gdx.assets.ParticleEffectAsset {}
