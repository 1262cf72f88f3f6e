/*
 * Drives a flying enemy that drifts sideways through leftRightWalk on its approach and stops one
 * unit short of the attack line. It then loops through attacks: after attackInterval frames it
 * dives along a unit vector toward the camera, holds at z = 0 for 25 frames, deducts enemy.damage
 * through Profile.changeBlood and flies back to the z where it stopped. setEnemy picks the
 * sideways direction at random. State 2 fades the sprite and ends in handleDeath, and counter
 * serves both as a frame count and as an arrival flag in states 15 and 16.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.enemy.AbsEnemy;
import com.solbelor.gunzombie.enemy.ViewCamara;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.profile.Profile;

import javax.vecmath.Vector3f;

public class LeftRightFlyEnemyUpdater extends EnemyUpdater {

    /**
     * Alpha of the death fade, restored to 1 by reset.
     */
    public float        spriteAlpha;

    /**
     * Lengths of the speed and gravity vectors on the dive and the retreat; attackPositionZ is the
     * z the retreat returns to.
     */
    public float        attackSpeed     = 0.2f;
    public float        attackGravity   = 0.2f;
    public float        attackPositionZ = 0.0f;

    public Vector3f     direction       = new Vector3f();

    public LeftRightFlyEnemyUpdater() {
        type = 11;
    }

    @Override
    public void setEnemy(AbsEnemy enemy) {
        super.setEnemy(enemy);
        if (Math.random() < 0.5) {
            enemy.speed.x = enemy.speedLeftRight;
        }
        else {
            enemy.speed.x = -enemy.speedLeftRight;
        }
    }

    @Override
    public void update() {
        switch (state) {
            case 0:
                leftRightWalk();
                // Records the stopping z so state 16 can bring the enemy back to it.
                if (enemy.leftBottomPoint.z >= GameData.attackZPosition - 1.0f) {
                    attackPositionZ = enemy.leftBottomPoint.z;
                    changeState(1);
                }
                break;
            case 1:
                if (counter >= enemy.attackInterval) {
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

                    // speed holds the vector from the launch point to the camera; after
                    // normalizing, speed and gravity share that direction with lengths attackSpeed
                    // and attackGravity. Example: launch at (2, 0, -4) with the camera at the
                    // origin gives about (-0.447, 0, 0.894), so speed becomes (-0.089, 0, 0.179).
                    enemy.speed.normalize();

                    enemy.gravity.set(enemy.speed);

                    enemy.speed.scale(attackSpeed);
                    enemy.gravity.scale(attackGravity);

                    changeState(15);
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

                    // A positive z means the move went past z = 0. Scaling speed by dis / speed.z
                    // makes speed.z equal to the overshoot, so the second move ends on z = 0; e.g.
                    // z = 0.1 with speed.z = 0.18 gives speed.z -0.1. counter = 1 marks arrival.
                    if (enemy.leftBottomPoint.z > 0) {
                        float dis = 0 - enemy.leftBottomPoint.z;
                        float scale = dis / enemy.speed.z;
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
                    counter++;

                    // The hold lasts from counter 1 on arrival until it exceeds 25.
                    if (counter > 25) {
                        // change Blood
                        Profile.changeBlood(-enemy.damage);
                        changeState(16);
                        // force back

                        enemy.speed.normalize();
                        // Normalizing and then scaling by the negated lengths points speed and
                        // gravity opposite to their current directions for the retreat.
                        enemy.speed.scale(attackSpeed * -1);

                        enemy.gravity.normalize();
                        enemy.gravity.scale(attackGravity * -1);

                        enemy.setAction(0);
                    }

                    // Shows the attack effect at the sprite's centre on the held frame where
                    // counter equals bloodAfterAttack.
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

                    // Once the retreat passes attackPositionZ, the same rescale puts z back on it,
                    // and counter = 1 makes the next frame return to state 1.
                    if (enemy.leftBottomPoint.z < attackPositionZ) {

                        float dis = attackPositionZ - enemy.leftBottomPoint.z;
                        float scale = dis / enemy.speed.z;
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
        // From 1.0 the enemy dies after about ten calls; until then the sprite is tinted white
        // with the current alpha.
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
