/*
 * Fire effect that plays a seven-step flame sequence, alternating fire1_4 with the other regions,
 * and hides its sprite after a set number of sequence ends.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class LongFireEffect extends AbsFireEffect
{

    public int count = 0;

    public int showCount = 4;

    @Override
    protected void initSprit()
    {
        frame = new ShiftFrameSequence2D(
                ResourcesManager.getInstance().getRegions("fire1_1", "fire1_4", "fire1_2", "fire1_4",
                        "fire1_5", "fire1_4", "fire1_6"), action, new int[]
                {
                        1, 2, 1, 2, 1, 2, 1
                });
        frame.setFrameSequenceEndLis(new FrameSequenceListener()
        {
            @Override
            public void notifySequenceEnd()
            {
                // count tracks sequence ends since reset. With showCount 4, the first four ends
                // raise count from 0 to 4 and the fifth hides the sprite.
                if (count >= showCount)
                {
                    sprit.setVisible(false);
                } else
                {
                    count++;
                }
            }
        });
        sprit = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[]
        {
                frame
        });
    }

    /**
     * Must list the same seven names in the same order as initSprit.
     */
    @Override
    public void reload()
    {
        frame.initForDynamicLoad(ResourcesManager.getInstance().getRegions("fire1_1", "fire1_4", "fire1_2",
                "fire1_4", "fire1_5", "fire1_4", "fire1_6"));
    }

    /**
     * Only clears the end counter; it does not make the sprite visible again.
     */
    @Override
    public void reset()
    {
        count = 0;
    }
}
