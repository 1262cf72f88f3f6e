/*
 * Keeps a pool of start-menu star sprites and hands out one shared pool through a lazily created
 * instance.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.menu.StartMenuStarSprite;

public class StarPool extends AbsPool<StartMenuStarSprite> {
    public static StarPool INSTANCE = null;

    public StarPool(int initCapacity) {
        super(initCapacity);
    }

    /**
     * Builds the shared pool with zero initial capacity on the first call. Locking on the class
     * stops two threads from each creating a pool and overwriting INSTANCE.
     */
    public static StarPool getInstance() {
        synchronized (StarPool.class) {
            if (INSTANCE == null) {
                INSTANCE = new StarPool(0);
            }
            return INSTANCE;
        }
    }

    /**
     * Grows the pool by appending one newly built sprite to _pool.
     */
    @Override
    protected void newFreeElement() {
        StartMenuStarSprite newStar = new StartMenuStarSprite();
        _pool.add(newStar);
    }
}
