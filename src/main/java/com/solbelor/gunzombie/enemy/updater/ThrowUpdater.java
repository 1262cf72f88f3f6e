/*
 * Keeps the enemy in place and throws on a timer. reset sets action 2 and state 4, whose single
 * update places the sprite before switching to state 1. State 1 sets action 3 each time counter
 * exceeds throwInterval, so with throwInterval 60 it fires every 61 frames.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.enemy.ViewCamara;

public class ThrowUpdater extends EnemyUpdater {

    public ThrowUpdater() {
        type = 1;
    }

    @Override
    public void update() {
        switch (this.state) {
            case 1:
                counter++;
                if (counter > enemy.throwInterval) {
                    enemy.setAction(3);
                    counter = 0;
                }
                break;
            case 2:
                handleNormalDye();
                break;
            case 4:
                enemy.calculate(ViewCamara.getInstance());
                enemy.setScaleAndPosition();
                this.state = 1;
                break;
            default:
                break;
        }
        enemy.upadteBlood();
    }

    @Override
    public void reset() {
        enemy.setAction(2);

        this.state = 4;
    }

    @Override
    public void cutHp(int hpCut) {
    }
}
