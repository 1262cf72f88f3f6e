package com.solbelor.gunzombie.gallery.touch;

import engine.base.graphics.scene.input.TouchEvent;

/**
 * Base for the gallery's touch states; Gallery sets the gallery field on each state and routes
 * events to its current state.
 */
public abstract class TouchState {
    public Gallery gallery;

    public abstract void update();

    public abstract void onDown(TouchEvent ev);

    public abstract void onMove(TouchEvent ev);

    public abstract void onUp(TouchEvent ev);
}
