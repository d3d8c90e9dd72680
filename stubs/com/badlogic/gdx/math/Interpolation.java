// Stand-in for libGDX's Interpolation: smooth, and the obfuscated f (pow2), k (pow3Out), s (pow4In).
package com.badlogic.gdx.math;

public abstract class Interpolation {
	public static final Interpolation smooth = new Interpolation() {
		public float apply(float a) {
			return a * a * (3 - 2 * a);
		}
	}, f = new Interpolation() {
		public float apply(float a) {
			return a <= 0.5f ? 2 * a * a : 1 - 2 * (a - 1) * (a - 1);
		}
	}, k = new Interpolation() {
		public float apply(float a) {
			return (a - 1) * (a - 1) * (a - 1) + 1;
		}
	}, s = new Interpolation() {
		public float apply(float a) {
			return a * a * a * a;
		}
	};

	/** Maps progress 0..1 to eased progress. */
	public abstract float apply(float a);
}
