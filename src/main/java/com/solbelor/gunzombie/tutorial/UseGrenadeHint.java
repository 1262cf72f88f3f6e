/*
 * In-game hint shown by TutorialManager.showUseGrenade. Its constructor sets the target button's
 * rectangle and direction, places the text, hides the girl and stores USE_GRENADE_HINT so that
 * finishHint can find it. skip and onFinish both resume the game and gun nodes after the pause.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class UseGrenadeHint extends AbsHint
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

    public UseGrenadeHint()
    {
        setDestButtonPositionAndDirection(601, 475, 113, 54, 3);
        moveHint();
        setBg();
        move();
        hintIndex = TutorialManager.USE_GRENADE_HINT;
        setHintPosition();

        skip.moveTo(88, 43);
    }

    private void move()
    {
        text.setXY(424, 180);
        text.setText(ResourcesManager.getInstance().useGrenadeString, 2);
        girl.setVisible(false);
        hint.setVisible(true);
    }

    /**
     * After the base skip, resumes the game node and the gun node that the grenade step paused.
     */
    public void skip()
    {
        super.skip();
        App.game.gameNode.resume();
        GameMenu.getInstance().gunNode.gameNode.resume();
    }

    /**
     * Reached through finishHint. It dismisses the hint, enables the buy-bullet button again after
     * showUseGrenade turned it off, resumes both nodes and resets the shooting state.
     */
    public void onFinish()
    {
        dismiss();
        GameMenu.getInstance().topbarNode.canClickBuyBullet = true;
        App.game.gameNode.resume();
        GameMenu.getInstance().gunNode.gameNode.resume();
        GameMenu.getInstance().gunNode.resetIsShoot();
    }
}
