/*
 * Keeps four pools of Weapon projectiles. obtain hands one out by weapon and victim category, and
 * recycle returns it by the object's typeId. resetAll acts on all four pools; updateType refreshes
 * one pair. obtain and recycle must agree: an object taken from a pool has to carry the typeId
 * whose case releases it to that same pool, or it is filed elsewhere or fails a cast.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.pool.GrenadeThrowPool;
import com.solbelor.gunzombie.pool.ScorePool;
import com.solbelor.gunzombie.pool.TankPool;
import com.solbelor.gunzombie.pool.ZombiePool;
import com.solbelor.gunzombie.model.Assert;

import java.util.ArrayList;

/**
 * Routes projectile requests to one of four pools, chosen by weapon and victim category.
 */
public class EntityPool2 {
    /**
     * The element class of each pool shows in updateType and in recycle's casts: ScorePool holds
     * BulletLand, TankPool holds BulletHole, ZombiePool holds AirBombEnemy and GrenadeThrowPool
     * holds GrenadeThrow.
     */
    public ScorePool normalEarthPool = new ScorePool(0);
    public TankPool normalAirPool = new TankPool(0);
    public ZombiePool grenadeAirPool = new ZombiePool(0);
    public GrenadeThrowPool grenadeEarthPool = new GrenadeThrowPool(0);

    /**
     * weaponCategory 1 selects grenadeAirPool at victimCategory 0 and grenadeEarthPool otherwise.
     * weaponCategory 0 selects normalAirPool at victimCategory 0 and normalEarthPool otherwise. Any
     * other category falls back to normalAirPool.
     */
    public Weapon obtain(int weaponCategory, int victimCategory) {
        // Example: obtain(1, 2) draws from grenadeEarthPool, and obtain(7, 0) draws from
        // normalAirPool.
        Weapon returnProjectile;
        if (weaponCategory == 1) {
            if (victimCategory == 0) {
                returnProjectile = grenadeAirPool.obtain();
            } else {
                returnProjectile = grenadeEarthPool.obtain();
            }
        } else if (weaponCategory == 0) {
            if (victimCategory == 0) {
                returnProjectile = normalAirPool.obtain();
            } else {
                returnProjectile = normalEarthPool.obtain();
            }
        } else {
            returnProjectile = normalAirPool.obtain();
        }
        return returnProjectile;
    }

    public void recycleList(ArrayList<Weapon> weaponList){
        // The size is read once before the loop, so the list must keep its length while it is
        // being recycled.
        int s = weaponList.size();
        for (int m = 0 ; m< s; m++){
            recycle(weaponList.get(m));
        }
    }

    public void recycle(Weapon bullet) {
        // Example: typeId 113 goes to normalAirPool and must be a BulletHole, or the cast throws
        // ClassCastException. Any id outside 112 to 115 reaches Assert.fail().
        switch (bullet.typeId) {
            case 112:
                normalEarthPool.release((BulletLand) bullet);
                break;
            case 113:
                normalAirPool.release((BulletHole) bullet);
                break;
            case 114:
                grenadeEarthPool.release((GrenadeThrow) bullet);
                break;
            case 115:
                grenadeAirPool.release((AirBombEnemy) bullet);
                break;
            default:
                Assert.fail();
        }
    }

    public void resetAll() {
        grenadeAirPool.clear();
        grenadeEarthPool.clear();
        normalAirPool.clear();
        normalEarthPool.clear();
    }

    public void updateType(int type) {
        // Type 0 refreshes the two normal pools by reloading each used item's texture. Type 1
        // refreshes the two grenade pools by calling onUpdate on each used item. Other types do
        // nothing. In each case clear() runs first, and the used-items list is read afterwards.
        switch (type) {
            case 0:
                normalEarthPool.clear();
                ArrayList<BulletLand> bulletList = normalEarthPool.getUsedItems();
                int p = bulletList.size();
                for (int m = 0; m < p; m++) {
                    BulletLand enemyBull = bulletList.get(m);
                    enemyBull.reloadTexture();
                }
                normalAirPool.clear();
                ArrayList<BulletHole> bulletList1 = normalAirPool.getUsedItems();
                int b = bulletList1.size();
                for (int n = 0; n < b; n++) {
                    BulletHole enemyBultH = bulletList1.get(n);
                    enemyBultH.reloadTexture();
                }
                break;
            case 1:
                grenadeAirPool.clear();
                ArrayList<AirBombEnemy> bulletList2 = grenadeAirPool.getUsedItems();
                int j = bulletList2.size();
                for (int n = 0; n < j; n++) {
                    AirBombEnemy enemyBultM = bulletList2.get(n);
                    enemyBultM.onUpdate();
                }
                grenadeEarthPool.clear();
                ArrayList<GrenadeThrow> bulletList3 = grenadeEarthPool.getUsedItems();
                int k = bulletList3.size();
                for (int o = 0; o < k; o++) {
                    GrenadeThrow enemyBultT = bulletList3.get(o);
                    enemyBultT.onUpdate();
                }
                break;
        }
    }
}
