/*
 * Configures a second enemy type whose attack animation plays twice per attack but damages the
 * player only on the first pass. attackCount is the shared counter: initAttacks zeroes it. The
 * end-of-animation listener raises it to 1 and replays the attack through attackFrame. The frame-3
 * timer deals damage only while it is still 0. Walk and die-back frame arrays get the attack's
 * first image prepended.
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

public class Enemy2 extends EnemyBase {

    public int attackCount = 0;
    public AnimState attackFrame;

    public Enemy2() {
        typeId = 1;
        // Same id 7 as attackAnim's AnimState, so switchSprite(attackFrame) selects the attack
        // part again.
        attackFrame = new AnimState(6 + 1);
        dropDelay = 10;

    }

    @Override
    public void applyScale() {
        sizeFactor = 1.25f;
        // 1.25 * 0.8 = 1.0 once initBaseScale has set scaleFactor.
        aimScale = sizeFactor * scaleFactor;
    }

    @Override
    public void initBaseScale() {
        scaleFactor = 0.8f;
        invScale = 1 / scaleFactor;
    }

    // The first frame is always the attack's first frame, the rest come from the named series
    private Frame[] buildFrames(String name, int n) {
        // Example: buildFrames("enemy2_w", 5) yields enemy2_a_0, enemy2_w_0 through enemy2_w_3; n
        // must be at least 1 or frames[0] is out of range.
        Frame[] frames = new Frame[n];

        frames[0] = TextureManager.getInstance().getCachedSprite("enemy2_a_0");

        for (int i = 1; i < n; i++) {
            frames[i] = TextureManager.getInstance().getCachedSprite(
                    name + "_" + (i - 1));
        }
        return frames;
    }

    @Override
    public void initAttacks() {
        // Must run before each attack; otherwise attackCount stays 1, the attack is not replayed
        // and the frame-3 timer deals no damage.
        attackCount = 0;
        setAnim(7);
    }

    @Override
    public void createParts() {
        idleAnim = new AnimatedSprite(buildFrames("enemy2_w", 5),
                new AnimState(0), new int[]{4, 4, 4, 4, 4},
                368, 527, GameBalance.enemy2SpriteWidth, GameBalance.enemy2SpriteHeight,
                GameBalance.turretRects, scaleFactor);

        attackAnim = new AnimatedSprite(TextureManager.getInstance().getCachedSpriteSeries("enemy2_a", 6),
                new AnimState(6 + 1, 3), new int[]{4, 4, 4, 4, 4, 4},
                368, 527, GameBalance.enemy2SpriteWidth, GameBalance.enemy2SpriteHeight,
                GameBalance.bossRects, scaleFactor);

        headPart = new AnimatedSprite(buildFrames("enemy2_d_back", 6),
                new AnimState(5 + 1, 3), new int[]{2, 2, 3, 3, 2, 2},
                368, 527, GameBalance.enemy2SpriteWidth, GameBalance.enemy2SpriteHeight,
                GameBalance.enemy2DieBackRects, scaleFactor);

        walkAnim = new AnimatedSprite(
                TextureManager.getInstance().getCachedSpriteSeries("enemy2_w", 1), new AnimState(2, 3),
                368, 527, GameBalance.enemy2SpriteWidth, GameBalance.enemy2SpriteHeight,
                GameBalance.shieldRects, scaleFactor);

        node = new AnimationPlayer(new AnimatedSprite[]{idleAnim, attackAnim, walkAnim,
                headPart});

        attackAnim.setAnimationListener(new FrameListener() {

            @Override
            public void onAnimationEnd() {
                // Play the attack one more time before stopping
                if (attackCount < 1) {
                    // On the second end attackCount is already 1, so nothing happens and the
                    // attack plays twice in total.
                    attackCount++;
                    node.switchSprite(attackFrame);

                }
            }

        });

        attackAnim.setListener(3, new TimedTask() {

            @Override
            public void execute() {
                // Trace: first pass attackCount 0, damage applied; replay attackCount 1, skipped.
                if (attackCount < 1) {
                    SoundPlayer.playZombieAttack();
                    GameState.addHealth(-damage);
                    GameMain.context.scene.spawnRandomAt();

                }
            }

        });

    }

    @Override
    public void refreshFrames() {
        // Same names and counts as createParts, so the existing parts keep their frame counts.
        idleAnim.setFrames(buildFrames("enemy2_w", 5));
        attackAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy2_a", 6));
        headPart.setFrames(buildFrames("enemy2_d_back", 6));
        walkAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy2_w", 1));
    }

    @Override
    public void setOffsets() {
        scaleX = 0;
        scaleY = 0;
        // Uses Enemy2's own sprite size values where Enemy1 uses titleY and panelHeight.
        offsetX = GameBalance.enemy2SpriteWidth;
        offsetY = GameBalance.enemy2SpriteHeight;
        baseY = 527;
    }
}
