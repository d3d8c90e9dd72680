// Stand-in for libGDX's Scaling; only stretch is used.
package com.badlogic.gdx.utils;

public enum Scaling {
	stretch
}
