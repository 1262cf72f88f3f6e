/*
 * Hands out pooled Fog objects placed at a given depth and tinted by type, and returns them to the
 * pool.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.pool.FogPool;

import java.util.ArrayList;

public class CoverManager {
	public FogPool fogPool;

	public CoverManager() {
		fogPool = new FogPool(0);
	}

	public Fog create(final int type, final float positionZ) {
		Fog cloud = fogPool.getFreeElement();
		cloud.setWorldPosition(0, -0.8f, positionZ);
		// 100 tints white and 111 black; any other type keeps the color the pooled fog last had.
		switch (type) {
		case 100:
			cloud.sprite2D.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
			break;
		case 111:
			cloud.sprite2D.setRGBA(0.0f, 0.0f, 0.0f, 1.0f);
			break;
		}
		return cloud;

	}

	public void reload() {
		// Frees every fog first, then reloads frames on each entry of the free list.
		fogPool.freeAll();
		ArrayList<Fog> fList = fogPool.getFreePool();
		int size = fList.size();
		for (int i = 0; i < size; i++) {
			Fog f = fList.get(i);
			f.reloadFrame();
		}
	}

	public void recycle(final Fog fog) {
		fogPool.free(fog);
	}

	public void recycleAll() {
		fogPool.freeAll();
	}

}
