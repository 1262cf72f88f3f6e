/*
 * Tutorial step that points at the pause button. Finishing only dismisses the hint held by
 * TutorialManager. Skipping resumes both the level manager node and the gun menu's game node.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class PressPauseHint extends AbsHint
{
    @Override
    public boolean initText()
    {
        return false;
    }

    @Override
    public int initHint()
    {
        return 3;
    }

    public PressPauseHint()
    {
        setDestButtonPositionAndDirection(6, 473, 50, 50, 3);
        moveHint();
        setBg();
        move();
        hintIndex = 124;

        setHintPosition();
    }

    private void move()
    {
        text.setXY(100, 260);
        text.setText(ResourcesManager.getInstance().pressPauseString, 2);

        girl.setVisible(false);
        hint.setVisible(true);
        skip.moveTo(706, 51);
    }

    @Override
    public void skip()
    {
        super.skip();
        App.game.levelManager.levelManagerNode.resume();
        GameMenu.getInstance().gunNode.gameNode.resume();
    }

    @Override
    public void onFinish()
    {
        // Resumes nothing, unlike skip; the game stays as it is after the hint closes.
        TutorialManager.getInstance().pressPauseHint.dismiss();
    }
}
