/*
 * Builds one layer from the GL scene, gives it an empty update listener, and wraps that layer in a
 * PlayerSettings object stored as scene, which callers reach through engine and scene.
 */
package com.solbelor.gunzombie.app;

import android.app.Activity;

import app.listener.Tickable;
import app.scene.GlScene;
import app.ui.scene.Body;
import com.solbelor.gunzombie.battle.PlayerSettings;

public class GameContext {
    public final Body engine;
    public PlayerSettings scene;

    public GameContext(GlScene glscene, Activity activity) {
        this.engine = glscene.createLayer();
        this.engine.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
            }
        });
        this.scene = new PlayerSettings(this.engine, activity);
    }
}
