/*
 * Runs a death-screen sequence. reset shows the root group with the background and blood sprites
 * fully transparent. An update listener on bloodGroup then advances a small state machine one tick
 * per update. It fades the background in, then branches. If GameState.gold is at least 5, it sends
 * a handler message and parks in STATE_ROLLING_CREDITS. Otherwise it reports mission failure,
 * fades the blood in, then quits the mission and hides everything. loadDieSprites assigns the
 * textures, positionBloodSprites the layout, and setState changes state while zeroing tick.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import app.listener.Tickable;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import app.graphics.texture.Frame;

public class BloodSplatter {
    public Body root;
    public Body bloodGroup;
    public Sprite dieBackground;
    public Sprite blood1, blood2, blood3, blood4, blood5, blood6;

    /**
     * State ids for the update switch; STATE_ROLLING_CREDITS and STATE_HIDDEN do no per-tick work,
     * so the listener idles in them until reset or another setState call.
     */
    static final int STATE_FADING_IN = 0;
    static final int STATE_ROLLING_CREDITS = 1;
    static final int STATE_FADING_OUT = 2;
    static final int STATE_HIDDEN = 3;

    public int state;
    public int tick;

    public float fadeStart = 50.0f;
    public float fadeLength = 25.0f;
    /**
     * Computed once from the initial values (50 + 25 = 75); assigning fadeStart or fadeLength
     * later does not update it.
     */
    public float exitTime = fadeStart + fadeLength;

    public BloodSplatter(Body parent) {
        root = parent.createGroup();
        bloodGroup = root.createGroup();
        dieBackground = new Sprite();
        blood1 = new Sprite();
        blood2 = new Sprite();
        blood3 = new Sprite();
        blood4 = new Sprite();
        blood5 = new Sprite();
        blood6 = new Sprite();

        root.addChild(dieBackground);
        bloodGroup.addChild(blood1);
        bloodGroup.addChild(blood2);
        bloodGroup.addChild(blood3);
        bloodGroup.addChild(blood4);
        bloodGroup.addChild(blood5);
        bloodGroup.addChild(blood6);

        bloodGroup.setUpdateListener(new Tickable() {

            @Override
            public void onUpdate() {
                switch (state) {
                    case STATE_FADING_IN: {
                        // tick is incremented before the check, so the alpha runs 1/50 up to 50/50
                        // over the first 50 updates, and the branch decision happens on update 51.
                        tick++;
                        if (tick <= fadeStart) {
                            float fadeRatio = (float) tick / fadeStart;
                            if (fadeRatio < 0.0f) {
                                fadeRatio = 0.0f;
                            }
                            dieBackground.setColor(1.0f, 1.0f, 1.0f, fadeRatio);
                        } else if (GameState.gold >= 5) {
                            GameSettings.handler.sendEmptyMessage(0);
                            setState(STATE_ROLLING_CREDITS);
                        } else {
                            SoundPlayer.playEither(422, 422);
                            GameMain.context.scene.current.missionFailed();
                            setState(STATE_FADING_OUT);
                        }

                        break;
                    }
                    case STATE_ROLLING_CREDITS:
                        break;
                    case STATE_FADING_OUT:
                        // setState resets tick to 0, so the blood alpha grows from 0 to 1 over
                        // the first fadeLength ticks of this state.
                        if (tick <= fadeLength) {
                            float fadeRatio = tick / fadeLength;
                            if (fadeRatio < 0.0f) {
                                fadeRatio = 0.0f;
                            } else if (fadeRatio > 1.0f) {
                                fadeRatio = 1.0f;
                            }
                            bloodGroup.setColor(1.0f, 1.0f, 1.0f, fadeRatio);
                        }

                        // tick only grows while not exiting, so with exitTime 75 the exit branch
                        // runs when tick reaches 76; the blood alpha stops changing after tick 25
                        // and stays at 1.
                        if (tick > exitTime) {
                            GameMain.audio.sprite1.setVisible(false);
                            BattleUiManager.getInstance().resultMenu.show(false);
                            BattleUiManager.getInstance().setState(5, 3);
                            GameMain.context.scene.current.quitMission();
                            root.setVisible(false);
                            // Moving to STATE_HIDDEN makes later updates fall through the switch,
                            // so the quit sequence runs once per reset.
                            setState(STATE_HIDDEN);

                        } else {
                            tick++;
                        }

                        break;
                }
            }

        });

        // Stays hidden until reset makes it visible.
        root.setVisible(false);

    }

    public void setState(int state) {
        this.state = state;
        tick = 0;
    }

    public void loadDieSprites() {
        dieBackground.setTexture(TextureManager.getInstance().getCachedSprite("die_bg"));
        dieBackground.setScale(400);

        Frame stickFrame = TextureManager.getInstance().getCachedSprite("stick_attack_blood");
        blood1.setTexture(stickFrame);
        blood2.setTexture(stickFrame);
        blood3.setTexture(stickFrame);
        blood4.setTexture(stickFrame);
        blood5.setTexture(stickFrame);
        blood6.setTexture(stickFrame);

        blood1.setScale(1.5f);
        blood2.setScale(1.5f);
        blood3.setScale(1.2f);
        blood3.setScale(1.2f);
        blood3.setScale(0.3f);
        blood3.setScale(0.3f);

    }

    public void reset() {
        setState(STATE_FADING_IN);
        root.setVisible(true);
        // Both alphas start at 0, so the background fade-in and the later blood fade begin fully
        // transparent.
        bloodGroup.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        dieBackground.setScale(400);
        dieBackground.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        positionBloodSprites();
        tick = 0;
    }

    /**
     * Fixed screen coordinates; the background's x of 427 equals the horizontal offset
     * RenderMatrices adds to projected x.
     */
    public void positionBloodSprites() {
        dieBackground.setPosition(427, 240);
        blood1.setPosition(418, 250);
        blood2.setPosition(468, 200);
        blood3.setPosition(326, 120);
        blood4.setPosition(229, 390);
        blood5.setPosition(716, 300);
        blood6.setPosition(692, 50);
    }

}
