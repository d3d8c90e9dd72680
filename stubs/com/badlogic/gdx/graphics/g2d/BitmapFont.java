// Stand-in for libGDX's BitmapFont: the font file is a TrueType font read with java.awt.Font
// to measure text; drawing only records the text in a recording SpriteBatch.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.InputStream;

public class BitmapFont {
	static final float SIZE = 32;
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
	private final Font font;
	private final TextureRegion region;
	public final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
	final float capHeight, lineHeight;

	public BitmapFont(com.badlogic.gdx.files.FileHandle fontFile, TextureRegion region) {
		this.region = region;
		try (InputStream in = fontFile.b()) {
			font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(SIZE);
		} catch (Exception e) {
			throw new GdxRuntimeException("Couldn't load font: " + fontFile, e);
		}
		capHeight = (float) font.createGlyphVector(FRC, "X").getVisualBounds().getHeight();
		lineHeight = font.getLineMetrics("X", FRC).getHeight();
	}

	float width(String line) {
		return (float) font.getStringBounds(line, FRC).getWidth();
	}

	/** setColor(color) */
	public void a(Color c) {
		color.set(c);
	}

	/** draw(batch, text, x, y): y is the top of the text */
	public GlyphLayout a(Batch batch, String text, float x, float y) {
		GlyphLayout layout = new GlyphLayout();
		layout.a(this, text);
		// Only a SpriteBatch records the text; any other Batch gets nothing, while libGDX draws to
		// any Batch.
		if (batch instanceof SpriteBatch)
			((SpriteBatch) batch).draws.add(new SpriteBatch.Draw(region, region == null ? null : region.k(), x, y - layout.c, layout.b_4, layout.c, text));
		return layout;
	}

	/** dispose() */
	public void d() {
	}
}
