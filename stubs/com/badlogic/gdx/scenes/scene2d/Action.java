// Stand-in for libGDX's Action (scene2d), readable name; everything is in r.a.a_2.
package com.badlogic.gdx.scenes.scene2d;

public class Action extends com.badlogic.gdx.r.a.a_2 {
}
