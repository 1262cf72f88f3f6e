/*
 * Defines the integer state codes and movement constants for bosses, two lookup tables that pair
 * walk states with integer amounts, and a helper that turns a state code into a readable name.
 * getStateName covers both the shared enemy states from EnemyDataConstant and the boss states,
 * including the raw codes 14 to 16, which have no named constant. Any value it doesn't recognise
 * comes back as the text "NULL", so callers can print the result without a null check.
 */
package com.solbelor.gunzombie.enemy.updater;

public class BossDataConstant
{
    /**
     * Boss states run from 6 to 12. Java needs every case label in getStateName to be distinct, so
     * none of these may equal an EnemyDataConstant state code listed there, or the class will not
     * compile.
     */
    public static final int BOSS_STATE_HURT                 = 6;
    public static final int BOSS_STATE_ATTACK               = 7;

    public static final int BOSS_STATE_WALK_FORWARD_BACK    = 8;
    public static final int BOSS_STATE_WALK_LEFT_RIGHT      = 9;
    public static final int BOSS_STATE_WALK_FORWARD         = 10;
    public static final int BOSS_STATE_WALK_BACK            = 11;
    public static final int BOSS_STATE_STOP                 = 12;

    public final static float forwardZ                      = -1.0f;
    public final static float forwardAttackZ                = -0.3f;

    public final static float boss2ForwardAttackZ                = -10;


    /**
     * Each row is {state code, amount}. The four amounts are 30 + 20 + 20 + 30 = 100, and
     * STATE_BEHAVIOUR_START below holds the same rows in the same order.
     */
    public final static int[][] STATE_BEHAVIOUR_END = { 
            { BossDataConstant.BOSS_STATE_WALK_FORWARD_BACK, 30 },
            { BossDataConstant.BOSS_STATE_WALK_LEFT_RIGHT, 20 },
            { BossDataConstant.BOSS_STATE_WALK_FORWARD, 20 }, { BossDataConstant.BOSS_STATE_WALK_BACK, 30 } };

    public final static int[][] STATE_BEHAVIOUR_START = { 
            { BossDataConstant.BOSS_STATE_WALK_FORWARD_BACK, 30 },
            { BossDataConstant.BOSS_STATE_WALK_LEFT_RIGHT, 20 },
            { BossDataConstant.BOSS_STATE_WALK_FORWARD, 20 }, { BossDataConstant.BOSS_STATE_WALK_BACK, 30 } };

    /**
     * Used for readable output, for example getStateName(9) gives "BOSS_STATE_WALK_LEFT_RIGHT". An
     * unmatched code such as 13 falls through every case and leaves "NULL".
     */
    public static String getStateName(int state)
    {
        String result = "NULL";
        switch (state)
        {
            case EnemyDataConstant.ENEMY_STATE_WALK:
                result = "ENEMY_STATE_WALK";
            break;
            case EnemyDataConstant.ENEMY_STATE_ATTACK:
                result = "ENEMY_STATE_ATTACK";
            break;
            case EnemyDataConstant.ENEMY_STATE_DYE:
                result = "ENEMY_STATE_DYE";
            break;
            case EnemyDataConstant.ENEMY_STATE_JUMP:
                result = "ENEMY_STATE_JUMP";
            break;

            case EnemyDataConstant.ENEMY_STATE_STOP:
                result = "ENEMY_STATE_STOP";
            break;

            case EnemyDataConstant.ENEMY_STATE_ANGRY_WALK:
                result = "ENEMY_STATE_ANGRY_WALK";
            break;

            case BossDataConstant.BOSS_STATE_HURT:
                result = "BOSS_STATE_HURT";
            break;
            case BossDataConstant.BOSS_STATE_ATTACK:
                result = "BOSS_STATE_ATTACK";
            break;

            case BossDataConstant.BOSS_STATE_WALK_FORWARD_BACK:
                result = "BOSS_STATE_WALK_FORWARD_BACK";
            break;
            case BossDataConstant.BOSS_STATE_WALK_LEFT_RIGHT:
                result = "BOSS_STATE_WALK_LEFT_RIGHT";
            break;
            case BossDataConstant.BOSS_STATE_WALK_FORWARD:
                result = "BOSS_STATE_WALK_FORWARD";
            break;
            case BossDataConstant.BOSS_STATE_WALK_BACK:
                result = "BOSS_STATE_WALK_BACK";
            break;
            case BossDataConstant.BOSS_STATE_STOP:
                result = "BOSS_STATE_STOP";
            break;

            // Codes 14, 15 and 16 appear only as literals. BossNiceUpdater uses 14 as its slow
            // advance that ends in an attack.
            case 14:
                result = "BOSS_STATE_FORWARD_ATTACK";
            break;
            case 15:
                result = "BAT_STATE_FORWARD_ATTACK";
            break;
            case 16:
                result = "BAT_STATE_ATTACK_FINISH";
            break;
        }
        return result;
    }
}
