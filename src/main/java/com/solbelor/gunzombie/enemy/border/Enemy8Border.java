/*
 * Builds the outline data for the enemy's three actions from the point tables in Enemy8BorderData.
 * init calls the walk, attack and stop builders in turn. Each builder fills a fresh Borders one
 * frame at a time, then stores it in the inherited actions under its own key: 0 for walk, 7 for
 * attack and 2 for stop. The running index pairs frame n with row n of a GameBalance table, and
 * both entries of that row are passed to addToBorders along with the frame's points, head list,
 * body list and GameBalance.maxGems.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.balance.GameBalance;

public class Enemy8Border extends AbsObjectBorder {

    /**
     * The three builders write different keys, so their order here does not change the result.
     */
    @Override
    public void init() {
        initWalkBorder();
        initAttackBorder();
        initStopBorder();
    }

    /**
     * Walk uses eight frames, WALK_0 to WALK_7. Each frame takes buttonRects[index][0] and [1], so
     * index runs from 0 to 7. A ninth frame would need buttonRects to have at least nine rows, or
     * the lookup throws ArrayIndexOutOfBoundsException.
     */
    public void initWalkBorder() {
        Borders borders = new Borders();
        int index = 0;
        addToBorders(borders,
                Enemy8BorderData.ENEMY8_WALK_0_POINT, Enemy8BorderData.ENEMY8_WALK_0_HEAD,
                Enemy8BorderData.ENEMY8_WALK_0_BODY,GameBalance.maxGems,
                GameBalance.buttonRects[index][0], GameBalance.buttonRects[index][1]);
        // index has to advance between calls, or every frame would take its values from the same
        // buttonRects row.
        index++;

        addToBorders(borders,
                Enemy8BorderData.ENEMY8_WALK_1_POINT, Enemy8BorderData.ENEMY8_WALK_1_HEAD,
                Enemy8BorderData.ENEMY8_WALK_1_BODY, GameBalance.maxGems,
                GameBalance.buttonRects[index][0], GameBalance.buttonRects[index][1]);
        index++;

        addToBorders(borders,
                Enemy8BorderData.ENEMY8_WALK_2_POINT, Enemy8BorderData.ENEMY8_WALK_2_HEAD,
                Enemy8BorderData.ENEMY8_WALK_2_BODY, GameBalance.maxGems,
                GameBalance.buttonRects[index][0], GameBalance.buttonRects[index][1]);
        index++;

        addToBorders(borders,
                Enemy8BorderData.ENEMY8_WALK_3_POINT, Enemy8BorderData.ENEMY8_WALK_3_HEAD,
                Enemy8BorderData.ENEMY8_WALK_3_BODY, GameBalance.maxGems,
                GameBalance.buttonRects[index][0], GameBalance.buttonRects[index][1]);
        index++;

        addToBorders(borders,
                Enemy8BorderData.ENEMY8_WALK_4_POINT, Enemy8BorderData.ENEMY8_WALK_4_HEAD,
                Enemy8BorderData.ENEMY8_WALK_4_BODY, GameBalance.maxGems,
                GameBalance.buttonRects[index][0], GameBalance.buttonRects[index][1]);
        index++;

        addToBorders(borders,
                Enemy8BorderData.ENEMY8_WALK_5_POINT, Enemy8BorderData.ENEMY8_WALK_5_HEAD,
                Enemy8BorderData.ENEMY8_WALK_5_BODY, GameBalance.maxGems,
                GameBalance.buttonRects[index][0], GameBalance.buttonRects[index][1]);
        index++;

        addToBorders(borders,
                Enemy8BorderData.ENEMY8_WALK_6_POINT, Enemy8BorderData.ENEMY8_WALK_6_HEAD,
                Enemy8BorderData.ENEMY8_WALK_6_BODY, GameBalance.maxGems,
                GameBalance.buttonRects[index][0], GameBalance.buttonRects[index][1]);
        index++;

        addToBorders(borders,
                Enemy8BorderData.ENEMY8_WALK_7_POINT, Enemy8BorderData.ENEMY8_WALK_7_HEAD,
                Enemy8BorderData.ENEMY8_WALK_7_BODY, GameBalance.maxGems,
                GameBalance.buttonRects[index][0], GameBalance.buttonRects[index][1]);
        // index is 7 here, because the last frame does not increment it. The finished walk set is
        // stored under key 0.
        actions.put(0, borders);
    }

    /**
     * Attack uses seven frames, ATTACK_0 to ATTACK_6, paired with dialogRects rows 0 to 6 in the
     * same index-per-frame way as the walk builder.
     */
    public void initAttackBorder() {
        Borders borders = new Borders();
        int index = 0;
        addToBorders(borders,
                Enemy8BorderData.ENEMY8_ATTACK_0_POINT, Enemy8BorderData.ENEMY8_ATTACK_0_HEAD,
                Enemy8BorderData.ENEMY8_ATTACK_0_BODY, GameBalance.maxGems,
                GameBalance.dialogRects[index][0], GameBalance.dialogRects[index][1]);
        index++;

        addToBorders(borders,
                Enemy8BorderData.ENEMY8_ATTACK_1_POINT, Enemy8BorderData.ENEMY8_ATTACK_1_HEAD,
                Enemy8BorderData.ENEMY8_ATTACK_1_BODY, GameBalance.maxGems,
                GameBalance.dialogRects[index][0], GameBalance.dialogRects[index][1]);
        index++;
        addToBorders(borders,
                Enemy8BorderData.ENEMY8_ATTACK_2_POINT, Enemy8BorderData.ENEMY8_ATTACK_2_HEAD,
                Enemy8BorderData.ENEMY8_ATTACK_2_BODY, GameBalance.maxGems,
                GameBalance.dialogRects[index][0], GameBalance.dialogRects[index][1]);
        index++;
        addToBorders(borders,
                Enemy8BorderData.ENEMY8_ATTACK_3_POINT, Enemy8BorderData.ENEMY8_ATTACK_3_HEAD,
                Enemy8BorderData.ENEMY8_ATTACK_3_BODY, GameBalance.maxGems,
                GameBalance.dialogRects[index][0], GameBalance.dialogRects[index][1]);
        index++;

        addToBorders(borders,
                Enemy8BorderData.ENEMY8_ATTACK_4_POINT, Enemy8BorderData.ENEMY8_ATTACK_4_HEAD,
                Enemy8BorderData.ENEMY8_ATTACK_4_BODY, GameBalance.maxGems,
                GameBalance.dialogRects[index][0], GameBalance.dialogRects[index][1]);
        index++;
        addToBorders(borders,
                Enemy8BorderData.ENEMY8_ATTACK_5_POINT, Enemy8BorderData.ENEMY8_ATTACK_5_HEAD,
                Enemy8BorderData.ENEMY8_ATTACK_5_BODY, GameBalance.maxGems,
                GameBalance.dialogRects[index][0], GameBalance.dialogRects[index][1]);
        index++;

        addToBorders(borders,
                Enemy8BorderData.ENEMY8_ATTACK_6_POINT, Enemy8BorderData.ENEMY8_ATTACK_6_HEAD,
                Enemy8BorderData.ENEMY8_ATTACK_6_BODY, GameBalance.maxGems,
                GameBalance.dialogRects[index][0], GameBalance.dialogRects[index][1]);
        // The attack set goes under key 7. Keys are not consecutive, so whoever reads actions must
        // use these exact numbers.
        actions.put(7, borders);
    }

    /**
     * Stop has a single frame. It reuses the ATTACK_0 point, head and body tables and pairs them
     * with row 0 of closeButtonRect.
     */
    public void initStopBorder() {
        Borders borders = new Borders();
        int index = 0;
        addToBorders(borders,
                Enemy8BorderData.ENEMY8_ATTACK_0_POINT, Enemy8BorderData.ENEMY8_ATTACK_0_HEAD,
                Enemy8BorderData.ENEMY8_ATTACK_0_BODY, GameBalance.maxGems,
                GameBalance.closeButtonRect[index][0], GameBalance.closeButtonRect[index][1]);
        // The stop set is stored under key 2.
        actions.put(2, borders);
    }
}
