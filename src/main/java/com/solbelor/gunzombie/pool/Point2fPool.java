/*
 * Pools javax.vecmath Point2f objects, built with the default constructor, and offers one shared
 * pool instance.
 */
package com.solbelor.gunzombie.pool;

import javax.vecmath.Point2f;

public class Point2fPool extends AbsPool<Point2f> {
    public static Point2fPool INSTANCE = null;

    /**
     * Creates the shared pool with capacity 0 on first call, so points are built only on demand;
     * the check runs under the class lock.
     */
    public static Point2fPool getInstance() {
        synchronized (Point2fPool.class) {
            if (INSTANCE == null)
                INSTANCE = new Point2fPool(0);
            return INSTANCE;
        }

    }

    public Point2fPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final Point2f newPoint = new Point2f();
        _pool.add(newPoint);
    }
}
