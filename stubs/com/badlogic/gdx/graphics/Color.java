// Stand-in for libGDX's Color: holds both field sets (r,g,b,a and I,J,K,L), kept equal by sync().
package com.badlogic.gdx.graphics;

public class Color {
	public static final Color c = new Color(1, 1, 1, 1), b_4 = new Color(0, 0, 0, 1), e = new Color(0.5f, 0.5f, 0.5f, 1);
	public float r, g, b, a, I, J, K, L;
	private float sr, sg, sb, sa;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		set(r, g, b, a);
	}

	/**
	 * No clamping to 0..1 here, unlike libGDX.
	 */
	public Color set(float r, float g, float b, float a) {
		this.r = I = sr = r;
		this.g = J = sg = g;
		this.b = K = sb = b;
		this.a = L = sa = a;
		return this;
	}

	public Color set(Color o) {
		o.sync();
		return set(o.r, o.g, o.b, o.a);
	}

	/** Copies whichever field of each pair was written since the last sync onto its twin. */
	public Color sync() {
		if (r != sr) I = r; else r = I;
		if (g != sg) J = g; else g = J;
		if (b != sb) K = b; else b = K;
		if (a != sa) L = a; else a = L;
		sr = r; sg = g; sb = b; sa = a;
		return this;
	}

	public Color d() {
		sync();
		return new Color(r, g, b, a);
	}
}
