/*
 * Runs a boss grenade blast. show starts a 10-frame animation and arms a counter. An update
 * handler on the sprite then applies the damage once, after a short delay, to nearby level objects
 * and to the player. The sprite hides itself when its sequence ends. init must be called before
 * show or reload, since both use the frame and sprite it creates.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;

import java.util.ArrayList;

public class BossGrenadeBoom {
    public static final String BOSS_GRENADE_BOOM_STRING = "boss_grenade_explosion";
    public ShiftFrameSequence2D frame;
    public ShiftAnimitedSprite2D sprite;

    /**
     * Update ticks since the last show; the blast lands once this passes 10.
     */
    public int count;

    public int damage;

    public void init() {
        frame = new ShiftFrameSequence2D(ResourcesManager.getInstance()
                .getRegions(BossGrenadeBoom.BOSS_GRENADE_BOOM_STRING, 10),
                new Action(9), new int[]{2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
                Constant.BOSS_GRENADE_BOOM_WIDTH,
                Constant.BOSS_GRENADE_BOOM_HEIGHT,
                Constant.BOSS_GRENADE_BOOM_LEFT,
                Constant.BOSS_GRENADE_BOOM_BOTTOM,
                Constant.BOSS_GRENADE_BOOM_INFO, 0.6f);

        sprite = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[]{frame});

        frame.setFrameSequenceEndLis(new FrameSequenceListener() {

            @Override
            public void notifySequenceEnd() {
                sprite.setVisible(false);
            }
        });

        sprite.setVisible(false);

        sprite.registeUpdate(new IUpdateHandler() {

            @Override
            public void onUpdate() {
                // show sets count to 0, so updates at counts 0 through 10 only increment. At count
                // 11, the 12th update, the damage is applied and isUpdate turns off, so each show
                // hurts at most once.
                if (isUpdate) {
                    // After a short delay the blast hurts every nearby non-boss object and the player once.
                    if (count > 10) {
                        ArrayList<AbsGameObject> objects = App.game.levelManager.currentLevel.objectList;
                        int size = objects.size();
                        for (int i = 0; i < size; i++) {
                            AbsGameObject obj = objects.get(i);
                            // Only objects with leftBottomPoint.z above -10 are hit. A category 0
                            // object is cast to AbsEnemy, so it must be one, and bosses among them
                            // are skipped.
                            if (obj.leftBottomPoint.z > -10) {
                                if (obj.category == 0) {
                                    AbsEnemy enemy = (AbsEnemy) obj;
                                    if (!enemy.isBoss) {
                                        obj.cutHp(damage, false);
                                    }

                                } else {
                                    obj.cutHp(damage, false);
                                }
                            }
                        }

                        // The same damage is taken from the player's blood once per blast,
                        // whatever objects were hit.
                        Profile.changeBlood(- damage);
                        isUpdate = false;
                    }

                    count++;
                }
            }
        });
    }

    public boolean isUpdate = false;

    public void reload() {
        frame.initForDynamicLoad(ResourcesManager.getInstance().getRegions(
                BossGrenadeBoom.BOSS_GRENADE_BOOM_STRING, 10));
    }

    /**
     * Resets count and isUpdate, so a new show re-arms the damage even after an earlier blast has
     * fired.
     */
    public void show(int damage) {
        SoundManager.play(427);
        this.damage = damage;
        sprite.setVisible(true);
        sprite.setScaleSelf(2.5f);
        sprite.moveFootTo(427, 0);
        isUpdate = true;
        count = 0;
    }
}
