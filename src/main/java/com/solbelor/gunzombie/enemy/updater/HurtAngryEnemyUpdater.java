/*
 * Per-frame state machine for a ground enemy that walks straight toward the attack line and then
 * attacks on a fixed period. Being hurt before reaching the line switches it to state 5, with
 * double forward speed, a (1, 0.5, 0.5) tint and a changed frame duration, which reset restores.
 * State 5 walks on without the hurt check, and state 2 runs handleNormalDye.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.enemy.ViewCamara;

public class HurtAngryEnemyUpdater extends EnemyUpdater {

    public HurtAngryEnemyUpdater() {
        this.type = 5;
    }

    @Override
    public void update() {
        switch (state) {
            case 0:
                enemy.move();
                enemy.calculate(ViewCamara.getInstance());
                enemy.setScaleAndPosition();
                if (enemy.leftBottomPoint.z >= GameData.attackZPosition) {
                    changeState(1);
                }
                else {
                    if (enemy.isHurt) {
                        enemy.speed.z = enemy.speedForward * 2;
                        enemy.speedOriginal = enemy.speedForward * 2;
                        enemy.setColor(1, 0.5f, 0.5f, 1);
                        enemy.sprite.changeFrameDuration(0.8f);
                        changeState(5);
                    }
                }
                break;
            case 1:
                // Attacks whenever counter is 0 and wraps counter at attackInterval. With
                // attackInterval 30 the enemy attacks on entry if counter is 0, then every 30
                // frames; an interval of 0 attacks every frame.
                if (counter >= enemy.attackInterval) {
                    counter = 0;
                    
                }
                if (counter == 0) {
                    enemy.attack();
                }
                counter++;

                break;
            case 2:
                handleNormalDye();
                break;
            case 5:
                enemy.move();
                enemy.calculate(ViewCamara.getInstance());
                enemy.setScaleAndPosition();

                if (enemy.leftBottomPoint.z >= GameData.attackZPosition) {
                    changeState(1);
                }
                break;
            default:
                break;
        }
        enemy.upadteBlood();
    }

    @Override
    public void reset() {
        counter = 0;
        changeState(0);
        enemy.sprite.setScaleSelf(1.0f);
        enemy.sprite.restoreFrameDuration();

        enemy.setAction(0);
    }

    @Override
    public void cutHp(int hpCut) {
    }
}
