/*
 * Defines one enemy type with walk, attack and death sprites, where every sprite's frame list
 * starts with the walk sheet's first frame. createParts builds the three sprites and the
 * AnimationPlayer that holds them, and hooks the attack sprite so it damages the player.
 * refreshFrames later reloads the same lists. initBaseScale sets scaleFactor, which createParts
 * and applyScale both read, so it has to run before them.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import ui.actor.animation.frame.AnimState;
import app.graphics.texture.Frame;

public class BruteZombie extends EnemyBase
{
    public BruteZombie() {
        this.typeId = 7;
        this.dropDelay = 10;
    }
    
    // The first frame always comes from the walk series
    private Frame[] createFrames(final String prefix, final int count) {
        // For prefix "enemy7_a" and count 6, the array is enemy7_w_0 followed by enemy7_a_1
        // through enemy7_a_5. The count must be at least 1.
        final Frame[] frames = new Frame[count];
        frames[0] = TextureManager.getInstance().getCachedSprite("enemy7_w_0");
        for (int i = 1; i < count; ++i) {
            frames[i] = TextureManager.getInstance().getCachedSprite(prefix + "_" + i);
        }
        return frames;
    }
    
    @Override
    public void initAttacks() {
        this.setAnim(7);
        // Besides choosing animation 7, this drops an item at the node's current x and y, so node
        // must already exist from createParts.
        GameMain.context.scene.spawnItemAt(this.node.getX(), this.node.getY());
    }
    
    @Override
    public void createParts() {
        this.idleAnim = new AnimatedSprite(this.createFrames("enemy7_w", 8), new AnimState(0), new int[] { 4, 4, 4, 4, 4, 4, 4, 4 }, 1000, 1000, GameBalance.cardOffsetX, GameBalance.cardOffsetY, GameBalance.chestRects, this.scaleFactor);
        this.attackAnim = new AnimatedSprite(this.createFrames("enemy7_a", 6), new AnimState(7, 3), new int[] { 4, 4, 4, 4, 4, 4 }, 1000, 1000, GameBalance.cardOffsetX, GameBalance.cardOffsetY, GameBalance.keyRects, this.scaleFactor);
        this.deadAnim = new AnimatedSprite(this.createFrames("enemy7_d", 8), new AnimState(5, 3), new int[] { 2, 3, 4, 5, 5, 4, 4, 3 }, 1000, 1000, GameBalance.cardOffsetX, GameBalance.cardOffsetY, GameBalance.crateRects, this.scaleFactor);
        // The player holds the sprites in the order idle, attack, dead.
        this.node = new AnimationPlayer(new AnimatedSprite[] { this.idleAnim, this.attackAnim, this.deadAnim });
        // The task registered under 3 plays the attack sound, subtracts damage from health and
        // calls spawnRandomAt.
        this.attackAnim.setListener(3, new TimedTask() {
        	  @Override
            public void execute() {
              SoundPlayer.playZombieAttack();
              GameState.addHealth(-BruteZombie.this.damage);
              GameMain.context.scene.spawnRandomAt();
            }
        });
    }
    
    @Override
    public void refreshFrames() {
        // Prefixes and counts must match createParts so that each sprite keeps the same frame
        // count.
        this.idleAnim.setFrames(this.createFrames("enemy7_w", 8));
        this.attackAnim.setFrames(this.createFrames("enemy7_a", 6));
        this.deadAnim.setFrames(this.createFrames("enemy7_d", 8));
    }
    
    @Override
    public void applyScale() {
        this.sizeFactor = 1.27f;
        // With scaleFactor 0.79 from initBaseScale, aimScale is 1.27 × 0.79 ≈ 1.003.
        this.aimScale = this.sizeFactor * this.scaleFactor;
    }
    
    @Override
    public void initBaseScale() {
        this.scaleFactor = 0.79f;
        // invScale = 1 / 0.79 ≈ 1.266.
        this.invScale = 1.0f / this.scaleFactor;
    }
    
    @Override
    public void setOffsets() {
        this.scaleX = 0.0f;
        this.scaleY = 0.0f;
        this.offsetX = GameBalance.cardOffsetX;
        this.offsetY = GameBalance.cardOffsetY;
        // baseY matches the second 1000 passed to each AnimatedSprite in createParts.
        this.baseY = 1000.0f;
    }
}
