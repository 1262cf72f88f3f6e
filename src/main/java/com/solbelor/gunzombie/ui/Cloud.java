/*
 * Puts one drifting cloud on screen. The constructor picks one of five cloud textures by type,
 * hides the sprite and attaches a per-tick listener. start() places the cloud at random, shows it
 * and sets moving. From then on the listener shifts it right by drift and re-randomises it once
 * the accumulated offsetX passes 1200.
 */
package com.solbelor.gunzombie.ui;

import com.solbelor.gunzombie.texture.TextureManager;

import app.listener.Tickable;
import ui.actor.animation.Sprite;

public class Cloud {
    public Sprite sprite;
    private boolean moving = false;
    private float drift;
    private int interval = 0;
    private float offsetX;

    public Cloud(int type) {
        switch (type) {
            case 1:
                sprite = new Sprite(TextureManager.getInstance().getSprite("cloud1"));
                break;
            case 2:
                sprite = new Sprite(TextureManager.getInstance().getSprite("cloud2"));
                break;
            case 3:
                sprite = new Sprite(TextureManager.getInstance().getSprite("cloud3"));
                break;
            case 4:
                sprite = new Sprite(TextureManager.getInstance().getSprite("cloud4"));
                break;
            case 5:
                sprite = new Sprite(TextureManager.getInstance().getSprite("cloud5"));
                break;
        }
        // An interval of 1 makes the listener move the cloud on every tick; a larger value would
        // move it once every interval ticks.
        interval = 1;
        sprite.setVisible(false);
        sprite.setUpdateListener(new Tickable() {

            int ticks = 0;

            @Override
            public void onUpdate() {
                if (moving) {
                    ticks++;
                    if (ticks == interval) {
                        ticks = 0;
                        sprite.translate(drift, 0);
                        // offsetX sums only the drift applied since the last reset, not the
                        // sprite's x. With drift 0.5 it passes 1200 on the 2401st move.
                        offsetX += drift;
                        // once the cloud has drifted far enough, restart it at a new spot
                        if (offsetX > 1200) {
                            resetCloud();
                            // resetCloud leaves offsetX alone, so it is zeroed here to restart the
                            // distance count.
                            offsetX = 0;
                        }
                    }
                }
            }
        });

    }

    public void start() {
        resetCloud();
        sprite.setVisible(true);
        moving = true;
    }

    public void resetCloud() {
        // Math.random() is in [0, 1), so drift lies in [0.1, 0.7) units per move.
        drift = (float) (Math.random() * 0.6 + 0.1);
        // x falls in (-200, 0], just left of the origin, and y falls in [150, 1150).
        sprite.setPosition((float) (Math.random() * -200), (float) (Math.random() * (1000) + 150));
    }

    /**
     * Only the position changes; drift and offsetX keep their values, so the cloud carries on
     * drifting from the new spot.
     */
    public void moveTo(float x, float y) {
        sprite.setPosition(x, y);
    }

}
