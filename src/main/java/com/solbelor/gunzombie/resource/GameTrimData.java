/*
 * Lazily loads two image sequence lists, one for grenades and one for bullets, through the shared
 * ResourcesManager. Each init method fetches only while its field is still null, so repeated init
 * calls keep the first lists that were loaded.
 */
package com.solbelor.gunzombie.resource;

import java.util.List;

public class GameTrimData {
    public List<TrimPicData> grenadeEarth;

    public List<TrimPicData> bulletEarth;

    public void init() {
        initGrenade();
        initBullet();
    }

    public void initGrenade() {
        if (grenadeEarth == null) {
            grenadeEarth = ResourcesManager.getInstance().getSequenceList("grenade", "_", ".png", 11, 0);
        }
    }

    public void initBullet() {
        if (bulletEarth == null) {
            bulletEarth = ResourcesManager.getInstance().getSequenceList("bullet_land", "_", ".png", 20, 0);
        }

    }
}
