/*
 * Pooled headshot label that moves by 2.5 units each update and fades out before returning itself
 * to App.instance.headShotPool. show restarts the counter and the sprite. initFrame sets the
 * headshot texture region and also serves as the reload step.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class HeadShot
{
    public Sprite2D sprite = new Sprite2D();

    public int counter;

    public HeadShot()
    {
        sprite.setVisible(false);
        initFrame();

        sprite.registeUpdate(new IUpdateHandler()
        {

            @Override
            public void onUpdate()
            {
                counter++;
                sprite.move(0, 2.5f);
                // The label stays as set for the first nine updates. From counter 10, alpha is (20
                // - counter) / 10, so 15 gives 0.5 and 20 gives 0. At 21 the value goes negative,
                // so the sprite removes itself and the object is freed to the pool.
                if (counter >= 10)
                {
                    float alpha = (20 - counter) / 10.0f;
                    if (alpha < 0)
                    {
                        sprite.removeSelf();
                        App.instance.headShotPool.free(HeadShot.this);
                        alpha = 0;
                    } else if (alpha > 1.0f)
                    {
                        alpha = 1.0f;
                    }
                    sprite.setRGBA(1.0f, 1.0f, 1.0f, alpha);
                }
            }
        });

        sprite.setScaleSelf(0.8f);
    }

    public void show()
    {
        counter = 0;
        sprite.reset();
        sprite.setVisible(true);
    }

    public void initFrame()
    {
        sprite.setTextureRegion(ResourcesManager.getInstance().getRegion("headshot"));
    }
}
