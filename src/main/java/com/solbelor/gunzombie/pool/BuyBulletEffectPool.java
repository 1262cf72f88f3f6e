/*
 * Pools GameMenuBuyBulletEffect objects, each built with its no-argument constructor, and offers
 * one shared instance.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.menu.gamemenu.GameMenuBuyBulletEffect;

public class BuyBulletEffectPool extends AbsPool<GameMenuBuyBulletEffect> {
    public static BuyBulletEffectPool INSTANCE = null;

    /**
     * Creates the shared pool on first call with capacity 0, so its first getFreeElement builds an
     * element; the check runs under the class lock.
     */
    public static BuyBulletEffectPool getInstance() {
        synchronized (BuyBulletEffectPool.class) {
            if (INSTANCE == null)
                INSTANCE = new BuyBulletEffectPool(0);
            return INSTANCE;
        }

    }

    public BuyBulletEffectPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final GameMenuBuyBulletEffect element = new GameMenuBuyBulletEffect();
        _pool.add(element);
    }


}
