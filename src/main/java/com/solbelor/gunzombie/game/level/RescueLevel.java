/*
 * Rescue-mode level: the player must reach the stage's kill target, shown in the top bar as kills
 * over target, and reaching it calls success.
 */
package com.solbelor.gunzombie.game.level;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.util.StageData;
import com.solbelor.gunzombie.util.StageFileData;

public class RescueLevel extends BaseLevel {
    public int preKillNum = -1;

    public RescueLevel(GameNode2D parentNode) {
        super(parentNode);
    }

    @Override
    public void start(StageData stageData, StageFileData stageFileData) {
        super.start(stageData, stageFileData);
        // -1 never equals a kill count, so the first update after each start always redraws the
        // counter.
        this.preKillNum = -1;
    }


    @Override
    public void normalUpdate() {
        updateWithAlert();
        // Redraws only when the kill count has changed. The shown count is capped at the target,
        // so 12 kills out of 10 reads "10/10".
        if (this.preKillNum != this.killNumber) {
            int num = stageData.killNumber - this.killNumber;
            StringBuffer sb = new StringBuffer();
            sb.append(this.killNumber > stageData.killNumber ? stageData.killNumber
                    : this.killNumber);
            sb.append("/");
            sb.append(this.stageData.killNumber);
            GameMenu.getInstance().topbarNode.remainZombieText.setText(sb
                    .toString());
            this.preKillNum = killNumber;
        }

        // Checked on every update, not only when the count changes.
        if (this.killNumber >= this.stageData.killNumber) {
            success();
        }

    }


    @Override
    public void onLoadEnd() {

    }

    @Override
    public void setInfo() {
        int num = stageData.killNumber - this.killNumber;
        StringBuffer sb = new StringBuffer();
        sb.append(this.killNumber);
        sb.append("/");
        sb.append(this.stageData.killNumber);
        GameMenu.getInstance().topbarNode.remainZombieText.setText(sb.toString());

    }
}
