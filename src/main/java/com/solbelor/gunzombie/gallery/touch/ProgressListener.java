/*
 * Callback that receives Gallery's progress in [0, 1] on each notifyProgress.
 */
package com.solbelor.gunzombie.gallery.touch;

public interface ProgressListener {
    void onProgress(float progress);
}
