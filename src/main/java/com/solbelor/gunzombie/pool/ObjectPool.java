/*
 * Base for the typed pools: wraps an inner model-level pool, reads sizes and item lists from its
 * in-use and available lists, and leaves subclasses only createItem, which adds one new item.
 */
package com.solbelor.gunzombie.pool;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectPool<T> {
	protected com.solbelor.gunzombie.model.ObjectPool<T> pool = new com.solbelor.gunzombie.model.ObjectPool<T>();
 
	public void release(T t){
		pool.release(t);
	}
	
	public int totalSize(){
		return usedSize()+freeSize(); 
	}
	
	public int freeSize(){
		return pool.getInUse().size();
	}
	
	public int usedSize(){
		return pool.getAvailable().size();
	}
	
	public ArrayList<T> getUsedItems(){
		return pool.getAvailable();
	}
	
	public void releaseAll(List<T> oldAvailable){
		pool.releaseAll(oldAvailable);
	}
	
	public void clear(){
		pool.reset();
	}
	
	/**
	 * Field initializers run before this body, so pool already exists when createItem is called
	 * here.
	 */
	public ObjectPool(int num){
		for(int i=0;i<num;i++){
			createItem();
		}
	}
	
	public T obtain(){
		// When the inner pool reports empty, one item is created first, so the pool grows on
		// demand.
		if(pool.isEmpty())
			createItem();
		return pool.obtain();
	}
	
	protected abstract void createItem();
	
	
}
