// Stand-in for libGDX's ShapeRenderer (obfuscated name): draws nothing.
package com.badlogic.gdx.graphics.glutils;

public class r {
}
