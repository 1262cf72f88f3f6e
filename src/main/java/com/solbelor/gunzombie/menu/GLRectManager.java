/*
 * Builds a dark overlay with a rectangular hole. Four black rectangles at 0.8 alpha cover the
 * screen around the area passed to setRectangles. A fifth rectangle, sized to the hole, can pulse.
 * The pulse starts from an update hook on the fifth rectangle, and _startAni makes sure a new
 * cycle begins only after the previous one ends.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;

import java.util.ArrayList;

public class GLRectManager
{
    /**
     * True when a pulse cycle may start; it is cleared when a cycle starts and set again by the
     * animation end listener.
     */
    private boolean _startAni = true;
    public GameNode2D gameNode;
    public ArrayList<GLRectangle> rectangles;

    public GLRectManager()
    {
        gameNode = new GameNode2D();
        rectangles = new ArrayList<GLRectangle>();

        for (int i = 0; i < 5; i++)
        {
            GLRectangle rect = new GLRectangle(0, 0);
            rect.setRGBA(0, 0, 0, 0.8f);
            gameNode.addChild(rect);
            rectangles.add(rect);
        }
    }

    public void setAlpha(float alpha)
    {
        gameNode.setRGBA(0, 0, 0, alpha);
    }

    /**
     * left and top give the hole's top-left corner with y pointing up, so the hole spans x left to
     * left + width and y top - height to top, while the four rectangles cover x -10 to 864 and y
     * -10 to 490 around it. For example, with left 100, top 300, width 200 and height 100,
     * rectangle 2 is 210 tall, from y -10 up to 200.
     */
    public void setRectangles(float left, float top, float width, float height, boolean hasScaleAni)
    {
        rectangles.get(0).setSize(left + 10, 500);
        rectangles.get(1).setSize(width, 490 - top);
        rectangles.get(2).setSize(width, top - height + 10);
        rectangles.get(3).setSize(864 - left - width, 500);

        rectangles.get(0).moveBLTo(-10, -10);
        rectangles.get(1).moveBLTo(left, top);
        rectangles.get(2).moveBLTo(left, -10);
        rectangles.get(3).moveBLTo(left + width, -10);

        // The fifth rectangle covers the hole itself; when hasScaleAni is false it is hidden
        // instead.
        if (hasScaleAni)
        {
            rectangles.get(4).setVisible(true);
            rectangles.get(4).setSize(width, height);
            rectangles.get(4).moveBLTo(left, top - height);
            rectangles.get(4).registeUpdate(new IUpdateHandler()
            {

                @Override
                public void onUpdate()
                {
                    if (_startAni == true)
                    {
                        _startAni = false;
                        // Each cycle fades alpha from 0.6 to 0 and back and scales from 1 to 1.05
                        // and back, each animation in two segments of 30.
                        Animation.getInstance().executeColor(rectangles.get(4), new int[]
                        { 30, 30 }, new float[][]
                        { { 1, 1, 1, 0.6f }, 
                                { 1, 1, 1, 0 },
                                { 1, 1, 1, 0.6f } });
                        
                        
                        Animation.getInstance().executeScale(rectangles.get(4), new int[]
                        { 30, 30 }, new float[]
                        { 1, 1.05f, 1 });

                        // Setting _startAni again here lets the next update start another cycle,
                        // so the pulse repeats.
                        rectangles.get(4).whenAnimationEnd(new AnimationEndListener()
                        {

                            @Override
                            public void onAnimationEnd()
                            {
                                _startAni = true;
                            }
                        });
                    }
                }
            });
        }
        else
        {
            rectangles.get(4).setVisible(false);
        }
    }
}
