/*
 * Point-in-polygon test over Complex points, taking each point and the one before it, and the last
 * with the first, as edges.
 */
package app.util.collect;

import engine.geometry.Complex;

import java.util.List;

public class CollisionUtil {
	/**
	 * Even-odd rule: counts the polygon edges a ray from (x, y) towards +x crosses.
	 */
	public static boolean isInsidePolygon(float x, float y, List<Complex> points) {
		boolean inside = false;
		for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
			Complex a = points.get(i);
			Complex b = points.get(j);
			// The first test keeps only edges straddling the line at y, which also rules out a
			// zero divisor; the second asks whether the crossing lies right of x. Square
			// (0,0),(2,0),(2,2),(0,2) with point (1,1): only the edge at x=2 counts, so inside
			// ends true.
			if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x)
				inside = !inside;
		}
		return inside;
	}
}
