/*
 * Keeps one object pool for each enemy type id from 0 to 9 and sends acquire, release and frame
 * refresh to the pool for that id. acquire hands out an enemy with touchMode off and fading on.
 * release picks the pool from the enemy's own typeId, so that field must match the pool the enemy
 * came from. updateType clears one pool and then refreshes the frames of its used items, while
 * updateAll only clears every pool.
 */
package com.solbelor.gunzombie.enemy;

import java.util.ArrayList;

import com.solbelor.gunzombie.pool.Instance1Pool;
import com.solbelor.gunzombie.pool.Instance3Pool;
import com.solbelor.gunzombie.pool.Instance8Pool;
import com.solbelor.gunzombie.pool.InstanceEightATask;
import com.solbelor.gunzombie.pool.InstanceEightBTask;
import com.solbelor.gunzombie.pool.InstanceEightCTask;
import com.solbelor.gunzombie.pool.InstanceOneTask;
import com.solbelor.gunzombie.pool.InstanceTwoTask;
import com.solbelor.gunzombie.pool.ObstaclePool;
import com.solbelor.gunzombie.pool.ReloadPool;

public class EntityPool
{
	public InstanceOneTask zeroPool;
	public InstanceTwoTask onePool;
	public Instance3Pool twoPool;
	public ReloadPool threePool;
	public InstanceEightATask fourPool;
	public InstanceEightBTask sixPool;
	public Instance8Pool fivePool;
	public InstanceEightCTask sevenPool;
	public ObstaclePool eightPool;
	public Instance1Pool ninePool;

	/**
	 * Every pool is built with the argument 0. Type ids map to fields through the switches below,
	 * not through field order, so case 5 uses fivePool and case 6 uses sixPool.
	 */
	public EntityPool()
	{
		zeroPool = new InstanceOneTask(0);
		onePool = new InstanceTwoTask(0);
		twoPool = new Instance3Pool(0);
		threePool = new ReloadPool(0);
		fourPool = new InstanceEightATask(0);
		sixPool = new InstanceEightBTask(0);
		fivePool = new Instance8Pool(0);
		sevenPool = new InstanceEightCTask(0);
		eightPool = new ObstaclePool(0);
		ninePool = new Instance1Pool(0);
	}

	public EnemyBase acquire(int typeId)
	{
		EnemyBase enemy;
		// Any id outside 0 to 9 is served from the type 0 pool.
		switch (typeId)
		{
			case 0:
				enemy = zeroPool.obtainTyped();
				break;
			case 1:
				enemy = onePool.obtainTyped();
				break;
			case 2:
				enemy = twoPool.obtainTyped();
				break;
			case 3:
				enemy = threePool.obtainTyped();
				break;
			case 4:
				enemy = fourPool.obtainTyped();
				break;
			case 5:
				enemy = fivePool.obtainTyped();
				break;
			case 6:
				enemy = sixPool.obtainTyped();
				break;
			case 7:
				enemy = sevenPool.obtainTyped();
				break;
			case 8:
				// The cast needs eightPool to hand out Airplane instances; the airplane's batch is
				// hidden on every acquisition.
				enemy = eightPool.obtainTyped();
				((Airplane) enemy).batch.setVisible(false);
				break;
			case 9:
				enemy = ninePool.obtainTyped();
				break;

			default:
				enemy = zeroPool.obtainTyped();
				break;
		}
		
		// These flags are reset on every acquisition, so a reused enemy does not keep its touch or
		// fading state from its last use.
		enemy.touchMode = false;
		enemy.fading = true;
		return enemy;
	}
	
	public void updateType(int typeId)
	{
		ArrayList<EnemyBase> list;
		int len;
		// Each case runs the same steps on its own pool: clear first, then call refreshFrames on
		// every item that getUsedItems returns. Ids outside 0 to 9 do nothing.
		switch (typeId)
		{
			case 0:
				zeroPool.clear();
				list = zeroPool.getUsedItems();
				len = list.size();
				for (int i = 0; i < len; i++) {
					list.get(i).refreshFrames();
				}
				break;
			case 1:
				onePool.clear();
				list = onePool.getUsedItems();
				len = list.size();
				for (int i = 0; i < len; i++) {
					list.get(i).refreshFrames();
				}
				break;
			case 2:
				twoPool.clear();
				list = twoPool.getUsedItems();
				len = list.size();
				for (int i = 0; i < len; i++) {
					list.get(i).refreshFrames();
				}
				break;
			case 3:
				threePool.clear();
				list = threePool.getUsedItems();
				len = list.size();
				for (int i = 0; i < len; i++) {
					list.get(i).refreshFrames();
				}
				break;
			case 4:
				fourPool.clear();
				list = fourPool.getUsedItems();
				len = list.size();
				for (int i = 0; i < len; i++) {
					list.get(i).refreshFrames();
				}
				break;
			case 5:
				fivePool.clear();
				list = fivePool.getUsedItems();
				len = list.size();
				for (int i = 0; i < len; i++) {
					list.get(i).refreshFrames();
				}
				break;
			case 6:
				sixPool.clear();
				list = sixPool.getUsedItems();
				len = list.size();
				for (int i = 0; i < len; i++) {
					list.get(i).refreshFrames();
				}
				break;
			case 7:
				sevenPool.clear();
				list = sevenPool.getUsedItems();
				len = list.size();
				for (int i = 0; i < len; i++) {
					list.get(i).refreshFrames();
				}
				break;
			case 8:
				eightPool.clear();
				list = eightPool.getUsedItems();
				len = list.size();
				for (int i = 0; i < len; i++) {
					list.get(i).refreshFrames();
				}
				break;
			case 9:
				ninePool.clear();
				list = ninePool.getUsedItems();
				len = list.size();
				for (int i = 0; i < len; i++) {
					list.get(i).refreshFrames();
				}
				break;

			default:
				break;
		}
	}

	public void release(EnemyBase enemy)
	{
		// The pool is chosen from the enemy's typeId, which acquire does not set; an enemy whose
		// id is outside 0 to 9 is not returned to any pool.
		switch (enemy.typeId)
		{
			case 0:
				zeroPool.release(enemy);
				break;
			case 1:
				onePool.release(enemy);
				break;
			case 2:
				twoPool.release(enemy);
				break;
			case 3:
				threePool.release(enemy);
				break;
			case 4:
				fourPool.release(enemy);
				break;
			case 5:
				fivePool.release(enemy);
				break;
			case 6:
				sixPool.release(enemy);
				break;
			case 7:
				sevenPool.release(enemy);
				break;
			case 8:
				eightPool.release(enemy);
				break;
			case 9:
				ninePool.release(enemy);
				break;

			default:
				break;
		}
	}
	
	public void updateAll()
	{
		// Clears all ten pools without refreshing any frames, unlike updateType.
		zeroPool.clear();
		onePool.clear();
		twoPool.clear();
		threePool.clear();
		fourPool.clear();
		fivePool.clear();
		sixPool.clear();
		sevenPool.clear();
		eightPool.clear();
		ninePool.clear();
	}
}
