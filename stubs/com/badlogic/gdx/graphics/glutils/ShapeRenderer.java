// Stand-in for libGDX's ShapeRenderer: draws nothing.
package com.badlogic.gdx.graphics.glutils;

/**
 * Empty; libGDX's ShapeRenderer has the shape-drawing methods.
 */
public class ShapeRenderer {
}
