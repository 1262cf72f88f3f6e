/*
 * Shared base for the enemy behaviour states. Each tick, onUpdate fades the owner, runs the
 * subclass update, advances the hit and block timers, and then checks for death. Subclasses keep
 * an integer phase in state, with a tick counter in stateTime that setState resets. handleDeath
 * plays the death sound, chooses the dying phase, applies blast damage for kind 8, and records
 * kill counts and rewards. Helpers cover homing toward a target, bounded sideways wandering, and
 * alpha fades that end in deactivate.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.BattleController;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.enemy.EnemyBase;
import com.solbelor.gunzombie.enemy.RenderMatrices;
import com.solbelor.gunzombie.audio.SoundPlayer;
import app.listener.Tickable;

import javax.vecmath.Vector3f;

/**
 * Base state machine for zombie-like enemies. Provides shared helpers for moving
 * toward a target (target + direction + speed) through
 * {@link #moveTowardTarget(float)}.
 */
public abstract class ZombieState implements Tickable {
    /**
     * Number of ticks updateCorpse lets the corpse fall before fading it.
     */
    public int idleFrames = 25;

    /**
     * Gain and decay factors for the homing speed in moveTowardTarget.
     */
    public float accel = 1f;
    public float damping = 0.1f;

    /**
     * Homing speed carried from one moveTowardTarget call to the next, so it builds up and decays
     * over ticks; it can be negative.
     */
    public float speed;
    /**
     * Set by each subclass constructor; handleDeath gives kind 8 the area-damage death.
     */
    public int kind;
    public int state;

    /**
     * heading is recomputed on every moveTowardTarget call, while toTarget is fixed when setTarget
     * runs.
     */
    public Vector3f heading = new Vector3f();
    public Vector3f target = new Vector3f();
    public Vector3f toTarget = new Vector3f();
    public int stateTime;
    public EnemyBase owner;

    public void attach(EnemyBase entity) {
        owner = entity;
    }

    public void handleDeath() {
        // States 2, 19 and 20 mean a death is already under way. After setState(2), this return
        // stops later ticks from counting the same kill again.
        if (state == 2 || state == 19 || state == 20) {
            return;
        }

        if (owner.health <= 0) {
            owner.node.resetAllDurations();
            owner.setTint(1f, 1f, 1f, 1f);
            owner.fading = false;

            playHitSound(owner.typeId);

            if (GameState.inTutorial) {
                int shootSound = owner.shotCount;
            }

            // A death in state 3 (mid-hop in HopState) sets state 19 on the current entity. The
            // enemy falls under gravity while moving toward smaller z at half moveSpeed;
            // savedAlpha gets the same value, so tickRecovery cannot bring back an older speed.
            if (state == 3) {
                owner.setAnim(12);
                owner.currentEntity.setState(19);
                owner.currentEntity.setTargetBelow(-0.2f);
                owner.velocity.z = owner.savedAlpha = -owner.moveSpeed / 2;
                owner.acceleration.y = -0.01024f;
                owner.velocity.y = owner.velocity.x = 0;
            } else {
                // Any other death uses state 2, with a target at y 0 below the enemy for
                // updateDying to drift toward.
                setState(2);
                owner.currentEntity.setTargetBelow(0);
                // A touchMode death counts a boss kill and calls killAll(false) on the current
                // battle.
                if (owner.touchMode) {
                    GameState.bossKills++;

                    GameMain.context.scene.current.killAll(false);
                }
                if (this.kind == 8) {
                    GameMain.context.scene.current.hitArea(owner.position.x, owner.position.y, owner
                            .position.z, owner.knockedBack, 4f, 16f, GameState.level * 100);
                    // full damage in front of the line, scaled down over the next 3 units behind it
                    if (owner.position.z >= 0f) {
                        // Example with damage 30: at z 0 or more the player takes 30; at z -1, (3
                        // - 1) * 30 / 3 = 20; at z -3 or less, nothing.
                        GameState.addHealth(-owner.damage);
                    } else if (owner.position.z > -3) {
                        GameState.addHealth(-(int) ((3f + owner.position.z) * owner.damage / 3f));
                    }
                    SoundPlayer.play(427);
                    GameMain.audio.shakeEffect.startShakePath();
                    owner.setAnim(8);
                } else {
                    owner.chooseIdleAnim();
                }
            }

            // Kill stats and rewards are recorded only when knockedBack is set.
            if (owner.knockedBack) {

                GameMain.context.scene.current.killCount++;
                GameState.killCount++;
                GameState.todayKills++;
                GameState.killStreak++;
                // The streak reward comes on the 36th counted kill, after which the streak
                // restarts from 0.
                if (GameState.killStreak > 35) {

                    GameState.killStreak = 0;
                    GameMain.context.scene.current.rewardKillStreak();
                }

                // The multiplier is the boost plus 1, or plus 2 with the bonus in slot 3 (slot 5
                // for cash). For example, xpBoost 1 with the bonus gives 3 * killXp.
                int score1 = (GameState.bonusEquipped[3] ? GameState.xpBoost + 2 : GameState.xpBoost + 1)
                        * GameState.killXp;
                int money1 = (GameState.bonusEquipped[5] ? GameState.cashBoost + 2 : GameState.cashBoost + 1)
                        * GameState.killCash;

                BattleController battle = GameMain.context.scene.current;
                if (battle != null && battle.currentMission != null
                        && battle.currentMission.mode == 2) {
                    // Mission mode 2 pays 70%, truncated toward zero, so 10 becomes 7.
                    money1 = (int) ((float) money1 * 0.7f);
                    score1 = (int) ((float) score1 * 0.7f);
                }
                GameState.stageCash += money1;
                GameState.earnedExperience += score1;

            }

        }

    }

