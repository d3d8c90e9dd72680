// Stand-in for libGDX's Actor (scene2d), readable name; everything is in r.a.b_2.
package com.badlogic.gdx.scenes.scene2d;

public class Actor extends com.badlogic.gdx.r.a.b_2 {
}
