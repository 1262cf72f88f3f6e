/*
 * A node sized to the given native width and height that, before each update, queues a rectangle
 * using its margin and transform for drawing.
 */
package app.ui.actor.sprite;

import engine.render.SpriteRenderer;
import app.ui.scene.Node;

public class Sprite extends Node
{
    public Sprite(float nativeWidth, float nativeHeight)
    {
        setCenteredSize(nativeWidth, nativeHeight);
    }
        
    @Override
    protected void onBeforeUpdate()
    {
        super.onBeforeUpdate();
        SpriteRenderer.getInstance().addRect(margin, transform);
    }
}
