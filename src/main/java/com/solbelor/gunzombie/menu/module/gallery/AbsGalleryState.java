/*
 * State contract for an FGallery: each state receives touch down, move and up events plus
 * per-frame updates, and acts through the gallery field.
 */
package com.solbelor.gunzombie.menu.module.gallery;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public abstract class AbsGalleryState {
    public FGallery gallery;

	public abstract void onDown(AbsTouchEvent e);

    public abstract void onMove(AbsTouchEvent e);

    public abstract void onUp(AbsTouchEvent e);

    public abstract void onUpdate();

}
