/*
 * Shoot effect, type 114, that plays 11 grenade regions at inner scale 3.6, using foot offsets and
 * trim info.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class GrenadeEarthShootEffect extends ShootEffect
{

    public GrenadeEarthShootEffect()
    {
        innerScale = 3.6f;
    }

    @Override
    public void initFrames()
    {
        type = 114;
        // Reads App.instance.gameTrimData, so that field must be set before this runs or the line
        // throws. Each of the 11 regions gets the value 2.
        frame = new ShiftFrameSequence2D(
                ResourcesManager.getInstance().getRegions("grenade", 11), action, new int[]
                {
                        2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2
                }, Constant.GRENADE_EARTH_FOOT_LEFT, Constant.GRENADE_EARTH_FOOT_BOTTOM, App.instance.gameTrimData.grenadeEarth);
    }

    @Override
    public void reload()
    {
        frame.initForDynamicLoad(ResourcesManager.getInstance().getRegions("grenade", 11));
    }

}
