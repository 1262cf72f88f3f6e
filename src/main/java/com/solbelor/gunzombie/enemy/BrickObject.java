/*
 * A brick projectile built on ThrowableObject with mode 0, so SpawnManager pools and recycles it
 * as a brick and loadStats gives it brick stats. Its node plays an eight-frame flying animation
 * until health runs out. It then plays a four-frame break animation whose end hides the brick.
 * Reaching the player costs the player health equal to maxHealth and spawns another object.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.state.GameState;
import ui.actor.animation.frame.FrameListener;
import ui.actor.animation.frame.AnimState;

public class BrickObject extends ThrowableObject {

    public BrickObject() {
        super();
        // Mode 0 picks the brick branch in ThrowableObject.loadStats and in SpawnManager.recycle,
        // and selects the brick hit shapes in onTouch.
        this.mode = 0;
        this.offsetX = GameBalance.buttonSize;
        this.offsetY = GameBalance.rowSpacing;
        // range feeds ThrowableObject.onTouch, which tests hit shapes at y = range - offsetY +
        // local touch y.
        this.range = 118;
        computeScale();
    }

    @Override
    public void createSprites() {
        // Keyed by AnimState(1), the key that ThrowableObject.reset selects through tint.start =
        // 1. The array holds one 3 for each of the eight frames.
        this.normalSprite = new AnimatedSprite(
                TextureManager.getInstance().getCachedSpriteSeries("brick", 8),
                new AnimState(1),
                new int[]{3, 3, 3, 3, 3, 3, 3, 3},
                90, 118,
                GameBalance.buttonSize, GameBalance.rowSpacing,
                GameBalance.aimRects, this.factor
        );

        // Keyed by AnimState(0), which matches the tint.start = 0 set in onThrow.
        this.deadSprite = new AnimatedSprite(
                TextureManager.getInstance().getCachedSpriteSeries("brick_dead", 4),
                new AnimState(0),
                new int[]{3, 3, 3, 3},
                90, 118,
                GameBalance.buttonSize, GameBalance.rowSpacing,
                GameBalance.gunOffsets, this.factor
        );

        this.deadSprite.setAnimationListener(new FrameListener() {
            @Override
            public void onAnimationEnd() {
                // This is how a broken brick disappears, because onDeath, which runs every tick in
                // state 4, does nothing.
                BrickObject.this.setVisible(false);
            }
        });

        // node must be assigned here: right after createSprites, the ThrowableObject constructor
        // reads node's width and adds node to body.
        this.node = new AnimationPlayer(new AnimatedSprite[]{this.normalSprite, this.deadSprite});
    }

    @Override
    public void setFactor() {
        // Runs before createSprites, so the 0.7 reaches both sprites. invFactor, about 1.4286,
        // undoes the 0.7 in onTouch.
        this.factor = 0.7f;
        this.invFactor = 1.0f / this.factor;
    }

    @Override
    public void setBaseSize() {
        this.sizeFactor = 2.0f;
        // 2.0 * 0.7 gives a factoredSize of 1.4.
        this.factoredSize = this.sizeFactor * this.factor;
    }

    public void refreshSprites() {
        this.normalSprite.setFrames(TextureManager.getInstance().getCachedSpriteSeries("brick", 8));
        this.deadSprite.setFrames(TextureManager.getInstance().getCachedSpriteSeries("brick_dead", 4));
    }

    /**
     * Nothing happens here; hiding is left to the dead sprite's end listener.
     */
    @Override
    public void onDeath() {
    }

    /**
     * Left empty, so the flash, shake and health loss in ThrowableObject.onDamage never apply to
     * bricks; takeDamage still lowers health.
     */
    @Override
    public void onDamage(int damage, boolean isCritical) {
    }

    @Override
    public void onThrow() {
        this.tint.start = 0;
        this.node.switchSprite(this.tint);
    }

    @Override
    public void onFinish() {
        GameState.addHealth(-this.maxHealth);
        GameMain.context.scene.spawnRandomAt();
    }
}
