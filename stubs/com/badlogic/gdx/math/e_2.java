// Stand-in for libGDX's MathUtils under its obfuscated name.
package com.badlogic.gdx.math;

public class e_2 extends MathUtils {
}
