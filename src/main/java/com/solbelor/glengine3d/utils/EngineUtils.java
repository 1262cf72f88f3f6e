/*
 * divide triangulates by ear clipping: it takes the winding from the polygon's signed area, then
 * walks the remaining vertices, cutting each convex corner whose triangle holds no other remaining
 * vertex, until three are left. isEar and inTriangle do the per-corner tests; pointIsInPolygon is
 * a separate even-odd test.
 */
package com.solbelor.glengine3d.utils;

import com.solbelor.glengine3d.math.geom.Point2f;
import com.solbelor.glengine3d.opengl.modify.FPath;

import java.util.List;

/**
 * Polygon helpers for paths: triangulation and point-in-polygon.
 */
public class EngineUtils
{
	/**
	 * Triangulates the polygon by cutting off ears, writing (length - 2) * 3 point indices. The
	 * points may run either way round.
	 */
	public static void divide(FPath path, short[] indices)
	{
		int count = path.length();
		if (count < 3)
		{
			// Fewer than three points write nothing; otherwise indices needs at least (length - 2)
			// * 3 slots.
			return;
		}
		// left lists the vertex indices still in the polygon, in order.
		int[] left = new int[count];
		float area = 0;
		for (int i = 0, j = count - 1; i < count; j = i++)
		{
			left[i] = i;
			// Shoelace sum, twice the signed area: for the square (0,0),(1,0),(1,1),(0,1) it is 2,
			// positive because that order runs anticlockwise with y up.
			area += path.get(j).x * path.get(i).y - path.get(i).x * path.get(j).y;
		}
		int k = 0;
		int i = 0;
		int fail = 0;
		while (count > 3)
		{
			int prev = left[(i + count - 1) % count];
			int cur = left[i];
			int next = left[(i + 1) % count];
			// After a full round without an ear (a degenerate path) the corner is cut anyway.
			if (fail >= count || isEar(path, left, count, prev, cur, next, area))
			{
				indices[k++] = (short) prev;
				indices[k++] = (short) cur;
				indices[k++] = (short) next;
				// Removing cur shifts later entries down, so left[i] becomes the old next and is
				// tried next. For the square, corner 0 is cut first, giving 3,0,1, and the last
				// three then give 1,2,3.
				System.arraycopy(left, i + 1, left, i, count - i - 1);
				count--;
				fail = 0;
				if (i >= count)
				{
					i = 0;
				}
			}
			else
			{
				i = (i + 1) % count;
				fail++;
			}
		}
		// The three vertices still left form the last triangle.
		indices[k++] = (short) left[0];
		indices[k++] = (short) left[1];
		indices[k] = (short) left[2];
	}

	private static boolean isEar(FPath path, int[] left, int count, int prev, int cur, int next, float area)
	{
		Point2f a = path.get(prev);
		Point2f b = path.get(cur);
		Point2f c = path.get(next);
		float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
		// A corner turning against the winding is concave and cannot be cut.
		if (cross * area <= 0)
		{
			return false;
		}
		for (int i = 0; i < count; i++)
		{
			int p = left[i];
			if (p != prev && p != cur && p != next && inTriangle(path.get(p), a, b, c))
			{
				return false;
			}
		}
		return true;
	}

	private static boolean inTriangle(Point2f p, Point2f a, Point2f b, Point2f c)
	{
		float d1 = (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x);
		float d2 = (c.x - b.x) * (p.y - b.y) - (c.y - b.y) * (p.x - b.x);
		float d3 = (a.x - c.x) * (p.y - c.y) - (a.y - c.y) * (p.x - c.x);
		boolean hasNeg = d1 < 0 || d2 < 0 || d3 < 0;
		boolean hasPos = d1 > 0 || d2 > 0 || d3 > 0;
		// A zero on any side counts as inside, so a vertex lying on the candidate triangle's edge
		// blocks the ear.
		return !(hasNeg && hasPos);
	}

	/**
	 * Even-odd rule: counts the edges a ray to the right of the point crosses.
	 */
	public static boolean pointIsInPolygon(float x, float y, List<Point2f> points)
	{
		boolean inside = false;
		int size = points.size();
		for (int i = 0, j = size - 1; i < size; j = i++)
		{
			Point2f a = points.get(i);
			Point2f b = points.get(j);
			if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x)
			{
				inside = !inside;
			}
		}
		return inside;
	}
}
