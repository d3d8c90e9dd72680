// Stand-in for libGDX's Button (scene2d.ui): a group that draws its style's "up" drawable under its children.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Button extends com.badlogic.gdx.scenes.scene2d.Group {
	/** ButtonStyle; field a = up. */
	public static class ButtonStyle {
		public TextureRegionDrawable a;
	}

	private final ButtonStyle style = new ButtonStyle();

	/** The button takes the drawable's size. */
	public Button(TextureRegionDrawable up) {
		style.a = up;
		if (up != null) d(up.getRegion().n(), up.getRegion().o());
	}

	/** getStyle */
	public ButtonStyle f() {
		return style;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Unlike libGDX's Button, this has no pressed or checked drawables.
		if (style.a != null) {
			Color c = E();
			batch.a(c.I, c.J, c.K, c.L * parentAlpha);
			style.a.draw(batch, r(), s(), t(), u());
		}
		super.draw(batch, parentAlpha);
	}
}