    public void playHitSound(int e_type) {
        // SoundPlayer.muted works as a latch: the first call sets it and plays a sound, and later
        // calls return silently until other code clears it. Unlisted types play nothing but still
        // set the latch.
        if (SoundPlayer.muted) {
            return;
        } else {
            SoundPlayer.muted = true;
            SoundPlayer.unusedIndex = 0;
            switch (e_type) {
                case 0:
                case 1:
                case 2:
                case 5:
                case 6:
                    SoundPlayer.playEither(412, 413);
                    break;
                case 3:
                    SoundPlayer.play(428);
                    break;
                case 4:
                case 7:
                case 9:
                    SoundPlayer.playEither(417, 418);
                    break;
                default:
                    break;
            }

        }

    }

    public void deactivate() {
        // Hides the owner and clears its effects; every fade here ends by calling this.
        owner.setVisible(false);
        owner.clearEffects();
    }

    public void updateDying() {
        // Drifts toward the target only while the animation start is 6. Alpha falls 0.01 per tick
        // down to 0.84, then 0.04 per tick, so from 1.0 it takes about 16 + 21 ticks to reach
        // deactivate.
        if (owner.animState.start == 6) {
            moveTowardTarget(0.5f);
            owner.applyVelocity();
            owner.applyViewport(RenderMatrices.getInstance());
            owner.updatePosition();
        }

        if (owner.colorTint.w > 0.84f)
            owner.colorTint.w -= 0.01f;
        else {
            owner.colorTint.w -= 0.04f;
            if (owner.colorTint.w <= 0) {
                owner.colorTint.w = 0;
                deactivate();
            }
        }
        owner.setTint(1.0f, 1.0f, 1.0f, owner.colorTint.w);
    }

    public boolean isFacingTarget() {
        // A positive dot product means the current offset to the target is within 90 degrees of
        // the offset saved by setTarget, so it turns negative once the enemy has passed the
        // target.
        return heading.x * toTarget.x + heading.z * toTarget.z + heading.y
                * toTarget.y > 0f;// dot product
    }

    /** Moves sideways and forward, bouncing off the side bounds and stopping at the front line. */
    public void moveWithinBounds() {
        float nextX = owner.position.x + owner.velocity.x;
        float bound = groundHeightAt(owner.position.z);
        // At either side bound, x is pinned to the bound and the sideways speed reverses with
        // magnitude owner.accel.
        if (nextX > bound) {
            owner.position.x = bound;
            owner.velocity.x = -owner.accel;
        } else if (nextX < -bound) {
            owner.position.x = -bound;
            owner.velocity.x = owner.accel;
        } else {
            owner.position.x = nextX;
        }
        float nextZ = owner.position.z + owner.velocity.z;
        // z never passes GameSettings.unusedFloat, the limit the subclasses test to start
        // attacking.
        if (nextZ > GameSettings.unusedFloat) {
            owner.position.z = GameSettings.unusedFloat;
        } else {
            owner.position.z = nextZ;
        }
        owner.applyViewport(RenderMatrices.getInstance());
        owner.updatePosition();
    }

    public void tickInvincible() {
        // While blocked, counts ticks and clears blocked after fireInterval of them.
        if (owner.blocked) {
            owner.counter++;
            if (owner.counter >= owner.fireInterval) {
                owner.blocked = false;
                owner.counter = 0;
            }
        }
    }

