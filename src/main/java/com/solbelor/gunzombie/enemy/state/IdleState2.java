/*
 * Stationary enemy behaviour: onEnter sets animation 2 and phase 4, which on the first update
 * projects the enemy once and moves to phase 1. Phase 1 switches to animation 3 once stateTime
 * exceeds rangeFar, then restarts the count, and phase 2 runs the dying routine.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.enemy.RenderMatrices;

public class IdleState2 extends ZombieState {

    public IdleState2() {
        kind = 1;
    }

    @Override
    public void onEnter() {
        owner.setAnim(2);
        state = 4;
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void update() {
        switch (state) {
            case 1:
                stateTime++;
                if (stateTime > owner.rangeFar) {
                    owner.setAnim(3);
                    stateTime = 0;
                }
                break;
            case 2:
                updateDying();
                break;
            case 4:
                owner.applyViewport(RenderMatrices.getInstance());
                owner.updatePosition();
                state = 1;
                break;
        }
        owner.updateBullets();
    }

}
