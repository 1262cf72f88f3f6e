/*
 * Enemy behaviour that drifts sideways within bounds until its depth reaches
 * GameSettings.unusedFloat, then fires attacks on a repeating timer; phase 2 runs the dying
 * routine.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.enemy.EnemyBase;

public class PatrolState extends ZombieState {

    public PatrolState() {
        kind = 4;
    }

    @Override
    public void attach(EnemyBase enemyBase) {
        super.attach(enemyBase);

        // random() > 0.5 sends the enemy right or left at speed accel with even odds.
        if (Math.random() > 0.5) {
            enemyBase.velocity.x = enemyBase.accel;
        } else {
            enemyBase.velocity.x = -enemyBase.accel;
        }
    }

    @Override
    public void onEnter() {
        owner.setAnim(0);
        owner.node.setScale(1);
        state = 0;
        stateTime = 0;
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void update() {
        switch (state) {
            case 0:
                moveWithinBounds();
                if (owner.position.z >= GameSettings.unusedFloat) {
                    setState(1);
                }
                break;
            case 1:

                // Same timer as ChaseState: stateTime wraps to 0 at rangeNear, and initAttacks
                // runs on every wrap, including the first tick in this phase.
                if (stateTime >= owner.rangeNear) {
                    stateTime = 0;
                }

                if (stateTime == 0) {
                    owner.initAttacks();
                }
                stateTime++;
                break;
            case 2:
                updateDying();
                break;
        }
        owner.updateBullets();
    }

}
