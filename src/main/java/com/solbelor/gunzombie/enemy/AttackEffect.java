/*
 * Shows an attack overlay sprite pinned to one screen edge that fades out by itself. startAnim
 * gives the sprite the cached "attack_common" texture, and updatePosition shows and places the
 * sprite according to flipped. Every sprite update runs onFrame, which counts frames, lowers alpha
 * and finally hides the sprite.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.texture.TextureManager;
import app.listener.Tickable;
import ui.actor.animation.Sprite;

public class AttackEffect {
    public Sprite sprite;
    public int frameCount;
    public boolean flipped;

    public AttackEffect() {
        sprite = new Sprite();
        sprite.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                onFrame();
            }
        });
    }

    public void startAnim() {
        sprite.setTexture(TextureManager.getInstance().getCachedSprite("attack_common"));
    }

    /**
     * A hidden sprite has its transform reset and its scale set to 3.5 before it is shown. An
     * already visible sprite only restarts its fade, because frameCount goes back to zero. When
     * flipped is set, the bottom-left corner goes to x 0; otherwise the bottom-right corner goes
     * to x 854.
     */
    public void updatePosition() {
        if (!sprite.isVisible()) {
            sprite.resetTransform();
            sprite.setVisible(true);
            sprite.setScale(3.5f);
        } else {
            frameCount = 0;
            sprite.setVisible(true);
        }
        if (flipped) {
            if (!sprite.isFlipped()) {
                sprite.flip();
            }
            sprite.setBottomLeft(0.0f, 0.0f);
        } else {
            if (sprite.isFlipped()) {
                sprite.flip();
            }
            sprite.setBottomRight(854.0f, 0.0f);
        }
    }

    public void onFrame() {
        frameCount++;
        float alpha = 1.0f;
        // Alpha stays 1 for frames 1 to 12 and then falls by 0.076 per frame. Frame 13 gives 12 *
        // 0.076 = 0.912 and frame 25 gives 0. Frame 26 goes negative, which hides the sprite and
        // zeroes the count.
        if (frameCount > 12) {
            alpha = (25 - frameCount) * 0.076f;
            if (alpha < 0.0f) {
                frameCount = 0;
                sprite.setVisible(false);
                alpha = 0.0f;
            }
            if (alpha > 1.0f) {
                alpha = 1.0f;
            }
        }
        sprite.setColor(1.0f, 1.0f, 1.0f, alpha);
    }
}
