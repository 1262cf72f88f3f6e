/*
 * Tutorial step for buying bullets: it points the hint at one spot on screen, shows the text with
 * the girl figure hidden, and resumes both the level manager node and the gun menu's game node
 * whether the player finishes or skips it.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class ClickBuyBulletsHint extends AbsHint
{
    public boolean initText()
    {
        return false;
    }

    @Override
    public int initHint()
    {
        return 3;
    }

    public ClickBuyBulletsHint()
    {
        // Order matters here: the destination is registered before moveHint and setBg run, and the
        // text and skip button are placed after them.
        setDestButtonPositionAndDirection(722, 475, 127, 76, 3);
        moveHint();
        setBg();
        move();
        hintIndex = 118;

        setHintPosition();
    }

    private void move()
    {
        text.setXY(300, 200);
        text.setText(ResourcesManager.getInstance().clickBuyBulletsString, 1);

        girl.setVisible(false);
        hint.setVisible(true);
        skip.moveTo(88, 43);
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
        // Dismisses the instance held by TutorialManager instead of calling dismiss on this
        // object, then resumes the same two nodes that skip resumes.
        TutorialManager.getInstance().clickBuyBulletsHint.dismiss();
        App.game.levelManager.levelManagerNode.resume();
        GameMenu.getInstance().gunNode.gameNode.resume();
    }
}
