/*
 * Walks an enemy straight in along its current velocity until z reaches the
 * GameSettings.unusedFloat limit, then attacks every rangeNear ticks. A hit during the walk turns
 * it into a faster, red-tinted, smaller charger that no longer reacts to hits. State 2 runs the
 * shared dying fade from ZombieState.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.enemy.RenderMatrices;

public class ShuffleState extends ZombieState{
    public ShuffleState() {
        this.kind = 5;
    }

    @Override
    public void onEnter() {
        this.stateTime = 0;
        setState(0);
        this.owner.node.scaleSprites(1f);
        this.owner.node.resetAllDurations();
        this.owner.setAnim(0);
    }
    @Override
    public void update() {
        switch (this.state) {
            case 0:
                this.owner.applyVelocity();
                this.owner.applyViewport(RenderMatrices.getInstance());
                this.owner.updatePosition();
                // The limit ends the walk before the hit check, so a hit on the tick the enemy
                // arrives does not start a charge.
                if (this.owner.position.z >= GameSettings.unusedFloat) {
                    setState(1);
                } else if (this.owner.damaged) {
                    // On the first hit, the z speed becomes twice moveSpeed; for example, 0.05
                    // becomes 0.1. savedAlpha gets the same value, so when tickRecovery copies it
                    // back into velocity.z, the charge speed is kept.
                    this.owner.velocity.z = this.owner.moveSpeed * 2.0f;
                    this.owner.savedAlpha = this.owner.moveSpeed * 2.0f;
                    this.owner.setTint(1.0f, 0.5f, 0.5f, 1.0f);
                    this.owner.node.scaleSprites(0.8f);
                    setState(5);
                }
                break;
            case 1:
                // Attacks every rangeNear ticks. The first attack comes on the tick this state is
                // entered, since setState leaves stateTime at 0.
                if (this.stateTime >= this.owner.rangeNear) {
                    this.stateTime = 0;
                }
                if (this.stateTime == 0) {
                    this.owner.initAttacks();
                }
                this.stateTime = this.stateTime + 1;
                break;
            case 5:
                // Charge: moves the same way as state 0 but has no hit check, so further hits do
                // not restart it.
                this.owner.applyVelocity();
                this.owner.applyViewport(RenderMatrices.getInstance());
                this.owner.updatePosition();
                if (this.owner.position.z >= GameSettings.unusedFloat) {
                    setState(1);
                }
                break;
            case 2:
                updateDying();
                break;
        }
        this.owner.updateBullets();
    }

    @Override
    public void onStateChanged(int type){
    }
    }
