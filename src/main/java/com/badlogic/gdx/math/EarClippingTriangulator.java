package com.badlogic.gdx.math;

import app.guard.core.CallGuard;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ShortArray;

/** Triangulator using the ear clipping algorithm without using holes. Call {@link #triangulate(float[])} to triangulate a
 * polygon; the returned {@link ShortArray} is reused by subsequent calls. */
public class EarClippingTriangulator {
	private float[] vertices;
	private short[] vertexIndices;
	private int vertexCount;
	private final ShortArray indices = new ShortArray();
	private final IntArray ears = new IntArray();
	private final ShortArray triangles = new ShortArray();

	public EarClippingTriangulator () { CallGuard.check(CallGuard.isActive() ? 1 : 0);
	}

	/** Triangulates the given polygon vertices.
	 * @param vertices pairs describing vertices of the polygon, in either clockwise or counterclockwise order.
	 * @return triples of triangle indices, or an empty list if the input has fewer than 3 vertices */
	public ShortArray triangulate (float[] vertices) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return triangulateRange(vertices, 0, vertices.length);
	}

	public ShortArray triangulateRange (float[] vertices, int offset, int length) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		this.vertices = vertices;
		vertexCount = length / 2;
		int offsetVert = offset / 2;

		// the vertex indices
		ShortArray indices = this.indices;
		indices.a();
		indices.b(vertexCount);
		indices.size = vertexCount;

		short[] indicesArray = indices.items;
		vertexIndices = indicesArray;

		// work out if we have a point list which is clockwise or counter clockwise
		if (isClockwise(vertices, offset, length)) {
			for (short index = 0; index < vertexCount; index++)
				indicesArray[index] = (short) (offsetVert + index);
		} else {
			for (int index = 0; index < vertexCount; index++) {
				indicesArray[index] = (short) (offsetVert + (vertexCount - 1) - index);
			}
		}

		// the initial vertex classification
		IntArray ears = this.ears;
		ears.b();
		ears.d(vertexCount);
		for (int index = 0; index < vertexCount; index++) {
			ears.a(computeEarStatus(index));
		}

		// the resultant triangle list, reserved for (n-2) * 3 indices
		ShortArray triangles = this.triangles;
		triangles.a();
		triangles.b(Math.max(0, vertexCount - 2) * 3);

		clipEars();
		return triangles;
	}

	private void clipEars () { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		int[] earsArray = ears.items;
		while (vertexCount > 3) {
			// assumes that there is always a valid ear...
			int earIndex = findEar();
			cutEar(earIndex);

			// classify left over vertices
			int previousIndex = previousIndex(earIndex);
			int nextIndex = earIndex == vertexCount ? 0 : earIndex;
			earsArray[previousIndex] = computeEarStatus(previousIndex);
			earsArray[nextIndex] = computeEarStatus(nextIndex);
		}

		// last triangle
		if (vertexCount == 3) {
			ShortArray triangles = this.triangles;
			short[] vertexIndicesArray = vertexIndices;
			triangles.a(vertexIndicesArray[0]);
			triangles.a(vertexIndicesArray[1]);
			triangles.a(vertexIndicesArray[2]);
		}
	}

	/** Classifies a vertex by the orientation of its previous, current and next vertices.
	 * @param vIndex the vertex index
	 * @return the convex status of the vertex */
	private int computeEarStatus (int vIndex) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		short[] vertexIndicesArray = vertexIndices;
		int previousVertex = vertexIndicesArray[previousIndex(vIndex)] << 1;
		int currentVertex = vertexIndicesArray[vIndex] << 1;
		int nextVertex = vertexIndicesArray[nextIndex(vIndex)] << 1;
		float[] verticesArray = vertices;
		return orientation(verticesArray[previousVertex], verticesArray[previousVertex + 1], verticesArray[currentVertex],
			verticesArray[currentVertex + 1], verticesArray[nextVertex], verticesArray[nextVertex + 1]);
	}

	/** @return the remaining vertex index which is an ear */
	private int findEar () { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		int count = vertexCount;
		for (int i = 0; i < count; i++) {
			if (isEar(i)) {
				return i;
			}
		}

		// if we can't find a 100 % ear then use a vertex classified as ear
		int[] earsArray = ears.items;
		for (int earIndex = 0; earIndex < count; earIndex++) {
			if (earsArray[earIndex] != -1) {
				return earIndex;
			}
		}

		// should not happen except for invalid polygons
		return 0;
	}

	/** Tests if a vertex would be an ear or not.
	 * @return whether the vertex can be clipped as an ear */
	private boolean isEar (int earIndex) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		int[] earsArray = ears.items;
		if (earsArray[earIndex] == -1) return false;

		int previousVertex = previousIndex(earIndex);
		int nextVertex = nextIndex(earIndex);

		// triangle P1 P2 P3 with P1 the previous vertex, P2 the ear and P3 the next vertex
		short[] vertexIndicesArray = vertexIndices;
		int p1 = vertexIndicesArray[previousVertex] << 1;
		int p2 = vertexIndicesArray[earIndex] << 1;
		int p3 = vertexIndicesArray[nextVertex] << 1;

		float[] verticesArray = vertices;
		float p1xValue = verticesArray[p1], p1yValue = verticesArray[p1 + 1];
		float p2xValue = verticesArray[p2], p2yValue = verticesArray[p2 + 1];
		float p3xValue = verticesArray[p3], p3yValue = verticesArray[p3 + 1];

		int testVertex = nextIndex(nextVertex);
		while (testVertex != previousVertex) {
			if (earsArray[testVertex] != 1) {
				int vt = vertexIndicesArray[testVertex] << 1;
				float vtx = verticesArray[vt], vty = verticesArray[vt + 1];
				if (orientation(p3xValue, p3yValue, p1xValue, p1yValue, vtx, vty) >= 0) {
					if (orientation(p1xValue, p1yValue, p2xValue, p2yValue, vtx, vty) >= 0) {
						if (orientation(p2xValue, p2yValue, p3xValue, p3yValue, vtx, vty) >= 0) {
							// the vertex lies inside the triangle, so this is no ear
							return false;
						}
					}
				}
			}
			testVertex = nextIndex(testVertex);
		}
		return true;
	}

	/** Clips the given ear, adding its triangle and removing the vertex. */
	private void cutEar (int earIndex) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		short[] vertexIndicesArray = vertexIndices;
		ShortArray triangles = this.triangles;
		triangles.a(vertexIndicesArray[previousIndex(earIndex)]);
		triangles.a(vertexIndicesArray[earIndex]);
		triangles.a(vertexIndicesArray[nextIndex(earIndex)]);

		// remove the vertex from the indices
		indices.a(earIndex);
		ears.c(earIndex);
		vertexCount--;
	}

	private int previousIndex (int index) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		int previous = index - 1;
		if (previous < 0) previous = vertexCount - 1;
		return previous;
	}

	private int nextIndex (int index) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return (index + 1) % vertexCount;
	}

	/** Returns true if the specified list of vertices are in clockwise order.
	 * @param vertices The polygon vertices
	 * @param offset the offset of the polygon
	 * @param count the number of the vertices * 2 to be used in the polygon
	 * @return true if it is clockwise order */
	private static boolean isClockwise (float[] vertices, int offset, int count) {
		boolean result = false;
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		if (count > 2) {
			float area = 0;
			for (int p = offset, n = offset + count - 3; p < n; p += 2) {
				float x1 = vertices[p], y1 = vertices[p + 1];
				float x2 = vertices[p + 2], y2 = vertices[p + 3];
				area += x1 * y2 - x2 * y1;
			}
			// Last point.
			float x1 = vertices[offset + count - 2], y1 = vertices[offset + count - 1];
			float x2 = vertices[offset], y2 = vertices[offset + 1];
			result = x1 * y2 + area - x2 * y1 < 0;
		}
		return result;
	}

	/** Returns the sign of the orientation of the 3 given points; 0 when they are collinear. */
	private static int orientation (float p1x, float p1y, float p2x, float p2y, float p3x, float p3y) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		float val = (p3y - p2y) * p1x + (p1y - p3y) * p2x + (p2y - p1y) * p3x;
		return (int) Math.signum(val);
	}
}
