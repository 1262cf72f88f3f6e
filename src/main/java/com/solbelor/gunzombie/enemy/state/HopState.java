/*
 * Drives a hopping enemy through a cycle: it waits on the ground (4), gets an upward speed, flies
 * under gravity (3) and lands. After landing it either waits to hop again or, once z has reached
 * the GameSettings.unusedFloat limit, pauses (18) and then attacks repeatedly (1). The airborne
 * phase begins only when onAnimationEnd runs, not from update. States 2 and 19 fade the enemy out
 * after death.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.enemy.RenderMatrices;
import ui.actor.animation.frame.FrameListener;

public class HopState extends ZombieState{
    public float gravity = 0f;
    public float riseSpeed = 0f;

    /**
     * Starts the airborne phase and switches to animation 11. State 4 only sets the upward speed,
     * and nothing in update enters state 3, so the hop leaves the ground only when this callback
     * runs.
     */
    public FrameListener onAnimationEnd = new FrameListener() {
        @Override
        public void onAnimationEnd(){
        owner.setAnim(11);
        setState(3);
    }
    };

    public HopState() {
        // With kind 0, handleDeath does not take the kind 8 area-damage branch.
        this.kind = 0;
    }

    @Override
    public void onEnter() {

        this.setState(4);
        this.stateTime = 0;
        this.owner.node.scaleSprites(1.0f);
        this.owner.setAnim(2);

        // stateId 9 gets a faster rise and stronger gravity in the same ratio, so both reach the
        // apex after 12.5 ticks. The peak, about v² / 2g, is roughly 1.5 units against 0.8.
        if (this.owner.stateId == 9) {
            gravity = -0.0192f;
            riseSpeed = 0.24f;
        } else {
            gravity = -0.01024f;
            riseSpeed = 0.128f;
        }

        // jumpVelocity.y acts as gravity and is added to the vertical velocity every airborne
        // tick.
        this.owner.acceleration.y = gravity;
    }

    @Override
    public void update() {
        // updateBullets runs after this switch whatever the phase, so shots keep moving during
        // hops and fades.
        switch (state) {
            case 1:
            // Attack loop: stateTime climbs to rangeNear, is reset to 0, and initAttacks fires.
            // With rangeNear 30, an attack starts every 30 ticks.
            if (this.stateTime >= this.owner.rangeNear) {
                this.stateTime = 0;
            }
            if (this.stateTime == 0) {
                this.owner.initAttacks();
            }
            this.stateTime = this.stateTime + 1;
            break;
            case 4:
            // Waits rangeMid ticks on the ground before setting the launch speed. stateTime is
            // reset here, so if state 3 has not begun within another rangeMid ticks, the speed is
            // set again.
            if (this.stateTime >= this.owner.rangeMid) {
                this.owner.setAnim(1);
                this.stateTime = 0;
                this.owner.velocity.y = this.riseSpeed;
            }
            this.stateTime++;
            break;
            case 3:
            // z advances but is clamped to GameSettings.unusedFloat, while x moves freely.
            this.owner.position.z = this.owner.position.z + this.owner.velocity.z > GameSettings.unusedFloat ? GameSettings.unusedFloat : this.owner.position.z + this.owner.velocity.z;
            this.owner.position.x = this.owner.position.x + this.owner.velocity.x;
            float _g = this.owner.position.y + this.owner.velocity.y;
            // Landing: y is pinned to 0 rather than going negative. If z is at the limit, hopping
            // ends and the pause in state 18 begins; otherwise the enemy waits in state 4 to hop
            // again.
            if (_g < 0.0f) {
                this.owner.position.y = 0.0f;
                this.owner.setAnim(10);
                if (this.owner.position.z >= GameSettings.unusedFloat) {
                    setState(18);
                } else {
                    setState(4);
                }
            } else {
                this.owner.position.y = _g;
            }

            // Gravity is added after the position step, so the first airborne tick rises by the
            // full riseSpeed.
            this.owner.velocity.y = this.owner.velocity.y + this.owner.acceleration.y;
            this.owner.applyViewport(RenderMatrices.getInstance());
            this.owner.updatePosition();
            break;
            case 18:
            // Pauses rangeNear ticks at the limit, then launches the first attack. setState(1)
            // leaves stateTime at 0 and the increment below makes it 1, so the next attack in
            // state 1 comes rangeNear ticks later.
            if (this.stateTime >= this.owner.rangeNear) {
                setState(1);
                this.owner.initAttacks();
            }
            this.stateTime = this.stateTime + 1;
            break;
            case 2:
            updateDying();
            break;
            case 19:
            // This death fade is entered when handleDeath finds the enemy in state 3. It drifts at
            // most 0.5 per tick toward the target while alpha drops 0.05 per tick, so from 1.0 the
            // enemy is hidden after about 18 ticks.
            moveTowardTarget(0.5f);
            this.owner.applyVelocity();
            this.owner.applyViewport(RenderMatrices.getInstance());
            this.owner.updatePosition();
            this.owner.colorTint.w = this.owner.colorTint.w - 0.05f;
            if (this.owner.colorTint.w > 0.1) {
                this.owner.setTint(1, 1, 1, this.owner.colorTint.w);
            } else {
                deactivate();
            }
            break;
        }
        this.owner.updateBullets();
    }

    @Override
    public void onStateChanged(int newState) {

    }

}
