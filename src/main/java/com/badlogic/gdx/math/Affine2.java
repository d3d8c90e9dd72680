package com.badlogic.gdx.math;

import app.guard.core.CallGuard;

import java.io.Serializable;

/** Defines an affine transformation in a 3x3 matrix which only contains values for the last row that are valid for affine
 * transformations, but it does not store the actual last row of the matrix (which always has the constant value (0, 0, 1)) to
 * save space and processing. */
public final class Affine2 implements Serializable {
	/* Here's the matrix:
	 * 
	 * [ m00 m10 m02 ]
	 * [ m01 m11 m12 ]
	 * [  0   0   1  ]
	 * 
	 * A transformation about the origin looks like this:
	 * Rotating around the origin by an angle alpha in radians:
	 * cos(alpha) -sin(alpha)
	 * sin(alpha)  cos(alpha)
	 * Scaling along the X axis by a factor k
	 * k 0 0
	 * 0 1 0
	 * Scaling along the Y axis by a factor k
	 * 1 0 0
	 * 0 k 0
	 * 
	 * A transformation about an arbitrary point looks like this:
	 * Rotating around (x, y) by an angle alpha in radians:
	 * cos(alpha) -sin(alpha)  x - x*cos(alpha) + y*sin(alpha)
	 * sin(alpha)  cos(alpha)  y - x*sin(alpha) - y*cos(alpha)
	 *     0           0                   1
	 * */
	/** The matrix values. */
	public float m00, m10, m02;
	public float m01, m11, m12;

	/** Constructs an identity matrix. */
	public Affine2 () { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		m00 = 1;
		m10 = 0;
		m02 = 0;
		m01 = 0;
		m11 = 1;
		m12 = 0;
	}

	public Affine2 setFromMatrix4 (Matrix4 matrix) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		float[] values = matrix.a;
		m00 = values[0];
		m10 = values[4];
		m02 = values[12];
		m01 = values[1];
		m11 = values[5];
		m12 = values[13];
		return this;
	}

	/** Sets this matrix to the given translation, rotation and scale. */
	public Affine2 set (float x, float y, float rotation, float scaleX, float scaleY) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		m02 = x;
		m12 = y;
		if (rotation == 0) {
			m00 = scaleX;
			m10 = 0;
			m01 = 0;
			m11 = scaleY;
		} else {
			float cos = MathUtils.d(rotation), sin = MathUtils.c(rotation);
			m00 = cos * scaleX;
			m10 = -sin * scaleY;
			m01 = sin * scaleX;
			m11 = cos * scaleY;
		}
		return this;
	}

	public Affine2 invert () { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		float det = determinant();
		if (det == 0) throw new com.badlogic.gdx.utils.GdxRuntimeException("Can't invert a singular affine matrix");

		float invDet = 1f / det;
		float inv00 = invDet * m11;
		float inv10 = invDet * -m10;
		float inv02 = invDet * (m10 * m12 - m11 * m02);
		float inv01 = invDet * -m01;
		float inv11 = invDet * m00;
		float inv12 = invDet * (m01 * m02 - m00 * m12);

		m00 = inv00;
		m10 = inv10;
		m02 = inv02;
		m01 = inv01;
		m11 = inv11;
		m12 = inv12;
		return this;
	}

	public Affine2 mul (Affine2 that) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		float n00 = m00 * that.m00 + m10 * that.m01;
		float n10 = m00 * that.m10 + m10 * that.m11;
		float n02 = m00 * that.m02 + m10 * that.m12 + m02;
		float n01 = m01 * that.m00 + m11 * that.m01;
		float n11 = m01 * that.m10 + m11 * that.m11;
		float n12 = m01 * that.m02 + m11 * that.m12 + m12;
		m00 = n00;
		m10 = n10;
		m02 = n02;
		m01 = n01;
		m11 = n11;
		m12 = n12;
		return this;
	}

	/** Premultiplies this matrix with the given matrix and stores the result in this matrix. For example:
	 * <p>
	 * A.preMul(B) results in A := BA.
	 * </p>
	 * @param that The other matrix
	 * @return This matrix for the purpose of chaining. */
	public Affine2 preMul (Affine2 that) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		float n00 = that.m00 * m00 + that.m10 * m01;
		float n10 = that.m00 * m10 + that.m10 * m11;
		float n02 = that.m00 * m02 + that.m10 * m12 + that.m02;
		float n01 = that.m01 * m00 + that.m11 * m01;
		float n11 = that.m01 * m10 + that.m11 * m11;
		float n12 = that.m01 * m02 + that.m11 * m12 + that.m12;
		m00 = n00;
		m10 = n10;
		m02 = n02;
		m01 = n01;
		m11 = n11;
		m12 = n12;
		return this;
	}

	/** Translate the transform given the amount in the X and Y dimensions. */
	public Affine2 translate (float x, float y) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		m02 += m00 * x + m10 * y;
		m12 += m01 * x + m11 * y;
		return this;
	}

	/** Calculates the determinant of this matrix. */
	public float determinant () { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return m00 * m11 - m10 * m01;
	}

	/** @return a String representation of this matrix. */
	public String toString () { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return "[" + m00 + "|" + m10 + "|" + m02 + "]\n" //
			+ "[" + m01 + "|" + m11 + "|" + m12 + "]";
	}

	private static final long serialVersionUID = 1524569123485049187L;
}
