/*
 * Hands out and takes back pooled shoot effects, with one pool for each pairing of weapon kind
 * (normal or grenade) and victim kind (air or earth). create picks the pool from the two
 * categories, and recycle routes an effect back by the numeric type its initFrames set. reload
 * empties a weapon's two pools and has every free element reload its texture regions.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.pool.AirGrenadeShootEffectPool;
import com.solbelor.gunzombie.pool.EarthGrenadeShootEffectPool;
import com.solbelor.gunzombie.pool.NormalAirShootEffectPool;
import com.solbelor.gunzombie.pool.NormalEarthShootEffectPool;
import com.solbelor.gunzombie.util.FAssert;

import java.util.ArrayList;

public class ShootEffectCreater {

    public NormalEarthShootEffectPool normalEarthShootEffectPool = new NormalEarthShootEffectPool(0);
    public NormalAirShootEffectPool normalAirShootEffectPool = new NormalAirShootEffectPool(0);
    public AirGrenadeShootEffectPool grenadeAirShootEffectPool = new AirGrenadeShootEffectPool(0);
    public EarthGrenadeShootEffectPool grenadeEarthShootEffectPool = new EarthGrenadeShootEffectPool(0);

    /**
     * Weapon 1 uses the grenade pools and weapon 0 the normal ones; victim 0 picks the air pool
     * and any other value the earth pool. Any other weapon value gets a normal air effect,
     * whatever the victim.
     */
    public ShootEffect create(int weaponCategory, int victimCategory) {

        if (weaponCategory == 1) {
            return (victimCategory == 0) ? grenadeAirShootEffectPool.getFreeElement()
                    : grenadeEarthShootEffectPool.getFreeElement();

        } else if (weaponCategory == 0) {
            return (victimCategory == 0) ? normalAirShootEffectPool.getFreeElement()
                    : normalEarthShootEffectPool.getFreeElement();

        } else {

            return normalAirShootEffectPool.getFreeElement();
        }

    }

    /**
     * The length is read once, so the list must not change size during the loop.
     */
    public void recycle(ArrayList<ShootEffect> pool) {
        int length = pool.size();
        for (int i = 0; i < length; i++) {
            recycle(pool.get(i));
        }

    }

    /**
     * Types 112 to 115 map to the four pools, each cast to that pool's class; any other type fails
     * through FAssert and is not stored.
     */
    public void recycle(ShootEffect obj) {
        switch (obj.type) {
            case 112: {
                normalEarthShootEffectPool.free((NormalEarthShootEffect) obj);
                break;
            }
            case 113: {
                normalAirShootEffectPool.free((NormalAirShootEffect) obj);
                break;
            }
            case 114: {
                grenadeEarthShootEffectPool.free((GrenadeEarthShootEffect) obj);
                break;
            }
            case 115: {
                grenadeAirShootEffectPool.free((GrenadeAirShootEffect) obj);
                break;
            }
            default: {
                FAssert.fail();
                break;
            }
        }
    }

    public void recycleAll() {
        grenadeAirShootEffectPool.freeAll();
        grenadeEarthShootEffectPool.freeAll();
        normalAirShootEffectPool.freeAll();
        normalEarthShootEffectPool.freeAll();
    }

    /**
     * Weapon 0 reloads the normal pools and weapon 1 the grenade pools; other values do nothing.
     * Each pool is emptied with freeAll before its free list is walked and every element reloads
     * its regions.
     */
    public void reload(int weaponType) {
        int m = 0;
        switch (weaponType) {
            case 0: {
                normalEarthShootEffectPool.freeAll();
                ArrayList<NormalEarthShootEffect> sps = normalEarthShootEffectPool.getFreePool();
                m = sps.size();
                for (int i = 0; i < m; i++) {
                    sps.get(i).reload();
                }
                normalAirShootEffectPool.freeAll();
                ArrayList<NormalAirShootEffect> spsa = normalAirShootEffectPool.getFreePool();
                m = spsa.size();
                for (int i = 0; i < m; i++) {
                    spsa.get(i).reload();
                }
                break;
            }
            case 1: {
                grenadeAirShootEffectPool.freeAll();
                ArrayList<GrenadeAirShootEffect> list = grenadeAirShootEffectPool.getFreePool();
                m = list.size();
                for (int i = 0; i < m; i++) {
                    list.get(i).reload();
                }
                grenadeEarthShootEffectPool.freeAll();
                ArrayList<GrenadeEarthShootEffect> listt = grenadeEarthShootEffectPool
                        .getFreePool();
                m = listt.size();
                for (int i = 0; i < m; i++) {
                    listt.get(i).reload();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
