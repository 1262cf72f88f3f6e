/*
 * Drives an enemy that drifts sideways until it nears a set depth, then repeatedly lunges at the
 * camera eye, damages the player and pulls back. update runs a phase machine: 0 drifts, 1 waits
 * rangeNear ticks, 15 lunges, 16 retreats, and 2 fades the sprite out before deactivating. restY,
 * stored when phase 0 ends, is the depth that phase 16 returns to.
 */
package com.solbelor.gunzombie.enemy.state;

import javax.vecmath.Vector3f;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.enemy.EnemyBase;
import com.solbelor.gunzombie.enemy.RenderMatrices;
import com.solbelor.gunzombie.state.GameState;

public class FadeState extends ZombieState {

    public float alpha;

    /**
     * pushX sets the lunge speed and pushY its acceleration; the retreat uses both negated.
     */
    public float pushX = 0.2f;
    public float pushY = 0.2f;
    public float restY = 0.0f;

    public FadeState() {
        new Vector3f();
        kind = 11;
    }

    @Override
    public void attach(EnemyBase enemyBase) {
        super.attach(enemyBase);

        if (Math.random() < 0.5)
            enemyBase.velocity.x = enemyBase.accel;
        else
            enemyBase.velocity.x = -enemyBase.accel;
    }

    @Override
    public void onEnter() {
        alpha = 1f;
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
                moveWithinBounds();
                // The threshold is one unit short of GameSettings.unusedFloat; the depth reached
                // is saved as restY.
                if (owner.position.z >= GameSettings.unusedFloat - 1) {
                    restY = owner.position.z;
                    setState(1);
                }
                break;
            case 1:
                if (stateTime >= owner.rangeNear) {
                    stateTime = 0;
                    owner.initAttacks();
                    owner.force.x = owner.position.x;
                    owner.force.y = owner.position.y;
                    owner.force.z = owner.position.z;

                    // force serves as a copy of the position here; the normalised direction to the
                    // eye goes into both velocity and acceleration before they are scaled to pushX
                    // and pushY.
                    owner.velocity.sub(
                            RenderMatrices.getInstance().eyePos,
                            owner.force);
                    owner.velocity.normalize();
                    owner.acceleration.set(owner.velocity);
                    owner.velocity.scale(pushX);
                    owner.acceleration.scale(pushY);

                    setState(15);
                } else {
                    stateTime++;
                }
                break;
            case 2:
                fadeOut();
                break;
            case 15:
                if (stateTime <= 0) {
                    owner.applyVelocity();
                    if (owner.position.z > 0.0F) {
                        // Overshoot past z = 0 is undone by scaling velocity so its z part equals
                        // -z and applying it again; for example, z 0.3 with velocity z 0.5 scales
                        // by -0.6, stepping back exactly 0.3.
                        float newBounceY = 0.0F - owner.position.z;
                        owner.velocity.scale(newBounceY
                                / owner.velocity.z);

                        owner.applyVelocity();
                        stateTime = 1;
                    }
                    owner.applyViewport(RenderMatrices.getInstance());
                    owner.updatePosition();
                } else {
                    stateTime++;
                    // After 25 held ticks the player loses owner.damage health, and velocity and
                    // acceleration are renormalised and reversed for the retreat.
                    if (stateTime > 25) {
                        GameState.addHealth(-owner.damage);
                        setState(16);

                        owner.velocity.normalize();
                        owner.velocity.scale(pushX * -1);

                        owner.acceleration.normalize();
                        owner.acceleration.scale(pushY * -1);
                        owner.setAnim(0);
                    }
                    if (stateTime == owner.dropDelay) {
                        GameMain.context.scene.spawnSpriteAt(owner.node.getX(),
                                owner.node.getY());
                    }
                }
                break;
            case 16:
                if (stateTime <= 0) {
                    owner.applyVelocity();
                    owner.tick();
                    if (owner.position.z < restY) {
                        // Same correction as the lunge, but toward restY instead of 0; the next
                        // tick returns to phase 1.
                        float delta = restY - owner.position.z;
                        owner.velocity.scale(delta / owner.velocity.z);

                        owner.applyVelocity();
                        stateTime = 1;
                    }
                    owner.applyViewport(RenderMatrices.getInstance());
                    owner.updatePosition();
                } else {
                    setState(1);
                }
                break;
        }
        owner.updateBullets();
    }

    public void fadeOut() {
        // Lowers alpha by 0.1 per call, so about ten calls fade it from 1; once below 0 it clamps
        // and deactivates instead of tinting.
        alpha -= 0.10f;
        if (alpha < 0) {
            alpha = 0;
            deactivate();
        } else {
            owner.setTint(1, 1, 1, alpha);
        }
    }

}
