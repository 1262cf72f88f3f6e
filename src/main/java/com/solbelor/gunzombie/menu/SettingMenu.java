/*
 * Builds the settings panel opened from the title screen, with switches that write
 * GameState.musicOn and GameState.soundEffectsOn. The constructor creates the sprites, nests them
 * under panel, lays them out and binds listeners, leaving the menu hidden. show re-runs the layout
 * so each switch matches the current flags, then slides panel in from the left with touch off
 * until the slide ends. The close button slides it back out and hands touch back to the title
 * scene.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.model.Logger;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

public class SettingMenu {
    private boolean notifyOn;

    public SettingMenu(Body parent) {
        body = parent.createGroup();
        createSprites();
        attachChildren();
        layoutItems();
        bindListeners();
        body.setVisible(false);
    }

    private void layoutItems() {
        // panel is reset to (0,0) before any child is placed, so the offsets below are read from
        // that reset position rather than from wherever the last slide left it.
        panel.setBottomLeft(0f, 0f);
        // Heights are written as 480 minus a distance from the top, so the music title lands at
        // bottom + 400 and its track at bottom + 372.
        musicTitle.setPosition(panel.getLeft() + 254.0F, panel.getBottom() + 480.0F - 80.0F);
        musicBottom.setPosition(panel.getLeft() + 251.0F, panel.getBottom() + 480.0F - 108.0F);

        soundTitle.setPosition(panel.getLeft() + 254.0F, panel.getBottom() + 480.0F - 176.0F);
        soundBottom.setPosition(panel.getLeft() + 251.0F, panel.getBottom() + 480.0F - 206.0F);

        notifyTitle.setPosition(panel.getLeft() + 254.0F, panel.getBottom() + 480.0F - 271.0F);
        notifyBottom.setPosition(panel.getLeft() + 251.0F, panel.getBottom() + 480.0F - 303.0F);

        closeButton.setPosition(panel.getLeft() + 680.0F, panel.getBottom() + 400.0F);
        // A toggle sits 112 to the right when its option is on
        if (GameState.musicOn) {
            // Off puts a switch at left + 252 and on at left + 364. The click listeners use the
            // same positions, so both places must be kept in step.
            musicToggle.setPosition(panel.getLeft() + 252.0F + 112.0F,
                    panel.getBottom() + 480.0F - 109.0F);
        } else {
            musicToggle.setPosition(panel.getLeft() + 252.0F,
                    panel.getBottom() + 480.0F - 109.0F);
        }
        if (GameState.soundEffectsOn) {
            soundToggle.setPosition(panel.getLeft() + 252.0F + 112.0F,
                    panel.getBottom() + 480.0F - 207.0F);
        } else {
            soundToggle.setPosition(panel.getLeft() + 252.0F,
                    panel.getBottom() + 480.0F - 207.0F);
        }
        if (notifyOn) {
            notifyToggle.setPosition(panel.getLeft() + 252.0F + 112.0F,
                    panel.getBottom() + 480.0F - 304.0F);
        } else {
            notifyToggle.setPosition(panel.getLeft() + 252.0F,
                    panel.getBottom() + 480.0F - 304.0F);
        }
    }

    /**
     * show calls this so the switches reflect any flags changed since the menu was built.
     */
    private void refreshLayout() {
        layoutItems();
    }

    private void bindListeners() {
        closeButton.setClickListener(new ClickListener() {

            @Override
            public void onClick(float x, float y) {
                Logger.log("pat", "_btnClose");
                SoundPlayer.play(400);
                // Touch stays off for the whole slide-out and comes back in onFinish, so another
                // tap cannot start a second slide mid-move.
                body.setTouchable(false);
                // panel moves from x equal to half its width out to x -800, with y fixed at 213,
                // over 400; this is the reverse of the slide in show.
                EffectManager.getInstance().playMove(
                        panel,
                        new int[]{400},
                        new float[]{panel.getWidth() / 2.0F, 213.0F,
                                -800.0F, 213.0F});
                panel.setActionCallback(new ActionCallback() {

                    @Override
                    public void onFinish() {
                        // Closing the panel brings back the title buttons, the mission panel and
                        // touch on the title and its overlay.
                        GameMain.sceneManager.title.animateButtonsIn();
                        GameMain.sceneManager.title.showMission();
                        GameMain.sceneManager.title.setTouchEnabled(true);
                        GameMain.sceneManager.title.overlay.setTouchable(true);
                        body.setTouchable(true);
                    }
                });
            }
        });

        musicBottom.setClickListener(new ClickListener() {

            @Override
            public void onClick(float x, float y) {
                Logger.log("pat", "_bgMusic");
                SoundPlayer.play(400);
                // Each tap flips the flag and moves the switch to the matching side, then either
                // pauses the music or starts it with MusicPlayer.play(0).
                if (GameState.musicOn) {
                    GameState.musicOn = false;
                    musicToggle.setPosition(panel.getLeft() + 252.0F,
                            panel.getBottom() + 480.0F - 109.0F);
                    MusicPlayer.pause();
                } else {
                    GameState.musicOn = true;
                    musicToggle.setPosition(panel.getLeft() + 252.0F + 112.0F,
                            panel.getBottom() + 480.0F - 109.0F);
                    MusicPlayer.play(0);
                }
            }
        });
        soundBottom.setClickListener(new ClickListener() {

            @Override
            public void onClick(float x, float y) {
                Logger.log("pat", "_bgSound");
                SoundPlayer.play(400);
                // The sound switch only flips GameState.soundEffectsOn and moves the switch; no
                // player is started or stopped here.
                if (GameState.soundEffectsOn) {
                    GameState.soundEffectsOn = false;
                    soundToggle.setPosition(panel.getLeft() + 252.0F,
                            panel.getBottom() + 480.0F - 207.0F);
                } else {
                    GameState.soundEffectsOn = true;
                    soundToggle.setPosition(panel.getLeft() + 252.0F + 112.0F,
                            panel.getBottom() + 480.0F - 207.0F);
                }
            }
        });
    }

    private void attachChildren() {
        // The titles, tracks and switches are children of panel, so each slide carries them along;
        // only panel hangs directly from body.
        body.addChild(panel);

        panel.addChild(musicTitle);
        panel.addChild(musicBottom);
        panel.addChild(musicToggle);

        panel.addChild(soundTitle);
        panel.addChild(soundBottom);
        panel.addChild(soundToggle);

        panel.addChild(closeButton);
    }

    private void createSprites() {
        panel = new Sprite(TextureManager.getInstance().getSprite("achieveMenuBg"));

        closeButton = new Sprite(TextureManager.getInstance().getSprite("achieveMenuCloseUp"));

        musicTitle = new Sprite(TextureManager.getInstance().getSprite("title_music"));
        musicBottom = new Sprite(TextureManager.getInstance().getSprite("setting_bottom"));
        musicToggle = new Sprite(TextureManager.getInstance().getSprite("setting_music"));

        soundTitle = new Sprite(TextureManager.getInstance().getSprite("title_sound"));
        soundBottom = new Sprite(TextureManager.getInstance().getSprite("setting_bottom"));
        soundToggle = new Sprite(TextureManager.getInstance().getSprite("setting_sound"));

        notifyTitle = new Sprite(TextureManager.getInstance().getSprite("title_notification"));
        notifyBottom = new Sprite(TextureManager.getInstance().getSprite("setting_bottom"));
        notifyToggle = new Sprite(TextureManager.getInstance().getSprite("setting_notification"));
    }

    private Sprite panel;
    private Sprite closeButton;

    private Sprite musicTitle;
    private Sprite musicBottom;
    private Sprite musicToggle;

    private Sprite soundTitle;
    private Sprite soundBottom;
    private Sprite soundToggle;

    private Sprite notifyTitle;
    private Sprite notifyBottom;
    private Sprite notifyToggle;

    public Body body;

    public void show() {

        refreshLayout();

        body.setVisible(true);
        // Touch stays off until the slide-in ends, the same guard the close button uses when
        // sliding out.
        body.setTouchable(false);
        EffectManager.getInstance().playMove(panel,
                new int[]{400},
                new float[]{-800.0F, 213.0F,
                        panel.getWidth() / 2.0F, 213.0F});
        panel.setActionCallback(new ActionCallback() {

            @Override
            public void onFinish() {
                body.setTouchable(true);
                panel.setTouchable(true);
                // A sprite passes touches on to its children (the switches) only once enabled.
                panel.setEnabled(true);
            }
        });
    }
}
