// Stand-in for libGDX's Batch (readable name).
package com.badlogic.gdx.graphics.g2d;

public interface Batch extends b_2 {
}
