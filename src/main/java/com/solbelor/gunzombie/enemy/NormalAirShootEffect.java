/*
 * Air-hit bullet effect. It is tagged type 113 so the creator returns it to the air pool, and it
 * shows the single "bullet_hole" region for 5 ticks, centered on its foot point.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class NormalAirShootEffect extends ShootEffect {
    public NormalAirShootEffect() {
        innerScale = 1.8f;

    }

    @Override
    public void initFrames() {
        type = 113;
        frame = new ShiftFrameSequence2D(ResourcesManager.getInstance().getRegions("bullet_hole", 1), action, new int[]{5});
    }

    @Override
    public void reload() {
        frame.initForDynamicLoad(ResourcesManager.getInstance().getRegions("bullet_hole", 1));
    }
}
