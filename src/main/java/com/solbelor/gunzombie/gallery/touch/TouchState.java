/*
 * Base for the gallery's touch states, which act on the shared Gallery through this
 * back-reference.
 */
package com.solbelor.gunzombie.gallery.touch;

import app.input.TouchInput;

public abstract class TouchState {
    public Gallery gallery;

    public abstract void update();

    public abstract void onDown(TouchInput ev);

    public abstract void onMove(TouchInput ev);

    public abstract void onUp(TouchInput ev);
}
