package com.badlogic.gdx.e;

public class AdType {
	public static final e_2 fullAd = e_2.fullAd;
}
