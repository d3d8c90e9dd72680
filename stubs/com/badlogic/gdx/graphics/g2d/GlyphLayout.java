// Stand-in for libGDX's GlyphLayout: the measured width and height of a text.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
	public float b_4, c;

	/** setText(font, text) */
	public void a(BitmapFont font, String text) {
		String[] lines = text.split("\n", -1);
		b_4 = 0;
		for (String line : lines) b_4 = Math.max(b_4, font.width(line));
		c = text.isEmpty() ? 0 : font.capHeight + (lines.length - 1) * font.lineHeight;
	}
}
