/*
 * Pools StartMenuFreeGoldStar objects, building each with its no-argument constructor whenever
 * AbsPool needs a new element, either while the constructor pre-fills or when every element is
 * busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.menu.StartMenuFreeGoldStar;

public class Star2Pool extends AbsPool<StartMenuFreeGoldStar> {


    public static StarPool INSTANCE = null;

    public static StarPool getInstance() {
        synchronized (StarPool.class) {
            if (INSTANCE == null)
                INSTANCE = new StarPool(0);
            return INSTANCE;
        }

    }

    public Star2Pool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final StartMenuFreeGoldStar newStar = new StartMenuFreeGoldStar();
        _pool.add(newStar);
    }
}