    public void tickRecovery() {
        // While damaged, counts ticks. After fireInterval, it clears the flag, copies savedAlpha
        // back into velocity.z and calls applyColor.
        if (owner.damaged) {
            owner.hitTimer++;
            if (owner.hitTimer >= owner.fireInterval) {
                owner.damaged = false;
                owner.hitTimer = 0;
                owner.velocity.z = owner.savedAlpha;
                owner.applyColor();
            }
        }
    }

    public void setState(int nextState) {
        // Every phase change restarts stateTime at 0, which the timed phases count from.
        state = nextState;
        stateTime = 0;
    }

    @Override
    public void onUpdate() {
        if (owner == null) {
            return;
        }
        owner.fadeOut();
        update();
        tickRecovery();
        tickInvincible();
        // handleDeath runs last, after update and the timers, so any phase it sets is first acted
        // on next tick.
        handleDeath();
    }

    public void setTargetBelow(float horizontalDistance) {
        // The argument becomes the target's y. z is pulled back by 1.2 times the height plus 0.6;
        // for example, height 0.5 at z 2 gives a target z of 0.8.
        setTarget(owner.position.x, horizontalDistance,
                owner.position.z - owner.position.y * 1.2f - 0.6f);
    }

    public void setTarget(float x, float y, float z) {
        target.x = x;
        target.y = y;
        target.z = z;

        toTarget.x = target.x - owner.position.x;
        toTarget.y = target.y - owner.position.y;
        toTarget.z = target.z - owner.position.z;
    }

    /** Lets the corpse drift for a while, then fades it out. */
    public void updateCorpse() {
        // stateTime is incremented before the check, so the fall lasts idleFrames - 1 ticks, 24 by
        // default. After that, alpha drops 0.05 per tick; once it goes below 0, the owner is
        // hidden and touchMode battles apply rewards.
        stateTime++;
        if (stateTime < idleFrames) {
            owner.fall();
            owner.applyViewport(RenderMatrices.getInstance());
            owner.updatePosition();
        } else {
            owner.colorTint.w -= 0.05f;
            if (owner.colorTint.w < 0) {
                owner.colorTint.w = 0;
                deactivate();
                if (owner.touchMode) {
                    GameMain.context.scene.current.applyRewards();
                }
            }
            owner.setTint(1.0f, 1.0f, 1.0f, owner.colorTint.w);
        }
    }

    public float moveTowardTarget(float maxStep) {
        float dx = target.x - owner.position.x;
        float dy = target.y - owner.position.y;
        float dz = target.z - owner.position.z;

        // Being within 0.01 on every axis counts as arrived: velocity is zeroed and 0 is returned.
        if (Math.abs(dx) < 0.01f && Math.abs(dz) < 0.01f && Math.abs(dy) < 0.01f) {
            owner.velocity.x = 0;
            owner.velocity.y = 0;
            owner.velocity.z = 0;
            return 0f;
        }

        float dist = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);

        // direction to target
        heading.x = target.x - owner.position.x;
        heading.y = target.y - owner.position.y;
        heading.z = target.z - owner.position.z;

        // speed becomes (speed ± accel * dist) * damping. With the defaults, starting from 0 at
        // distance 3 it becomes 0.3; at distance 10 it becomes 1, which the clamp below cuts to
        // maxStep.
        if (isFacingTarget())
            speed = (speed + accel * dist) * damping;
        else
            speed = (speed - accel * dist) * damping;

        if (Math.abs(speed) > maxStep) {
            if (speed > 0)
                speed = maxStep;
            else
                speed = -maxStep;
        }

        // Velocity is the unit direction times speed, so a negative speed moves the enemy away
        // from the target.
        float mult = 1f / dist;

        owner.velocity.x = dx * speed * mult;
        owner.velocity.z = dz * speed * mult;
        owner.velocity.y = speed * dy * mult;

        return dist;
    }

    public float groundHeightAt(float posZ) {
        // Returns the half-width of the side bound used by moveWithinBounds. It is maxOffset at z
        // 0 and above, maxWideOffset below z -15, and a linear blend in between with t = -z *
        // 0.067, about halfway at z -7.5.
        if (posZ >= 0)
            return GameSettings.maxOffset;
        if (posZ < -15)
            return GameSettings.maxWideOffset;
        float t = -posZ * 0.067f;
        return (1 - t) * GameSettings.maxOffset + t * GameSettings.maxWideOffset;
    }

    public abstract void onStateChanged(int i);

    public abstract void onEnter();

    /**
     * onUpdate calls this once per tick.
     */
    public abstract void update();

}
