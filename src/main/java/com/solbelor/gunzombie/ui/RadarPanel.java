/*
 * Runs a radar widget. While scanning, its sweep turns each tick and a sound plays every 200
 * ticks. Clicking the background opens the results view. On the first click it dims the loading
 * screen and loads achievement textures on a new thread, which then sets a volatile flag. The
 * render-thread tick sees the flag, clears it, builds the achievement and reward menus, hides the
 * loading screen and shows the results.
 */
package com.solbelor.gunzombie.ui;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.audio.SoundPlayer;

import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

public class RadarPanel {
    public Body node;
    private boolean scanning = false;
    private Sprite radarBg, radarSweep;
    private int tickCount;
    /**
     * Volatile makes the worker thread's write visible to the tick listener. Because the write
     * comes after loading, seeing true also means the loaded textures are visible.
     */
    private volatile boolean achieveTexturesReady = false;

    public RadarPanel() {
        node = new Body();
        radarBg = new Sprite(TextureManager.getInstance().getSprite("rador_bg"));
        radarSweep = new Sprite(TextureManager.getInstance().getSprite("rador_fg"));
        node.addChild(radarBg);
        node.addChild(radarSweep);

        node.setUpdateListener(new Tickable() {

            @Override
            public void onUpdate() {
                if (achieveTexturesReady) {
                    // The flag is cleared first so the menus are built only once per load.
                    achieveTexturesReady = false;
                    GameMain.sceneManager.loadAchieveMenu();
                    GameMain.sceneManager.loadRewardMenu();
                    LoadingScreen.getInstance().hide();
                    GameMain.sceneManager.result.show();
                }
                if (scanning) {
                    tickCount++;
                    // At -3 degrees per tick the sweep makes a full turn every 120 ticks.
                    radarSweep.rotateBy(-3);

                    // Resetting the counter plays the sound once every 200 scanning ticks.
                    if (tickCount == 200) {
                        tickCount = 0;
                        SoundPlayer.play(5);
                    }
                }

            }
        });

        radarBg.setClickListener(new ClickListener() {
            @Override
            public void onClick(float localX, float localY) {
                Logger.debug("dev", "rador click");
                SoundPlayer.play(400);
                // Title touches are turned off here and not turned back on anywhere in this panel.
                GameMain.sceneManager.title.setTouchEnabled(false);
                // load the achievement menu in the background the first time it is opened
                if (TextureManager.getInstance().achieveMenuElement1Texture == null) {
                    // dim() shows the loading screen with a partly see-through background while
                    // the worker loads.
                    LoadingScreen.getInstance().dim();
                    // Textures load on a worker thread; the scene calls then run from onUpdate
                    // on the render thread.
                    new Thread() {
                        @Override
                        public void run() {
                            TextureManager.getInstance().loadAchieveTextures();
                            achieveTexturesReady = true;
                        }
                    }.start();

                } else {
                    GameMain.sceneManager.result.show();
                }
            }
        });

    }

    /**
     * Zeroing the counter makes the first sound come 200 ticks after scanning starts.
     */
    public void startScan() {
        tickCount = 0;
        scanning = true;
    }
}
