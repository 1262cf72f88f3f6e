/*
 * Drives a flying enemy with a per-frame state machine. It advances toward the camera until it is
 * one unit short of the attack line, then waits attackInterval frames. It then dives along a unit
 * vector toward the camera position and holds at z = 0 for 25 frames, after which it deducts
 * enemy.damage through Profile.changeBlood and flies back to the z where it stopped, and the loop
 * repeats. State 2 fades the sprite out and ends in handleDeath. The enemy's assistVector carries
 * the dive direction from launch to retreat, and counter serves both as a frame count and as an
 * arrival flag in states 15 and 16.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.enemy.AbsEnemy;
import com.solbelor.gunzombie.enemy.ViewCamara;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.profile.Profile;

import javax.vecmath.Vector3f;

public class FlyEnemyUpdater extends EnemyUpdater {

    /**
     * Current alpha of the death fade; reset sets it to 1 and changeAlpha lowers it by 0.1 per
     * frame.
     */
    public float                 spriteAlpha;

    /**
     * Lengths given to the speed and gravity vectors on the dive and the retreat. attackPositionZ
     * is the z where the enemy stopped to attack, so state 16 can return it there.
     */
    public float                 attackSpeed   = 0.2f;
    public float                 attackGravity = 0.2f;
    public float                 attackPositionZ = 0.0f;

    public Vector3f              direction     = new Vector3f();

    public FlyEnemyUpdater() {
        type = 6;
    }

    @Override
    public void update() {
        switch (state) {
            case 0:
                enemy.move();
                enemy.calculate(ViewCamara.getInstance());
                enemy.setScaleAndPosition();
                // Stops one unit before the attack line and records that z as the retreat target.
                if (enemy.leftBottomPoint.z >= GameData.attackZPosition - 1.0f) {
                    attackPositionZ = enemy.leftBottomPoint.z;
                    changeState(1);
                }
                break;
            case 1:
                if (counter >= enemy.attackInterval) {
                    // State 15 treats a counter of 0 or less as still diving, so resetting here
                    // starts the dive in flight.
                    counter = 0;

                    enemy.attack();

                    // from position
                    ((AbsEnemy) enemy).assistVector.x = enemy.leftBottomPoint.x;
                    ((AbsEnemy) enemy).assistVector.y = enemy.leftBottomPoint.y;
                    ((AbsEnemy) enemy).assistVector.z = enemy.leftBottomPoint.z;

                    // direction
                    enemy.speed.sub(
                            ViewCamara.getInstance().camaraPosition,
                            ((AbsEnemy) enemy).assistVector);

                    // speed now holds camera position minus launch point; normalizing gives the
                    // unit direction, which assistVector keeps for the retreat. Example: launch at
                    // (0, 0, -4) with the camera at the origin gives (0, 0, 1), so after scaling
                    // speed is (0, 0, 0.2) and gravity (0, 0, 0.2).
                    enemy.speed.normalize();
                    ((AbsEnemy) enemy).assistVector.set(enemy.speed);

                    enemy.gravity.set(enemy.speed);

                    enemy.speed.scale(attackSpeed);
                    enemy.gravity.scale(attackGravity);

                    changeState(15);
                    
                    enemy.speedOriginal = enemy.speed.z;
                }
                else {
                    counter++;
                }
                break;
            case 2:
                changeAlpha();
                break;
            case 15:
                if (counter <= 0) {
                    // update Position;
                    enemy.move();

                    // A positive z means this move carried the enemy past z = 0. Scaling by dis /
                    // speed.z makes speed.z equal to the overshoot, so a move that steps by speed
                    // lands on z = 0; e.g. z = 0.3 with speed.z = 0.2 gives scale -1.5 and speed.z
                    // -0.3. The 0.2 default avoids dividing by zero, and counter = 1 marks
                    // arrival.
                    if (enemy.leftBottomPoint.z > 0) {
                        float dis = 0 - enemy.leftBottomPoint.z;
                        float scale = 0.2f;
                        if (enemy.speed.z != 0) {
                            scale = dis / enemy.speed.z;
                        }
                        enemy.speed.scale(scale);

                        enemy.move();

                        counter = 1;
                    }

                    // update calculate
                    enemy.calculate(ViewCamara.getInstance());

                    // update sprite;
                    enemy.setScaleAndPosition();
                }
                else {
                    // 攻击完成 反弹
                    counter++;

                    // counter was 1 on arrival and rises once per frame, so the hit lands when it
                    // reaches 26.
                    if (counter > 25) {
                        // change Blood
                        Profile.changeBlood(-enemy.damage);
                        changeState(16);
                        // force back

                        enemy.speed.set(((AbsEnemy) enemy).assistVector);
                        enemy.speed.normalize();

                        enemy.gravity.set(((AbsEnemy) enemy).assistVector);
                        enemy.gravity.normalize();

                        // assistVector still holds the unit dive direction; flipping it when its z
                        // is positive means the retreat speed never has a positive z, so the enemy
                        // backs away from z = 0.
                        if (enemy.speed.z > 0) {
                            enemy.speed.scale(attackSpeed * -1);
                            enemy.gravity.scale(attackGravity * -1);
                        }
                        else {
                            enemy.speed.scale(attackSpeed);
                            enemy.gravity.scale(attackGravity);
                        }

                        enemy.setAction(0);

                        enemy.speedOriginal = enemy.speed.z;
                    }

                    // Checked after the increment on each held frame, so the effect appears at the
                    // sprite's centre on the frame where counter equals bloodAfterAttack.
                    if (counter == enemy.bloodAfterAttack) {
                        App.game.levelManager.putAttackBatTeath(
                                enemy.sprite.centerX(), enemy.sprite.centerY());
                    }
                }
                break;
            case 16:
                if (counter <= 0) {
                    // update Position;
                    enemy.move();

                    enemy.addSpeed();

                    // Once the retreat passes attackPositionZ, the same rescale snaps z back onto
                    // it (0.2 if speed.z is 0) and counter = 1 ends the leg; the next frame
                    // returns to state 1.
                    if (enemy.leftBottomPoint.z < attackPositionZ) {

                        float dis = attackPositionZ - enemy.leftBottomPoint.z;
                        float scale = 0.2f;
                        if (enemy.speed.z != 0) {
                            scale = dis / enemy.speed.z;
                        }
                        enemy.speed.scale(scale);

                        enemy.move();

                        counter = 1;
                    }

                    // update calculate
                    enemy.calculate(ViewCamara.getInstance());

                    // update sprite;
                    enemy.setScaleAndPosition();
                }
                else {
                    changeState(1);
                }
                break;
            default:
                break;
        }
        enemy.upadteBlood();
    }

    public void changeAlpha() {
        // From 1.0 the fade lasts about ten frames before handleDeath; until then the sprite is
        // tinted white with the new alpha.
        spriteAlpha -= 0.1f;
        if (spriteAlpha < 0) {
            spriteAlpha = 0;
            handleDeath();
        }
        else {
            enemy.setColor(1, 1, 1, spriteAlpha);
        }
    }

    @Override
    public void reset() {
        spriteAlpha = 1.0f;

        counter = 0;
        changeState(0);
        enemy.sprite.setScaleSelf(1.0f);

        enemy.setAction(0);
    }

    @Override
    public void cutHp(int hpCut) {

    }
}
