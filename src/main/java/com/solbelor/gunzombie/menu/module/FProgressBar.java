/*
 * Progress bar node made of two same-sized sprites, a background with a foreground added on top of
 * it. setRatio crops the foreground to a fraction of its width, growing from the left or from the
 * right according to the stored direction. reload swaps textures and direction and repeats the
 * size check.
 */
package com.solbelor.gunzombie.menu.module;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class FProgressBar extends GameNode2D
{
    public static final int LEFT_TO_RIGHT = 1;
    public static final int RIGHT_TO_LEFT = 2;

    private int _type = LEFT_TO_RIGHT;
    private Sprite2D _progressBarBg;
    private Sprite2D _progressBar;

    public FProgressBar(TextureRegion progressBarBg,
                        TextureRegion progressBar, int type)
    {
        _type = type;
        _progressBarBg = new Sprite2D(progressBarBg);
        _progressBar = new Sprite2D(progressBar);
        // Both regions must have equal dimensions, because the node size comes from the background
        // while the crop applies to the foreground; a mismatch throws before either sprite is
        // added as a child.
        if (_progressBarBg.width() != _progressBar.width()
                || _progressBarBg.height() != _progressBar.height())
            throw new IllegalArgumentException(
                    "FProgressBar width or height not match");
        addChild(_progressBarBg);
        addChild(_progressBar);
        setSize(_progressBarBg.width(), _progressBarBg.height());
    }

    public void reload(TextureRegion progressBarBg,
                       TextureRegion progressBar, int type)
    {
        _type = type;
        _progressBarBg.setTextureRegion(progressBarBg);
        _progressBar.setTextureRegion(progressBar);
        if (_progressBarBg.width() != _progressBar.width()
                || _progressBarBg.height() != _progressBar.height())
            throw new IllegalArgumentException(
                    "FProgressBar width or height not match");
        setSize(_progressBarBg.width(), _progressBarBg.height());
    }

    public void setRatio(float ratio)
    {
        if (ratio > 1)
            throw new IllegalArgumentException("FProgressBar ratio > 1");
        if (ratio < 0)
            throw new IllegalArgumentException("FProgressBar ratio < 0");

        // Example: ratio 0.3 shows the foreground from 0 to 0.3 for left to right, or from 0.7 to
        // 1 for right to left; any other type value leaves the crop unchanged.
        if (_type == LEFT_TO_RIGHT)
        {
            _progressBar.setPart(0, 0, ratio, 1);
        }
        else if (_type == RIGHT_TO_LEFT)
        {
            _progressBar.setPart(1 - ratio, 0, 1, 1);
        }

    }

    /**
     * Changes only the foreground and skips null, without the equal-size check done in the
     * constructor and reload.
     */
    public void setTextureRegion(TextureRegion region)
    {
        if(region != null)
            _progressBar.setTextureRegion(region);
    }
}
