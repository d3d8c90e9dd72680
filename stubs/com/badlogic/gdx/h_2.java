// Stand-in for libGDX's Gdx under its obfuscated name.
package com.badlogic.gdx;

public class h_2 extends Gdx {
}
