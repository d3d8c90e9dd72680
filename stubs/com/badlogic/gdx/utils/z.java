// Stand-in for libGDX's Scaling (obfuscated name); only stretch is used.
package com.badlogic.gdx.utils;

public enum z {
	stretch
}
