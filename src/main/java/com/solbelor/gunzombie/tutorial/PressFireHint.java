/*
 * Tutorial step that teaches firing with a pulsing fire sprite. The sprite's update handler keeps
 * replaying a scale animation. Finishing the step triggers the gun menu's buttons and resumes the
 * level manager node, while skipping only resumes that node.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class PressFireHint extends AbsHint
{
    /**
     * Gate for the pulse loop: the update handler clears it when an animation starts, and the
     * animation-end listener sets it back to true.
     */
    public boolean          isNeedScale = true;
    /**
     * The fire sprite is added to this hint's gameNode in the constructor, so it is shown and
     * hidden with the hint.
     */
    public Sprite2D         shoot       = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("tutorial_fire"));
    public int[]            frameSize;
    public float[]          scales;

    @Override
    public boolean initText()
    {
        return false;
    }

    @Override
    public int initHint()
    {
        return 4;
    }

    public PressFireHint()
    {
        gameNode.addChild(shoot);

        shoot.moveTo(685, 100);
        move();
        // The highlight is set directly here with a lowered alpha instead of going through setBg.
        bg.setRectangles(664, -2, 1, 1, false);
        bg.setAlpha(0.3f);

        hintIndex = 116;

        frameSize = new int[] { 25, 25 };
        scales = new float[] { 1.0f, 1.5f, 1.0f };
        // Runs on each update of the fire sprite. Since the flag blocks a new start until the end
        // listener fires, only one animation runs at a time. Each run scales the sprite through
        // 1.0, 1.5 and back to 1.0 across frameSize {25, 25}.
        shoot.registeUpdate(new IUpdateHandler()
        {
            @Override
            public void onUpdate()
            {
                if (isNeedScale)
                {
                    Animation.getInstance().executeScale(shoot, frameSize, scales);
                    isNeedScale = false;

                    shoot.whenAnimationEnd(new AnimationEndListener()
                    {
                        @Override
                        public void onAnimationEnd()
                        {
                            isNeedScale = true;
                        }
                    });
                }
            }
        });

        setHintPosition();
    }

    private void move()
    {
        text.setXY(421, 70);
        text.setText(ResourcesManager.getInstance().pressFireString, 2);

        girl.setVisible(false);
        hint.setVisible(false);
        skip.moveTo(721, 361);
    }
    @Override
    public void onFinish()
    {
        // Unlike most steps in this package, this one runs the parent's onFinish first and then
        // adds its own steps.
        super.onFinish();
        GameMenu.getInstance().gunNode.clickAllButton();
        App.game.levelManager.levelManagerNode.resume();
    }
    
    @Override
    public void skip(){
    	super.skip();
    	App.game.levelManager.levelManagerNode.resume();
    }
    
    @Override
    public String toString(){
    	return "PressFireHint";
    }
}
