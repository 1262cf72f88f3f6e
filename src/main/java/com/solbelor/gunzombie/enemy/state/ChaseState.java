/*
 * Zombie behaviour with three phases held in state: 0 moves the enemy by its velocity and
 * reprojects it until its z reaches a depth limit, 1 stands and fires attacks on a repeating
 * timer, 2 runs the dying routine; bullets update in every phase.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.enemy.RenderMatrices;

public class ChaseState extends ZombieState {

    public ChaseState() {
        kind = 2;
    }

    @Override
    public void onEnter() {
        stateTime = 0;
        setState(0);
        owner.node.setScale(1);
        owner.setAnim(0);

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void update() {
        switch (state) {
            case 0:

                owner.applyVelocity();
                owner.applyViewport(RenderMatrices.getInstance());
                owner.updatePosition();

                // enemies of type 5 stop at a different depth
                if (owner.typeId == 5) {
                    if (owner.position.z >= GameSettings.lowerBound) {
                        setState(1);
                    }
                } else {
                    if (owner.position.z >= GameSettings.unusedFloat) {
                        setState(1);
                    }
                }
                break;
            case 1:
                // The timer wraps at rangeNear before the check, so with rangeNear 30 initAttacks
                // fires on the first tick and then every 30 ticks; a rangeNear of 0 or less fires
                // every tick.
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
