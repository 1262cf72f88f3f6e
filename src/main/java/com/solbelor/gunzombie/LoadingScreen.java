/*
 * Shows a loading screen made of a background and three progress-bar sprites placed at one spot,
 * all under rootGroup. A per-frame listener watches the static progress value and widens loadFg's
 * clip to match it. dispose tears the tree down and releases the two loading textures.
 */
package com.solbelor.gunzombie;

import app.listener.Tickable;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.texture.TextureManager;

public class LoadingScreen
{

    public Body rootGroup = new Body();

    /**
     * Expected to run from 0 to 100, since the listener divides it by 100 to get the bar's clip
     * width.
     */
    public static int progress = 0;

    private Sprite backgroundSprite = new Sprite(
            TextureManager.getInstance().loadTexture, 2.0f, 2.0f, 854.0f, 480.0f);
    private Sprite loadBox = new Sprite(TextureManager.getInstance().getSprite(
            "load_box"));
    private Sprite loadBg = new Sprite(TextureManager.getInstance().getSprite(
            "load_bg"));
    private Sprite loadFg = new Sprite(TextureManager.getInstance().getSprite(
            "load_fg"));

    public LoadingScreen()
    {
        rootGroup.addChild(backgroundSprite);
        rootGroup.addChild(loadBg);
        rootGroup.addChild(loadFg);
        rootGroup.addChild(loadBox);

        backgroundSprite.setTopLeft(0.0f, 480.0f);
        loadBg.setTopLeft(266.0f, 107.0f);
        loadFg.setTopLeft(266.0f, 107.0f);
        loadBox.setTopLeft(266.0f, 107.0f);

        rootGroup.setUpdateListener(new Tickable()
        {
            float     fraction     = 0f;
            // Starts at the value seen at construction, so the clip only changes once progress
            // moves; e.g. a new value of 45 gives a clip width of 0.45.
            int lastProgress = progress;

            @Override
            public void onUpdate()
            {
                if (lastProgress != progress)
                {
                    lastProgress = progress;
                    fraction = lastProgress
                            * 1f / 100f;

                    loadFg.setClipRect(0.0f, 0.0f, fraction, 1f);

                }
            }
        });

        // Starts the bar empty whatever progress was at construction time.
        loadFg.setClipRect(0.0f, 0f, 0.0f, 1.0f);
    }

    public void dispose()
    {
        rootGroup.setVisible(false);
        rootGroup.removeAllChildren();
        // rootGroup is null afterwards, so dispose must run only once and the screen cannot be
        // shown again.
        rootGroup = null;
        app.graphics.texture.TextureManager.get().release(TextureManager.getInstance().loadTexture);
        app.graphics.texture.TextureManager.get().release(TextureManager.getInstance().loadElementTexture);
    }
}
