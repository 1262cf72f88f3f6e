/*
 * Shared pool of Point2f objects, created lazily with no items by getInstance and given one new
 * point per obtain whenever it reports empty.
 */
package com.solbelor.gunzombie.pool;

import javax.vecmath.Point2f;

public class SingletonPool extends ObjectPool<Point2f> { 

	public static SingletonPool instance;
   
	public static SingletonPool getInstance() {
		// Locking the class keeps two threads from both seeing null and building separate
		// instances.
		synchronized (SingletonPool.class) {
		     if(instance == null){
		     instance= new SingletonPool(0);          //实例化单例类
		     
		     } 
		}
		return instance;                          // 返回实例
    }
	@Override
	protected void createItem() {
		pool.addAvailable(new Point2f());
	}

	public SingletonPool(int num) {
		
		super(num);
	}
	
	
}
