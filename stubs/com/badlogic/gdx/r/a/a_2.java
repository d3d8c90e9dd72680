// Stand-in for libGDX's Action under its obfuscated name, kept only for a/a_2 (the environment check, left as written).
package com.badlogic.gdx.r.a;

public class a_2 extends com.badlogic.gdx.scenes.scene2d.Action {
}
