/*
 * Moves a hopping enemy. It waits jumpInterval frames on the ground (state 4), starts a jump with
 * upward speed upSpeedY, and jumpStartLis puts it in the air (state 3) once the jump-start frame
 * sequence ends. In the air it steps its position by speed by hand, clamps z at the attack line
 * and applies gravity.y to speed.y until it lands. A landing at the attack line leads to state 18,
 * which waits attackInterval frames before the periodic attacks of state 1; any other landing
 * waits for the next hop. reset picks big or normal jump constants from behaviourType.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.enemy.ViewCamara;

public class JumpEnemyUpdater extends EnemyUpdater {

    /**
     * Jump profiles; reset uses the UPSPEED and GRAVITY pair. Both pairs rise for about 12.5
     * frames (0.128 / 0.01024 and 0.24 / 0.0192), peaking near 0.87 and 1.6 units since position
     * steps before gravity is added.
     */
    public static final float NORMAL_SPEED   = 0.1f;

    public static final float NORMAL_UPSPEED = 0.128f;

    public static final float NORMAL_GRAVITY = -0.01024f;

    public static final float BIG_JUMP_SPEED   = 0.4f;

    public static final float BIG_JUMP_UPSPEED = 0.24f;

    public static final float BIG_GRAVITY      = -0.0192f;

    public float              gravityY         = 0.0f;
    public float              upSpeedY         = 0.0f;

    @Override
    public void update() {
        switch (this.state) {
            case 1:
                if (counter >= enemy.attackInterval) {
                    counter = 0;
                }

                if (counter == 0) {
                    enemy.attack();
                }
                counter++;
                break;
            case 2:
                handleNormalDye();

                break;
            case 3:
                // forward movement, clamped at the attack line
                float y = enemy.leftBottomPoint.z + enemy.speed.z;
                // The local y holds the next z coordinate and z below holds the next height;
                // clamping keeps the enemy from passing attackZPosition mid-jump.
                if (y > GameData.attackZPosition) {
                    enemy.leftBottomPoint.z = GameData.attackZPosition;
                }
                else {
                    enemy.leftBottomPoint.z = y;
                }

                y = enemy.leftBottomPoint.x + enemy.speed.x;
                enemy.leftBottomPoint.x = y;

                // vertical movement, landing on the ground
                float z = enemy.leftBottomPoint.y + enemy.speed.y;
                // A negative height means the enemy would sink below the ground this frame, so it
                // lands at 0 with action 10 before choosing its next state.
                if (z < 0) {
                    enemy.leftBottomPoint.y = 0;
                    enemy.setAction(10);
                    if (enemy.leftBottomPoint.z >= GameData.attackZPosition) {
                        this.changeState(18);
                    }
                    else {
                        this.changeState(4);
                    }

                }
                else {
                    enemy.leftBottomPoint.y = z;
                }

                enemy.speed.y += enemy.gravity.y;

                enemy.calculate(ViewCamara.getInstance());
                enemy.setScaleAndPosition();

                break;
            case 4:
                // Only the start of the jump happens here; counter keeps counting in this state
                // until jumpStartLis moves the enemy to state 3.
                if (counter >= enemy.jumpInterval) {
                    enemy.setAction(1);
                    counter = 0;
                    enemy.speed.y = upSpeedY;
                }
                counter++;
                break;
            case 18:
                if (counter >= enemy.attackInterval) {
                    this.changeState(1);
                    enemy.attack();
                }
                counter++;
                break;

            case 19:
                calculateSpeed(0.5f);

                enemy.move();

                enemy.calculate(ViewCamara.getInstance());
                enemy.setScaleAndPosition();

                enemy.color.w -= 0.05f;
                // color.w drops by 0.05 per frame, so from full alpha the enemy dies after about
                // eighteen frames.
                if (enemy.color.w > 0.1) {
                    enemy.setColor(1, 1, 1, enemy.color.w);
                }
                else {

                    handleDeath();
                }
                break;
            default:
                break;
        }
        enemy.upadteBlood();
    }

    public JumpEnemyUpdater() {
        type = 0;
    }

    /**
     * When notified that a frame sequence has ended, switches to action 11 and the airborne state
     * 3, where the speed.y set in state 4 takes effect.
     */
    public FrameSequenceListener jumpStartLis = new FrameSequenceListener() {

        @Override
        public void notifySequenceEnd() {
            enemy.setAction(11);
            changeState(3);
        }
    };

    @Override
    public void reset() {
        changeState(4);
        counter = 0;
        enemy.sprite.setScaleSelf(1.0f);

        enemy.setAction(2);

        if (enemy.behaviourType == 9) {
            gravityY = BIG_GRAVITY;
            upSpeedY = BIG_JUMP_UPSPEED;
        }
        else {
            gravityY = NORMAL_GRAVITY;
            upSpeedY = NORMAL_UPSPEED;
        }
        enemy.gravity.y = gravityY;
    }

    @Override
    public void cutHp(int hpCut) {

    }
}
