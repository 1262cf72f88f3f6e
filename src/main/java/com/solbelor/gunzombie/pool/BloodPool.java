/*
 * Pools Blood objects and makes sure each handed-out element has its frames loaded, with a way to
 * skip that and a way to reload every element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Blood;

import java.util.ArrayList;

public class BloodPool extends AbsPool<Blood> {
    public BloodPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final Blood newBlood = new Blood();

        _pool.add(newBlood);
    }

    /**
     * Calls reloadFrames only when isFrameInited is false, so reused elements skip reloading.
     */
    @Override
    public Blood getFreeElement() {
        final Blood newBlood = super.getFreeElement();
        if (!newBlood.isFrameInited) {
            newBlood.reloadFrames();
        }
        return newBlood;
    }

    /**
     * Same element source as getFreeElement but without the frame check, so the caller must load
     * frames if needed.
     */
    public Blood getElementWithOutInit() {
        return super.getFreeElement();
    }

    /**
     * Calls freeAll before reading the free list, so the loop calls reloadFrames on every element
     * that list holds afterwards.
     */
    public void reload() {
        freeAll();
        final ArrayList<Blood> bloodList = getFreePool();
        final int size = bloodList.size();
        for (int i = 0; i < size; i++) {
            bloodList.get(i).reloadFrames();
        }
    }
}
