// Stand-in for libGDX's Preferences under its obfuscated name.
package com.badlogic.gdx;

public interface s_2 extends Preferences {
}
