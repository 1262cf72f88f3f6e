/*
 * Image button sprite that swaps between two texture regions as it is touched: a down event shows
 * the pressed region and an up event restores the normal one. Both listeners read the fields when
 * the event fires, so setTextureRegions changes what later touches display.
 */
package com.solbelor.gunzombie.menu.module;

import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class FButton extends Sprite2D
{
    private TextureRegion _btnNormal;
    private TextureRegion _btnPressed;

    public FButton(TextureRegion btnNormal, TextureRegion btnPressed)
    {
        super(btnNormal);
        _btnNormal = btnNormal;
        _btnPressed = btnPressed;
        registeDownListener(new FDownListener()
        {
            public void onDown(float x, float y)
            {
                setTextureRegion(_btnPressed);
            }
        });
        registeUpListener(new FUpListener()
        {
            public void onUp(float x, float y)
            {
                setTextureRegion(_btnNormal);
            }
        });
    }

    /**
     * Replaces both regions and shows the normal one at once, even if the button is being held
     * down.
     */
    public void setTextureRegions(TextureRegion btnNormal,
                                  TextureRegion btnPressed)
    {
        _btnNormal = btnNormal;
        _btnPressed = btnPressed;
        this.setTextureRegion(_btnNormal);
    }
}
