// Stand-in for libGDX's Actions under the obfuscated package; the factories are inherited.
package com.badlogic.gdx.r.a.a;

public class Actions extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
