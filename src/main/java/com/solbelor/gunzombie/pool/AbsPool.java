/*
 * Recycles objects through a Pool: the constructor pre-fills initCapacity elements, getFreeElement
 * adds one more when all are busy, and free, freeList and freeAll return them. Subclasses only
 * implement newFreeElement, adding one new object to _pool.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.util.Pool;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPool<T> {

    /**
     * Set at declaration so it exists when the constructor calls newFreeElement, before any
     * subclass fields are initialised.
     */
    protected Pool<T> _pool = new Pool<T>();

    public AbsPool(final int initCapacity) {
        for (int i = 0; i < initCapacity; i++) {
            newFreeElement();
        }
    }

    public T getFreeElement() {
        if (_pool.isAllBusy()) {
            newFreeElement();
        }
        return _pool.getFreeElement();
    }

    public void free(final T p) {
        _pool.freeElement(p);
    }

    public void freeList(final List<T> pList) {
        _pool.freeElements(pList);
    }

    public int getBusyNumber() {
        return _pool.getBusyPool().size();
    }

    public int getFreeNumber() {
        return _pool.getFreePool().size();
    }

    public int getAllNumber() {
        return getBusyNumber() + getFreeNumber();
    }

    public void freeAll() {
        _pool.freeAll();
    }

    public ArrayList<T> getFreePool() {
        return _pool.getFreePool();
    }

    public ArrayList<T> getBusyPool() {
        return _pool.getBusyPool();
    }

    protected abstract void newFreeElement();
}
