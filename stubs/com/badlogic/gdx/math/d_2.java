// Stand-in for libGDX's Interpolation under its obfuscated name (fields f, k, s are inherited).
package com.badlogic.gdx.math;

public abstract class d_2 extends Interpolation {
}
