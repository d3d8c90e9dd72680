// Stand-in for libGDX's Group (scene2d), readable name; everything is in r.a.e_2.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends com.badlogic.gdx.r.a.e_2 {
}
