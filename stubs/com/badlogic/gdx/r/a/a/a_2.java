// Stand-in for libGDX's Actions under its obfuscated name; the factories are inherited.
package com.badlogic.gdx.r.a.a;

public class a_2 extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
