// Stand-in for libGDX's InputEvent (scene2d), readable name; the Stage creates this class.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends com.badlogic.gdx.r.a.f {
}
