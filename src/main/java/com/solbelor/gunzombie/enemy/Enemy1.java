/*
 * Configures one enemy type on top of EnemyBase. createParts builds eleven AnimatedSprite parts
 * from cached texture series, tags each with an AnimState id, and hands them to an
 * AnimationPlayer. Frame timers on two parts drive gameplay. At frame 3 the attack animation
 * damages the player, and at frame 5 the throw animation takes a ThrowableObject from SpawnManager
 * and adds it to the current scene. refreshFrames re-fetches the same texture names into the
 * existing parts, so createParts must have run first.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.FrameListener;
import app.graphics.texture.Frame;

public class Enemy1 extends EnemyBase {

    /**
     * typeId 0 distinguishes this type from Enemy2, which uses 1.
     */
    public Enemy1() {
        typeId = 0;
        dropDelay = 10;
    }

    @Override
    public void applyScale() {
        sizeFactor = 1.5f;
        // Once initBaseScale has set scaleFactor to 0.7, this gives 1.5 * 0.7 = 1.05.
        aimScale = sizeFactor * scaleFactor;

    }

    /**
     * Die-back images 0-2; getDieBackLateFrames supplies 3-5, and the two arrays back bulletPart
     * and hitPart.
     */
    public Frame[] getDieBackEarlyFrames() {
        Frame[] frames = new Frame[3];
        frames[0] = TextureManager.getInstance().getCachedSprite("enemy1_d_back_0");
        frames[1] = TextureManager.getInstance().getCachedSprite("enemy1_d_back_1");
        frames[2] = TextureManager.getInstance().getCachedSprite("enemy1_d_back_2");

        return frames;
    }

    public Frame[] getDieBackLateFrames() {
        Frame[] frames = new Frame[3];

        frames[0] = TextureManager.getInstance().getCachedSprite("enemy1_d_back_3");
        frames[1] = TextureManager.getInstance().getCachedSprite("enemy1_d_back_4");
        frames[2] = TextureManager.getInstance().getCachedSprite("enemy1_d_back_5");

        return frames;
    }

    public Frame[] getJumpStartFrames() {
        Frame[] frames = new Frame[1];

        frames[0] = TextureManager.getInstance().getCachedSprite("enemy1_jump_start_3");

        return frames;
    }

    /**
     * Two stop images followed by the first jump_start image, so the sequence ends on that image.
     */
    public Frame[] getJumpStopFrames() {
        Frame[] frames = new Frame[3];

        frames[0] = TextureManager.getInstance().getCachedSprite("enemy1_jump_stop_0");
        frames[1] = TextureManager.getInstance().getCachedSprite("enemy1_jump_stop_1");
        frames[2] = TextureManager.getInstance().getCachedSprite("enemy1_jump_start_0");

        return frames;
    }

    public Frame[] getThrowFrames() {
        // Seven slots filled from six source images, with index 6 repeating index 0; the series
        // must hold at least 6 entries or the copy loop fails.
        Frame[] frames = new Frame[7];
        Frame[] src = TextureManager.getInstance().getCachedSpriteSeries(
                "enemy1_throw", 6);

        for (int i = 0; i < 6; i++) {
            frames[i] = src[i];
        }

        // The throw loops back to its first frame
        frames[6] = frames[0];
        return frames;
    }

    @Override
    public void initAttacks() {
        // 7 is the id given to attackAnim's AnimState (6 + 1) in createParts.
        setAnim(7);
    }

    @Override
    public void setFastStats() {
        super.setFastStats();

        // In the tutorial the forward step per update is halved, so the same enemy advances half as
        // fast.
        if (GameState.inTutorial)
            velocity.z = moveSpeed / 2.0f;
        else
            velocity.z = moveSpeed;
        // Zeroing x and y after the super call overrides whatever the base set, so movement is
        // along z only.
        velocity.x = 0f;
        velocity.y = 0f;
    }

    @Override
    public void setNormalStats() {
        // After the super call this matches setFastStats: z-only velocity, halved in the tutorial.
        super.setNormalStats();

        if (GameState.inTutorial)
            velocity.z = moveSpeed / 2.0f;
        else
            velocity.z = moveSpeed;
        velocity.x = 0f;
        velocity.y = 0f;
    }

    @Override
    public void createParts() {
        // Each int array has one entry per frame (here 5 frames, 5 entries); parts built without
        // one use the constructor overload that takes no array, and the shared 527 equals baseY in
        // setOffsets.
        idleAnim = new AnimatedSprite(TextureManager.getInstance()
                .getCachedSpriteSeries("enemy1_w", 5),
                new AnimState(0),
                new int[]{4, 4, 4, 4, 4},
                368, 527, GameBalance.titleY, GameBalance.panelHeight,
                GameBalance.pickupRects, scaleFactor);

        attackAnim = new AnimatedSprite(TextureManager.getInstance()
                .getCachedSpriteSeries("enemy1_a", 6),
                new AnimState(6 + 1, 3), 368, 527, GameBalance.titleY,
                GameBalance.panelHeight, GameBalance.menuRects, scaleFactor);

        deadAnim = new AnimatedSprite(TextureManager.getInstance()
                .getCachedSpriteSeries("enemy1_d", 5),
                new AnimState(4 + 1, 3), new int[]{4, 3, 3, 2, 1},
                368, 527, GameBalance.titleY, GameBalance.panelHeight,
                GameBalance.hudRects, scaleFactor);

        headPart = new AnimatedSprite(TextureManager.getInstance()
                .getCachedSpriteSeries("enemy1_d_back", 6),
                new AnimState(5 + 1, 3), new int[]{2, 4, 4, 3, 2, 1},
                368, 527, GameBalance.titleY, GameBalance.panelHeight,
                GameBalance.enemyRects, scaleFactor);

        weaponPart = new AnimatedSprite(TextureManager.getInstance()
                .getCachedSpriteSeries("enemy1_jump_start", 4),
                new AnimState(0 + 1, 3), new int[]{2, 2, 2, 2},
                368, 527, GameBalance.titleY, GameBalance.panelHeight,
                GameBalance.shotRects, scaleFactor);

        legPart = new AnimatedSprite(getJumpStopFrames(), new AnimState(
                9 + 1, 3), new int[]{4, 3, 2}, 368, 527, GameBalance.titleY,
                GameBalance.panelHeight, GameBalance.skillRects,
                scaleFactor);

        walkAnim = new AnimatedSprite(TextureManager.getInstance()
                .getCachedSpriteSeries("enemy1_jump_start", 1),
                new AnimState(1 + 1, 3), 368, 527, GameBalance.titleY,
                GameBalance.panelHeight, GameBalance.shotRects, scaleFactor);

        armPart = new AnimatedSprite(getThrowFrames(), new AnimState(
                2 + 1, 3), 368, 527, GameBalance.titleY, GameBalance.panelHeight,
                GameBalance.weaponRects, scaleFactor);

        effectPart = new AnimatedSprite(getJumpStartFrames(), new AnimState(
                10 + 1, 3), 368, 527, GameBalance.titleY, GameBalance.panelHeight,
                GameBalance.reloadRects, scaleFactor);

        bulletPart = new AnimatedSprite(getDieBackEarlyFrames(), new AnimState(
                11 + 1, 3), new int[]{2, 4, 4}, 368, 527, GameBalance.titleY,
                GameBalance.panelHeight,
                GameBalance.enemyRectsLast, scaleFactor);

        hitPart = new AnimatedSprite(getDieBackLateFrames(), new AnimState(
                12 + 1, 3), new int[]{3, 2, 1}, 368, 527, GameBalance.titleY,
                GameBalance.panelHeight, GameBalance.bossRects,
                scaleFactor);

        // AnimState ids are idle 0, weaponPart 1, walkAnim 2, armPart 3, deadAnim 5, headPart 6,
        // attackAnim 7, legPart 10, effectPart 11, bulletPart 12, hitPart 13; other code refers to
        // a part by these ids, as initAttacks does with 7, not by array order.
        node = new AnimationPlayer(new AnimatedSprite[]{idleAnim, attackAnim, deadAnim,
                weaponPart, walkAnim, headPart, armPart, legPart, effectPart, hitPart, bulletPart});

        armPart.setAnimationListener(new FrameListener() {

            @Override
            public void onAnimationEnd() {
                node.getX();
            }

        });

        // Index 5 is the last distinct throw image (0-5, then 0 again), so the projectile is
        // created just before the loop back.
        armPart.setListener(5, new TimedTask() {

            @Override
            public void execute() {
                final ThrowableObject obj = SpawnManager.getInstance().obtainByType(Enemy1.this);
                // x = position.x + (scaleX - offsetX) / 343 and y = position.y + (offsetY -
                // scaleY) / 343; with setOffsets' zeros this is position.x - titleY / 343 and
                // position.y + panelHeight / 343, at the enemy's own z.
                obj.reset(
                        (scaleX - offsetX) / 343 + position.x,
                        (offsetY - scaleY) / 343 + position.y,
                        position.z, 0.3f);

                // The thrown object becomes its own unit in the current scene and is no longer
                // tied to this enemy's animation.
                GameMain.context.scene.current.addUnit(obj);
            }

        });

        // Fires on frame 3 of each playthrough of the attack, so every full attack animation costs
        // the player damage once.
        attackAnim.setListener(3, new TimedTask() {

            @Override
            public void execute() {
                SoundPlayer.playZombieAttack();
                GameState.addHealth(-damage);
                GameMain.context.scene.spawnRandomAt();

            }

        });
    }

    @Override
    public void refreshFrames() {
        // Uses the same names and counts as createParts so each part's frame count still matches
        // its per-frame array.
        idleAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy1_w", 5));
        attackAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy1_a", 6));
        deadAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy1_d", 5));
        headPart.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy1_d_back", 6));
        weaponPart.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy1_jump_start", 4));
        walkAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy1_jump_start", 1));

        armPart.setFrames(getThrowFrames());
        legPart.setFrames(getJumpStopFrames());
        effectPart.setFrames(getJumpStartFrames());
        bulletPart.setFrames(getDieBackEarlyFrames());
        hitPart.setFrames(getDieBackLateFrames());
    }

    @Override
    public void initBaseScale() {
        scaleFactor = 0.7f;
        // 1 / 0.7 is about 1.4286; scaleFactor must stay nonzero.
        invScale = 1 / scaleFactor;
    }

    @Override
    public void setOffsets() {
        // scaleX and scaleY are both 0, so the throw's spawn offset depends only on offsetX and
        // offsetY.
        scaleX = 0;
        scaleY = 0;
        offsetX = GameBalance.titleY;
        offsetY = GameBalance.panelHeight;
        baseY = 527;
    }
}
