/*
 * Defines one enemy type that loads six sprite series straight from TextureManager: walk, attack,
 * forward and backward deaths, a one-frame pose in walkAnim, and a throw. The throw sprite's task
 * spawns a projectile beside the enemy and adds it to the current scene. The attack sprite's task
 * damages the player. refreshFrames reloads the same series with the same counts. The projectile
 * offset reads the fields set by setOffsets when the task runs, not when createParts runs.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import ui.actor.animation.frame.FrameListener;
import ui.actor.animation.frame.AnimState;
import javax.vecmath.Tuple4f;

public class ThrowerZombie extends EnemyBase
{
    public ThrowerZombie()
    {
        this.typeId = 4;
        this.dropDelay = 10;
    }
    
    @Override
    public void initAttacks()
    {
        this.setAnim(7);
    }
    
    @Override
    public void createParts()
    {
        this.idleAnim = new AnimatedSprite(TextureManager.getInstance().getCachedSpriteSeries("enemy3_w", 8), new AnimState(0), new int[] { 4, 4, 4, 4, 4, 4, 4, 4 }, 500, 600, GameBalance.logoWidth, GameBalance.logoHeight, GameBalance.avatarRects, this.scaleFactor);
        this.attackAnim = new AnimatedSprite(TextureManager.getInstance().getCachedSpriteSeries("enemy3_a", 6), new AnimState(7, 3), new int[] { 3, 3, 3, 3, 3, 3 }, 500, 600, GameBalance.logoWidth, GameBalance.logoHeight, GameBalance.lockRects, this.scaleFactor);
        this.deadAnim = new AnimatedSprite(TextureManager.getInstance().getCachedSpriteSeries("enemy3_d_forward", 7), new AnimState(5, 3), new int[] { 3, 3, 3, 3, 3, 3, 3 }, 500, 600, GameBalance.logoWidth, GameBalance.logoHeight, GameBalance.badgeRects, this.scaleFactor);
        this.headPart = new AnimatedSprite(TextureManager.getInstance().getCachedSpriteSeries("enemy3_d_back", 5), new AnimState(6, 3), new int[] { 3, 3, 3, 3, 3 }, 500, 600, GameBalance.logoWidth, GameBalance.logoHeight, GameBalance.starRects, this.scaleFactor);
        // walkAnim gets a single frame and no duration array, so it uses the other AnimatedSprite
        // constructor.
        this.walkAnim = new AnimatedSprite(TextureManager.getInstance().getCachedSpriteSeries("enemy3_w", 1), new AnimState(2, 3), 500, 600, GameBalance.logoWidth, GameBalance.logoHeight, GameBalance.avatarRect, this.scaleFactor);
        this.effectPart = new AnimatedSprite(TextureManager.getInstance().getCachedSpriteSeries("enemy3_throw", 7), new AnimState(3, 3), new int[] { 2, 2, 2, 2, 2, 2, 2 }, 500, 600, GameBalance.logoWidth, GameBalance.logoHeight, GameBalance.bannerRects, this.scaleFactor);
        // The player order differs from the creation order: effectPart comes before walkAnim.
        this.node = new AnimationPlayer(new AnimatedSprite[] { this.idleAnim, this.attackAnim, this.deadAnim, this.headPart, this.effectPart, this.walkAnim });
        // As in the older Enemy3, the end of the throw only reads the player's x.
        this.effectPart.setAnimationListener(new FrameListener() {
            @Override
            public void onAnimationEnd() {
                ThrowerZombie.this.node.getX();
            }
        });
        // The task under 5 gets a projectile tied to this enemy from SpawnManager, places it near
        // position and adds it to the current scene's units.
        this.effectPart.setListener(5, new TimedTask() {
        	  @Override
            public void execute() {
                final ThrowableObject projectile = SpawnManager.getInstance().obtainByType(ThrowerZombie.this);
                final Tuple4f posForX = ThrowerZombie.this.position;
                // With setOffsets' values scaleX is 0, so this is -logoWidth / 343. For example, a
                // logoWidth of 686 shifts the projectile's x by -2 from position.x.
                final float offsetX = (ThrowerZombie.this.scaleX - ThrowerZombie.this.offsetX) / 343.0f;
                final Tuple4f posForY = ThrowerZombie.this.position;
                // With scaleY 0 this is offsetY / 343, added to position.y. The z coordinate is
                // passed on unchanged.
                final float offsetY = (ThrowerZombie.this.offsetY - ThrowerZombie.this.scaleY) / 343.0f;
                final Tuple4f posForZ = ThrowerZombie.this.position;
                projectile.reset(offsetX + posForX.x, offsetY + posForY.y, posForZ.z, 0.3f);
                GameMain.context.scene.current.addUnit(projectile);
            }
        });
        // Works the same as in BruteZombie: plays the attack sound, lowers health by damage and
        // calls spawnRandomAt.
        this.attackAnim.setListener(3, new TimedTask() {
            @Override
            public void execute() {
                SoundPlayer.playZombieAttack();
                GameState.addHealth(-ThrowerZombie.this.damage);
                GameMain.context.scene.spawnRandomAt();
            }
        });
    }
    
    @Override
    public void refreshFrames()
    {
        this.idleAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy3_w", 8));
        this.attackAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy3_a", 6));
        this.deadAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy3_d_forward", 7));
        this.headPart.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy3_d_back", 5));
        // Keeps walkAnim at one frame, matching createParts.
        this.walkAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy3_w", 1));
        this.effectPart.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy3_throw", 7));
    }
    
    @Override
    public void applyScale()
    {
        this.sizeFactor = 1.5f;
        // With scaleFactor 0.7, aimScale is 1.5 × 0.7 = 1.05.
        this.aimScale = this.sizeFactor * this.scaleFactor;
    }
    
    @Override
    public void initBaseScale()
    {
        this.scaleFactor = 0.7f;
        // invScale is 1 / 0.7 ≈ 1.429.
        this.invScale = 1.0f / this.scaleFactor;
    }
    
    @Override
    public void setOffsets()
    {
        this.scaleX = 0.0f;
        this.scaleY = 0.0f;
        this.offsetX = GameBalance.logoWidth;
        this.offsetY = GameBalance.logoHeight;
        // baseY 600 equals the second size argument given to every sprite in createParts.
        this.baseY = 600.0f;
    }
}
