/*
 * Moves an enemy in until z is one unit short of the GameSettings.unusedFloat limit, then has it
 * lunge at the camera again and again. After a wait of rangeNear ticks it flies toward the
 * RenderMatrices eye position and snaps to z = 0. It holds there 25 ticks, damages the player, and
 * flies back to the z where its approach ended. Between the outward and return flights,
 * owner.force keeps the unit lunge direction. Death (state 2) fades the sprite through fadeOut
 * rather than the shared dying fade.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.enemy.RenderMatrices;

import javax.vecmath.Vector3f;

public class LungeState extends ZombieState{
            /**
             * Alpha used by fadeOut; onEnter sets it back to 1.
             */
            public float fadeAlpha;
            /**
             * Both speeds are applied to the normalized lunge direction, lungeSpeed to velocity
             * and returnSpeed to acceleration. Their sign is flipped for the return when the
             * direction needs it.
             */
            public float lungeSpeed = 0.2f;
            public float returnSpeed = 0.2f;
            /**
             * Despite its name, this holds the z reached at the end of the approach; the return
             * flight stops there.
             */
            public float landingY = 0;

            public LungeState() {
                new Vector3f();
                this.kind = 6;
            }

            @Override
            public void onEnter() {
                this.fadeAlpha = 1f;
                this.stateTime = 0;
                setState(0);
                this.owner.node.scaleSprites(1.0f);
                this.owner.setAnim(0);
           }

            @Override
            public void update() {

                switch (this.state) {
                    case 0:
                        this.owner.applyVelocity();
                        this.owner.applyViewport(RenderMatrices.getInstance());
                        this.owner.updatePosition();
                        // The approach ends one unit short of the z limit, and that z is
                        // remembered for the return.
                        if (this.owner.position.z >= GameSettings.unusedFloat - 1) {
                            this.landingY = this.owner.position.z;
                            setState(1);
                        }
                        break;
                    case 1:
                        // Waits rangeNear ticks, then attacks and aims the lunge.
                        if (this.stateTime >= this.owner.rangeNear) {
                            this.stateTime = 0;
                            this.owner.initAttacks();
                            // Position is copied into force so the direction can be taken as eye
                            // minus position. force then keeps the unit direction for the return.
                            this.owner.force.x = this.owner.position.x;
                            this.owner.force.y = this.owner.position.y;
                            this.owner.force.z = this.owner.position.z;
                            // aim the lunge from the landing point toward the camera
                            this.owner.velocity.sub(RenderMatrices.getInstance().eyePos,
                                    this.owner.force);
                            this.owner.velocity.normalize();
                            this.owner.force.set(owner.velocity);
                            this.owner.acceleration.set(owner.velocity);
                            this.owner.velocity.scale(lungeSpeed);
                            this.owner.acceleration.scale(returnSpeed);
                            setState(15);
                            // savedAlpha keeps the lunge z speed, which tickRecovery copies back
                            // into velocity.z once a hit wears off.
                            this.owner.savedAlpha = this.owner.velocity.z;
                        } else {
                            this.stateTime = this.stateTime + 1;
                        }
                        break;
                    case 15:
                        // stateTime stays 0 during the flight. The snap below sets it to 1, which
                        // moves later ticks into the hold branch.
                        if (this.stateTime <= 0) {
                            this.owner.applyVelocity();
                            if (this.owner.position.z > 0) {

                                float velocityZ = this.owner.velocity.z;
                                // After a step carries z past 0, velocity is scaled so the next
                                // step moves z by exactly -z. For example, z 0.15 with vz 0.2
                                // gives a fraction of -0.75 and a step of -0.15, ending on 0. If
                                // vz is 0, the fraction falls back to 0.2.
                                float fraction = velocityZ != 0 ? (0 - this.owner.position.z) / velocityZ : 0.2f;
                                this.owner.velocity.scale(fraction);
                                this.owner.applyVelocity();
                                this.stateTime = 1;
                            }
                            this.owner.applyViewport(RenderMatrices.getInstance());
                            this.owner.updatePosition();
                        } else {
                            stateTime = stateTime + 1;
                            // Hold: stateTime runs from 2 to 26 after the snap, so the damage
                            // lands 25 ticks after reaching z = 0.
                            if (stateTime > 25) {
                                GameState.addHealth(-this.owner.damage);

                                setState(16);
                                this.owner.velocity.set(this.owner.force);
                                this.owner.velocity.normalize();
                                this.owner.acceleration.set(this.owner.force);
                                this.owner.acceleration.normalize();
                                // When the stored direction has a positive z, both speeds are
                                // negated so the return runs toward smaller z. Otherwise they keep
                                // their sign.
                                if (this.owner.velocity.z > 0) {
                                    this.owner.velocity.scale(-lungeSpeed);
                                    this.owner.acceleration.scale(-returnSpeed);
                                } else {

                                    this.owner.velocity.scale(lungeSpeed);
                                    this.owner.acceleration.scale(returnSpeed);
                                }
                                this.owner.setAnim(0);
                                this.owner.savedAlpha = this.owner.velocity.z;
                            }
                            // This check comes after the possible reset above, so a dropDelay of 2
                            // to 25 spawns during the hold, and 0 spawns on the tick the return
                            // starts.
                            if (this.stateTime == this.owner.dropDelay) {
                                GameMain.context.scene.spawnSpriteAt(this.owner.node.getCenterX(),
                                        this.owner.node.getCenterY());
                            }
                        }
                        break;
                    case 16:
                        // Return flight: each step applies velocity and owner.tick. Once z falls
                        // below landingY, the enemy snaps onto it with the same fraction rule, and
                        // the next tick goes back to state 1 for another lunge.
                        if (this.stateTime <= 0) {
                            this.owner.applyVelocity();
                            this.owner.tick();
                            if (this.owner.position.z < this.landingY) {
                                float velocityZ = this.owner.velocity.z;
                                float fraction = velocityZ != 0 ? (this.landingY - this.owner.position.z) / velocityZ : 0.2f;
                                this.owner.velocity.scale(fraction);
                                this.owner.applyVelocity();
                                this.stateTime = 1;
                            }
                            this.owner.applyViewport(RenderMatrices.getInstance());
                            this.owner.updatePosition();
                        } else {
                            setState(1);
                        }
                        break;
                    case 2:
                        fadeOut();
                        break;
                }
                // updateBullets runs every tick in every state.
                this.owner.updateBullets();
            }

        @Override
        public void onStateChanged(int type){

        }
        public void fadeOut(){
            // Starting from 1, alpha drops 0.1 per tick, so the sprite is hidden after about ten
            // ticks. Alpha is clamped to 0 before deactivate runs.
            fadeAlpha -= 0.1f;
            if(fadeAlpha < 0){
                fadeAlpha = 0;
                deactivate();
            }else {
                this.owner.setTint(1f,1f,1f,fadeAlpha);
            }
        }
    }
