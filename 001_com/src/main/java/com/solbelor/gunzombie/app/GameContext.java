package com.solbelor.gunzombie.app;

import android.app.Activity;

import lib.engine.core.gl.event.EventListener;
import lib.engine.core.gl.view.GlScene;
import lib.engine.core.gl.scene.node.Body;
import com.solbelor.gunzombie.battle.PlayerSettings;

public class GameContext {
    public final Body engine;
    public PlayerSettings scene;

    /**
     * Creates the engine layer first, since PlayerSettings is built on it.
     */
    public GameContext(GlScene glscene, Activity activity) {
        this.engine = glscene.createLayer();
        // The listener ignores every event.
        this.engine.setEventListener(new EventListener() {
            @Override
            public void onEvent() {
            }
        });
        this.scene = new PlayerSettings(this.engine, activity);
    }
}
