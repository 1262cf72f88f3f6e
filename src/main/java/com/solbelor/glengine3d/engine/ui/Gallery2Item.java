/*
 * Base for gallery entries; Gallery2's focus checks set hasFocus and call onFocusChanged on each
 * change.
 */
package com.solbelor.glengine3d.engine.ui;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;

public abstract class Gallery2Item extends GameNode2D
{
    public boolean hasFocus;

    public abstract void onItemStop();

    public abstract void onFocusChanged(boolean isFocus);
}
