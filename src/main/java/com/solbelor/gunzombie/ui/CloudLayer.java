/*
 * Holds five clouds on one Body and releases them over time. startFirstClouds starts two clouds at
 * fixed spots straight away. After activate(), the layer's tick listener counts ticks and starts
 * one more cloud per wave, taking list indices 0, 3 and 4 in turn. Once all three waves are done
 * the listener returns early on every tick.
 */
package com.solbelor.gunzombie.ui;

import java.util.ArrayList;

import app.listener.Tickable;
import app.ui.scene.Body;

public class CloudLayer {

    public Body layer;
    private ArrayList<Cloud> clouds;
    /**
     * Ticks to wait before each wave; its three entries match the three cases of the wave switch.
     */
    private int[] spawnCounts = new int[]{75, 75, 75};
    private int wave = 0;
    private boolean active = false;

    public CloudLayer() {
        layer = new Body();
        clouds = new ArrayList<Cloud>();
        // Cloud type i is stored at list index i-1, so index 0 holds type 1.
        for (int i = 1; i <= 5; i++) {
            Cloud cloud = new Cloud(i);
            layer.addChild(cloud.sprite);
            clouds.add(cloud);
        }

        layer.setUpdateListener(new Tickable() {

            int ticks = 0;

            @Override
            public void onUpdate() {
                if (!active || wave >= spawnCounts.length)
                    return;

                ticks++;
                // The test is strictly greater, so with 75 the cloud starts on the 76th tick after
                // activation or after the previous wave.
                if (ticks > spawnCounts[wave]) {
                    switch (wave) {
                        case 0:
                            clouds.get(0).start();
                            break;
                        case 1:
                            clouds.get(3).start();
                            break;
                        case 2:
                            clouds.get(4).start();
                            break;
                    }
                    wave++;

                    ticks = 0;
                }

            }
        });

    }

    public void moveTo(float x, float y) {
        // translate shifts the layer relative to where it is now; it does not place it at (x, y).
        layer.translate(x, y);
    }

    public void activate() {
        active = true;
    }

    public void startFirstClouds() {
        clouds.get(1).start();
        // start() gives the cloud a random position and drift first; moveTo then overrides only
        // the position.
        clouds.get(1).moveTo(150, 250);
        clouds.get(2).start();
        clouds.get(2).moveTo(300, 300);

    }
}
