/*
 * Drives a ground enemy that advances with sideways drift through leftRightWalk until it reaches
 * the attack line, then attacks periodically; state 2 runs handleNormalDye. setEnemy chooses the
 * sideways speed at random with even odds, as speedLeftRight or its negation.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.enemy.AbsEnemy;

public class LeftRightWalkEnemyUpdater extends EnemyUpdater {

    public LeftRightWalkEnemyUpdater() {
        type = 4;
    }

    @Override
    public void setEnemy(AbsEnemy enemy) {
        super.setEnemy(enemy);
        if (Math.random() > 0.5) {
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
                break;
            case 1:
                // counter wraps at attackInterval and the attack fires when it is 0, so attacks
                // come every attackInterval frames.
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
