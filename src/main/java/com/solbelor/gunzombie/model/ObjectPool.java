/*
 * Keeps objects in an available list and an in-use list and moves them between the two under a
 * lock that is the pool itself. obtain hands out the oldest available object, and release returns
 * it to the available list.
 */
package com.solbelor.gunzombie.model;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool<T> {
	private ArrayList<T> available = new ArrayList<T>();
	private ArrayList<T> inUse = new ArrayList<T>();
	private Object lock = this;

	public void addAvailable(final T gameObject) {
		synchronized (lock) {
			available.add(gameObject);
		}
	}

	public boolean release(final T gameObject) {
		synchronized (lock) {
			if (inUse.remove(gameObject)) {
				available.add(gameObject);
				return true;
			} else {
				return false;
			}
		}
	}

	public T obtain() {
		synchronized (lock) {
			if (available.size() == 0) {
				return null;
			} else {
				T o = available.remove(0);
				inUse.add(o);
				return o;
			}
		}
	}

	/**
	 * Returns the live list without locking, so callers iterating while others obtain or release
	 * must synchronize on the pool.
	 */
	public ArrayList<T> getAvailable() {
		return available;
	}

	public boolean isEmpty() {
		return available.size() == 0;
	}

	/**
	 * Stops at the first failed release and leaves the rest in use. For example, [a,b,c] with b
	 * not in use releases only a and returns false.
	 */
	public boolean releaseAll(final List<T> targets) {
		int size = targets.size();
		boolean allSuccess = true;
		for (int i = 0; i < size; i++) {
			if (allSuccess) {
				allSuccess = release(targets.get(i));
			} else {
				allSuccess = false;
			}
		}
		return allSuccess;
	}

	public void reset() {
		synchronized (lock) {
			while (inUse.size() != 0) {
				T target = inUse.remove(0);
				available.add(target);
			}
		}
	}

	public ArrayList<T> getInUse() {
		return inUse;
	}
}
