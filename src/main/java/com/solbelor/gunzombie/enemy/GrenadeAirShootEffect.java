/*
 * Shoot effect, type 115, that plays the same 14 airbome regions EnemyGrenade uses for its
 * explosion, at inner scale 1.92. type is assigned in initFrames, not in the constructor.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class GrenadeAirShootEffect extends ShootEffect
{
    public GrenadeAirShootEffect()
    {
        innerScale = 1.92f;
    }

    @Override
    public void initFrames()
    {
        type = 115;
        frame = new ShiftFrameSequence2D(
                ResourcesManager.getInstance().getRegions("airbome", 14), action);
    }

    @Override
    public void reload()
    {
        frame.initForDynamicLoad(ResourcesManager.getInstance().getRegions("airbome", 14));
    }
}
