/*
 * Moves an enemy in a sideways zigzag while it advances on z, bouncing off a side bound that
 * widens with depth. On reaching the GameSettings.unusedFloat limit, it attacks every rangeNear
 * ticks. A hit during the approach switches it to a faster, red-tinted charge that keeps
 * zigzagging. State 2 runs the shared dying fade.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.enemy.EnemyBase;

public class WanderState extends ZombieState{
    public WanderState() {
        this.kind = 10;
    }
    @Override
    public void attach(EnemyBase zombie){
        super.attach(zombie);
        // Picks the first sideways direction at random, each sign equally likely. moveWithinBounds
        // later reverses it at each bound, using the same owner.accel magnitude.
        if(Math.random() < 0.5){
            zombie.velocity.x = zombie.accel;
        }else{
            zombie.velocity.x = -zombie.accel;
        }
    }
    @Override
    public void onEnter() {
        this.owner.setAnim(0);
        this.owner.node.scaleSprites(1.0f);
        // Sets the fields directly instead of calling setState, but leaves them as setState would.
        this.state = 0;
        this.stateTime = 0;
    }
    @Override
    public void update() {
        switch (this.state) {
            case 0:
                moveWithinBounds();
                if (this.owner.position.z >= GameSettings.unusedFloat) {
                    setState(1);
                } else {
                    if (this.owner.damaged) {
                        // This is the same charge as ShuffleState: the doubled z speed is also
                        // stored in savedAlpha, so tickRecovery keeps it after the hit ends.
                        this.owner.velocity.z = this.owner.moveSpeed * 2.0f;
                        this.owner.savedAlpha = this.owner.velocity.z;
                        this.owner.setTint(1.0f, 0.5f, 0.5f, 1.0f);
                        this.owner.node.scaleSprites(0.8f);
                        setState(5);
                    }
                }
                break;
            case 1:
                // Attack loop: initAttacks runs on entry and then every rangeNear ticks.
                if (this.stateTime >= this.owner.rangeNear) {
                    this.stateTime = 0;
                }
                if (this.stateTime == 0) {
                    this.owner.initAttacks();
                }
                this.stateTime++;
                break;
            case 2:
                updateDying();
                break;
            case 5:
                moveWithinBounds();
                if (this.owner.position.z >= GameSettings.unusedFloat) {
                    setState(1);
                }
                break;
        }
        this.owner.updateBullets();
    }
    @Override
    public void onStateChanged(int type) {

    }
}
