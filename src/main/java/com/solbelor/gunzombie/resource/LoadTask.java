/*
 * Base for tasks that load and release resources. Each new instance takes a sequential id from a
 * shared static counter.
 */
package com.solbelor.gunzombie.resource;

public abstract class LoadTask {

	public abstract void doLoad();

	public abstract void doRelease();

	public static int count = 0;
	public int id = count;

	public LoadTask() {
		count++;
	}

}
