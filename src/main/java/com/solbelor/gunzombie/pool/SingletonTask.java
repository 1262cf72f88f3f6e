/*
 * Object pool of NumberDisplay items with one shared, lazily created instance; createItem builds a
 * new NumberDisplay and adds it as available.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.levelunlock.NumberDisplay;

public class SingletonTask extends ObjectPool<NumberDisplay> {

	public static SingletonTask instance;

	public SingletonTask(int count) {
		super(count);
	}

	/**
	 * On first call this creates the shared pool with a count of 0, under the class lock so
	 * concurrent first calls get the same instance.
	 */
	public static SingletonTask getInstance() {
		synchronized (SingletonTask.class) {
			if (instance == null) {
				instance = new SingletonTask(0);

			}

			return instance;
		}
	}

	@Override
	protected void createItem() {
		final NumberDisplay number = new NumberDisplay();
		pool.addAvailable(number);
	}

}
