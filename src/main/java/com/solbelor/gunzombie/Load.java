/*
 * Builds the loading screen as one 2D node that holds a full background, the bar's track, its fill
 * and a frame. A per-frame update handler watches the static loadPercent and crops the fill
 * horizontally to match it. Loader code only needs to set loadPercent from 0 to 100. release hides
 * and empties the node, then frees the load and loadElement textures, so it is meant to run once.
 */
package com.solbelor.gunzombie;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class Load {
    /**
     * This is shared static state, so any code can move the bar just by assigning it.
     */
    public static int loadPercent = 0;
    public GameNode2D gameNode = new GameNode2D();
    private Sprite2D _bg = new Sprite2D(
            ResourcesManager.getInstance().load, 2.0f, 2.0f, 854, 480);
    private Sprite2D _loadBox = new Sprite2D(ResourcesManager.getInstance()
            .getMenuRegion("load_box"));

    private Sprite2D _loadBg = new Sprite2D(ResourcesManager.getInstance()
            .getMenuRegion("load_bg"));
    private Sprite2D _loadFg = new Sprite2D(ResourcesManager.getInstance()
            .getMenuRegion("load_fg"));

    public Load() {
        gameNode.addChild(_bg);
        gameNode.addChild(_loadBg);
        gameNode.addChild(_loadFg);

        gameNode.addChild(_loadBox);

        // The background's top-left corner is placed at y 480, the top of its 854x480 size.
        _bg.moveTLTo(0, 480);

        _loadBg.moveTLTo(266, 107);
        _loadFg.moveTLTo(266, 107);
        _loadBox.moveTLTo(266, 107);

        // Widen the progress bar whenever the load percentage changes
        gameNode.registeUpdate(new IUpdateHandler()
        {
            float ratio = 0f;
            // Starting from the current value means nothing is redrawn until loadPercent changes.
            int load_old = loadPercent;

            @Override
            public void onUpdate()
            {
                if (load_old != loadPercent)
                {
                    load_old = loadPercent;
                    // For example, a loadPercent of 45 gives a ratio of 0.45, so the fill shows
                    // its left 45%.
                    ratio = loadPercent * 1.0f / 100f;
                    _loadFg.setPart(0, 0, ratio, 1);
                }
            }
        });
        // The fill starts at zero width, since the handler stays idle until the value changes.
        _loadFg.setPart(0, 0, 0, 1);
    }

    public void release() {
        gameNode.setVisible(false);
        gameNode.removeAll();
        // gameNode is null afterwards, so the node must not be used after release.
        gameNode = null;

        TextureManager.getInstance().removeTexture(
                ResourcesManager.getInstance().load);
        TextureManager.getInstance().removeTexture(
                ResourcesManager.getInstance().loadElement);
    }

}
