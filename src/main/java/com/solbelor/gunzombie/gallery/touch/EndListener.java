/*
 * Callback that Gallery.notifyProgress runs after the progress callback on each notification.
 */
package com.solbelor.gunzombie.gallery.touch;

public interface EndListener {
    void onEnd();

}
