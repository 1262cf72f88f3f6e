/*
 * Runs the same walk-then-attack state machine as the straight hurt-angry enemy, but movement goes
 * through leftRightWalk, so the enemy drifts sideways while it advances. setEnemy picks the
 * starting sideways direction at random with even odds, using the enemy's speedLeftRight. Being
 * hurt before the attack line doubles forward speed, tints the sprite and changes its frame
 * duration, then state 5 keeps walking until the line is reached. State 1 attacks whenever counter
 * wraps to 0.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.enemy.AbsEnemy;

public class HurtAngryLeftRightWalkUpdater extends EnemyUpdater {

    public HurtAngryLeftRightWalkUpdater() {
        type = 10;
    }

    @Override
    public void setEnemy(AbsEnemy enemy) {
        super.setEnemy(enemy);
        if (Math.random() < 0.5) {
            enemy.speed.x = enemy.speedLeftRight;
        }
        else {
            enemy.speed.x = -enemy.speedLeftRight;
        }
    }

    @Override
    public void update() {
        switch (state) {
            case 0:
                leftRightWalk();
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
                // counter wraps at attackInterval and an attack fires when it is 0, giving one
                // attack every attackInterval frames.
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
                leftRightWalk();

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
        enemy.setAction(0);
        enemy.sprite.setScaleSelf(1.0f);
        state = 0;
        counter = 0;
    }

    @Override
    public void cutHp(int hpCut) {

    }
}
