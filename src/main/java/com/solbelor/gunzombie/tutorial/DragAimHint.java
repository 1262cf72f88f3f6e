/*
 * Tutorial step that teaches drag-to-aim with a pulsing arrow sprite. The arrow's own update
 * handler keeps replaying a scale animation. onFinish starts a short countdown in selfUpdate, and
 * when it ends the step closes, the press-fire step is shown, and TutorialManager's isPressFire
 * flag is raised.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class DragAimHint extends AbsHint
{
    /**
     * Gate for the pulse loop: true means the next arrow update may start a new scale animation,
     * and the animation-end listener sets it back to true.
     */
    public boolean          isNeedScale = true;
    /**
     * The arrow sprite is added to this hint's gameNode in the constructor, so it is shown and
     * hidden with the hint.
     */
    public Sprite2D         drag        = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("tutorial_arrow"));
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

    public DragAimHint()
    {
        gameNode.addChild(drag);
        drag.moveTo(161, 103);
        move();
        // The highlight is set directly here, and its alpha is lowered, instead of going through
        // setBg.
        bg.setRectangles(664, -2, 1, 1, false);
        bg.setAlpha(0.3f);

        hintIndex = 114;

        frameSize = new int[] { 25, 25 };
        scales = new float[] { 1.0f, 1.5f, 1.0f };
        // Runs on each update of the arrow. Because the flag is cleared as soon as an animation
        // starts, only one scale animation runs at a time. Each run passes frameSize {25, 25} and
        // scales {1.0, 1.5, 1.0}, so the arrow grows and then returns to its normal size.
        drag.registeUpdate(new IUpdateHandler()
        {
            @Override
            public void onUpdate()
            {
                if (isNeedScale)
                {
                    Animation.getInstance().executeScale(drag, frameSize, scales);
                    isNeedScale = false;

                    drag.whenAnimationEnd(new AnimationEndListener()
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

    @Override
    public void selfUpdate()
    {
        if (isUpdate)
        {
            // Counting from 0, the 42nd call after onFinish sees counter at 41 and closes the
            // step.
            if (counter > 40)
            {
                dismiss();

                counter = 0;
                isUpdate = false;

                // The next step is shown before isPressFire is set.
                TutorialManager.getInstance().showPressFireHint();
                TutorialManager.getInstance().isPressFire = true;
            }
            counter++;
        }
    }

    private void move()
    {
        text.setXY(97, 160);
        text.setText(ResourcesManager.getInstance().dragAimString, 2);

        girl.setVisible(false);
        hint.setVisible(false);
        skip.moveTo(721, 361);
    }

    @Override
    public void skip()
    {
        super.skip();
        App.game.levelManager.levelManagerNode.resume();
    }

    /**
     * Only arms the countdown; the step closes later in selfUpdate.
     */
    public void onFinish()
    {
        isUpdate = true;
    }
}
