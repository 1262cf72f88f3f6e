/*
 * Grenade object that plays a five-region run animation while in play. When its HP reaches zero it
 * switches to a 14-region explosion, cuts the HP of every object in the current level, and hides
 * itself when that explosion sequence ends. The constructor fixes its type, foot offset and 47 by
 * 50 size before setHeight runs. initFrames must run before onHpZero or reloadFrames, since both
 * use the sequences and sprite built there.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.resource.ResourcesManager;

import java.util.ArrayList;

public class EnemyGrenade extends ThrowObject
{

    public EnemyGrenade()
    {
        type = 1;
        footPositionX = Constant.GRENADE_FOOT_LEFT;
        footPositionY = Constant.GRENADE_FOOT_BOTTOM;
        originalWidth = 47f;
        originalHeight = 50f;
        innerScale = 3f;
        setHeight();
    }

    @Override
    public void initFrames()
    {
        // Action 1 tags the run sequence and Action 0 the explosion; onHpZero selects the
        // explosion by setting action 0. The five-entry int array has one value per grenade
        // region.
        frameRun = new ShiftFrameSequence2D(ResourcesManager.getInstance().getRegions("enemy_grenade", 5),
                new Action(1), new int[]
                {
                        3, 3, 3, 3, 3
                }, 47, 50, Constant.GRENADE_FOOT_LEFT, Constant.GRENADE_FOOT_BOTTOM, Constant.GRENADE_RUN_INFO);

        frameExplosion = new ShiftFrameSequence2D(
                ResourcesManager.getInstance().getRegions("airbome", 14),
                new Action(0));
        // The end of the explosion hides the whole grenade object, not just this sequence.
        frameExplosion.setFrameSequenceEndLis(new FrameSequenceListener()
        {

            @Override
            public void notifySequenceEnd()
            {
                EnemyGrenade.this.setVisible(false);
            }
        });

        sprite = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[]
        {
                frameRun, frameExplosion
        });
    }

    /**
     * Must load the same region names and counts as initFrames so the existing sequences keep
     * their frame layout.
     */
    @Override
    public void reloadFrames()
    {
        frameRun.initForDynamicLoad(ResourcesManager.getInstance().getRegions("enemy_grenade", 5));
        frameExplosion.initForDynamicLoad(ResourcesManager.getInstance().getRegions("airbome", 14));
    }

    /**
     * Left empty, so explosion damage has no effect on this object.
     */
    @Override
    public void handleExplosionHurt(int damage, boolean isPlayerCause)
    {
    }

    @Override
    public void updateOnStateDie()
    {
    }

    /**
     * Shows the shared boss grenade blast, passing this grenade's damage value.
     */
    @Override
    public void onHit()
    {
        App.instance.bossGrenadeBoom.show(damage);
    }

    /**
     * The switch to action 0 starts the explosion sequence. After that, every object in the
     * current level's objectList loses damage HP with the flag true, the same call GrenadeScreen
     * makes; an empty list deals nothing.
     */
    @Override
    public void onHpZero()
    {
        action.action = 0;
        sprite.setAction(action);

        ArrayList<AbsGameObject> list = App.game.levelManager.currentLevel.objectList;
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            AbsGameObject obj = list.get(i);
            obj.cutHp(damage, true);
        }

        sprite.setMultiImage(false, 0);
    }

    @Override
    public void setPreScale()
    {
    }

    @Override
    public void setInnerNormalScale()
    {
    }
}
