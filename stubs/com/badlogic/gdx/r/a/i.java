// Stand-in for libGDX's Touchable under its obfuscated name: a holder of the same constants.
package com.badlogic.gdx.r.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class i {
	public static final Touchable enabled = Touchable.enabled, disabled = Touchable.disabled;
}
