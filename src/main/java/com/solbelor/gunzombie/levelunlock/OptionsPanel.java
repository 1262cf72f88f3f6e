/*
 * Builds an options overlay with music and sound-effect toggles, a back button and an
 * aim-sensitivity slider, all under one root Body that attach hangs on a given parent. attach must
 * run before anything else, since it creates the sprites, nests them in four group Bodies parked
 * off-screen, and binds every listener. show and hide only set a flag and reset a tick counter.
 * The root's per-tick update listener then starts each group's slide animation in stages, and the
 * *Animated flags stop a group from starting twice in one pass. The slider turns tab x positions
 * 373..702 into sensitivity 1..10, and the sensitivity group's open callback does the reverse.
 */
package com.solbelor.gunzombie.levelunlock;

import android.view.MotionEvent;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.TouchPredicate;
import app.listener.action.ReleaseAction;
import app.input.TouchInput;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.texture.TextureManager;

public class OptionsPanel {
    /**
     * Each flag is set once its group's open or close animation has started, so later ticks in the
     * same pass skip it; show and hide clear all four.
     */
    private boolean musicAnimated = false;
    private boolean soundEffectAnimated = false;
    private boolean backAnimated = false;
    private boolean sensitivityAnimated = false;

    /**
     * The animations move these group Bodies, so each label, its shadow and its tab slide as one
     * unit.
     */
    private Body musicGroup;
    private Body soundEffectGroup;
    private Body backGroup;
    private Body sensitivityGroup;

    private Sprite musicText;
    private Sprite soundEffectText;
    private Sprite backBtn;

    /**
     * Each shadow uses its label's texture and position, and stays hidden except while the label
     * is pressed.
     */
    private Sprite musicTextShadow;
    private Sprite soundEffectTextShadow;
    private Sprite backBtnShadow;

    /**
     * The visibility of each tab is the toggle state itself: the click handlers read isVisible to
     * decide which way to switch.
     */
    private Sprite musicTab;
    private Sprite soundEffectTab;

    private Sprite sensitivityText;
    private Sprite sensitivityBar;
    private Sprite sensitivityTab;

    /**
     * show and hide set these flags; the update listener clears them when animationStep reaches 6,
     * and it checks opening before closing.
     */
    private boolean opening;
    private boolean closing;
    /**
     * Tick counter for the staged animation; show and hide reset it to 1, so the first tick makes
     * it 2.
     */
    private int animationStep = 0;

    /**
     * Read by the music group's close callback; only the back click sets it (to 3), so it stays 0
     * if hide is called before any back click.
     */
    private int backTarget;

    /**
     * Null until attach creates it; hide, show and every bind method dereference it.
     */
    public Body root;

    /**
     * Must run after createWidgets and after attach has created root, or addChild receives null.
     */
    private void buildHierarchy() {
        root.addChild(musicGroup);
        musicGroup.addChild(musicTextShadow);
        musicGroup.addChild(musicText);
        musicGroup.addChild(musicTab);

        root.addChild(soundEffectGroup);
        soundEffectGroup.addChild(soundEffectTextShadow);
        soundEffectGroup.addChild(soundEffectText);
        soundEffectGroup.addChild(soundEffectTab);

        root.addChild(backGroup);
        backGroup.addChild(backBtnShadow);
        backGroup.addChild(backBtn);

        root.addChild(sensitivityGroup);
        sensitivityGroup.addChild(sensitivityText);
        sensitivityGroup.addChild(sensitivityBar);
        sensitivityGroup.addChild(sensitivityTab);
    }

    /**
     * Each shadow is a separate Sprite built from the same cached texture name as its label; the
     * two toggle tabs share the "tab" texture.
     */
    private void createWidgets() {
        musicText = new Sprite(TextureManager.getInstance().getCachedSprite("musicText"));
        soundEffectText = new Sprite(TextureManager.getInstance().getCachedSprite("soundEffectText"));
        backBtn = new Sprite(TextureManager.getInstance().getCachedSprite("backBtn"));

        musicTextShadow = new Sprite(TextureManager.getInstance().getCachedSprite("musicText"));
        soundEffectTextShadow = new Sprite(TextureManager.getInstance().getCachedSprite("soundEffectText"));
        backBtnShadow = new Sprite(TextureManager.getInstance().getCachedSprite("backBtn"));

        sensitivityText = new Sprite(TextureManager.getInstance().getCachedSprite("sensitivityText"));
        sensitivityBar = new Sprite(TextureManager.getInstance().getCachedSprite("sensitivityBar"));
        sensitivityTab = new Sprite(TextureManager.getInstance().getCachedSprite("sensitivityTab"));

        musicTab = new Sprite(TextureManager.getInstance().getCachedSprite("tab"));
        soundEffectTab = new Sprite(TextureManager.getInstance().getCachedSprite("tab"));

        musicGroup = new Body();
        soundEffectGroup = new Body();
        backGroup = new Body();
        sensitivityGroup = new Body();
    }

    /**
     * Sprite coordinates are set inside their groups. The groups start shifted to x -400 (left
     * column) and 550 (slider), which are the start values of the open animations.
     */
    private void layoutWidgets() {
        musicText.setTopLeft(108, 384);
        soundEffectText.setTopLeft(122, 308);
        backBtn.setTopLeft(135, 232);

        musicTextShadow.setTopLeft(108, 384);
        soundEffectTextShadow.setTopLeft(122, 308);
        backBtnShadow.setTopLeft(135, 232);

        musicTab.setTopLeft(143, 354);
        soundEffectTab.setTopLeft(144, 278);

        sensitivityText.setTopLeft(509, 332);
        sensitivityBar.setTopLeft(351, 293);
        sensitivityTab.setTopLeft(363, 280);

        musicGroup.setPosition(-400, 0);
        soundEffectGroup.setPosition(-400, 0);
        backGroup.setPosition(-400, 0);
        sensitivityGroup.setPosition(550, 0);

        musicTextShadow.setVisible(false);
        soundEffectTextShadow.setVisible(false);
        backBtnShadow.setVisible(false);

        // Hide a tab when its stored setting is off, so that the first click turns it back on.
        if (!GameState.musicOn) {
            musicTab.setVisible(false);
        }
        if (!GameState.soundEffectsOn) {
            soundEffectTab.setVisible(false);
        }
    }

    private void bindButtonActions() {
        // Toggles music from the tab's visibility and keeps the tab, GameState.musicOn and
        // MusicPlayer in step; sound 400 plays before the branch in both directions.
        musicText.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                if (musicTab.isVisible()) {
                    musicTab.setVisible(false);

                    MusicPlayer.pause();

                    GameState.musicOn = false;
                } else {
                    GameState.musicOn = true;

                    MusicPlayer.play(1);
                    musicTab.setVisible(true);
                }
            }
        });

        // Same toggle as music, but only the flag and the tab change; no player call is made.
        soundEffectText.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                if (soundEffectTab.isVisible()) {
                    soundEffectTab.setVisible(false);

                    GameState.soundEffectsOn = false;
                } else {
                    GameState.soundEffectsOn = true;

                    soundEffectTab.setVisible(true);
                }
            }
        });

        backBtn.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                // Set before hide so that the music group's close callback, which runs later,
                // passes 3 to setState.
                backTarget = 3;

                SoundPlayer.play(400);
                GameController.getInstance().triggerButton(127);
                // This stage check runs after triggerButton(127), so it sees whatever stage that
                // call leaves behind.
                if (GameState.inTutorial && GameController.getInstance().stage == 127) {
                    GameController.getInstance().enterPauseMenu();
                }

                // hide disables touch at once, so the overlay ignores input while it slides out.
                hide();
            }
        });
    }

    /**
     * Each press listener shows the matching shadow and each release listener hides it again.
     */
    private void bindTouchListeners() {
        musicText.setTouchDownListener(new PressAction() {
            @Override
            public void onTouchDown(float x, float y) {
                musicTextShadow.setVisible(true);
            }
        });

        musicText.setTouchUpListener(new ReleaseAction() {
            @Override
            public void onTouchUp(float x, float y) {
                musicTextShadow.setVisible(false);
            }
        });

        soundEffectText.setTouchDownListener(new PressAction() {
            @Override
            public void onTouchDown(float x, float y) {
                soundEffectTextShadow.setVisible(true);
            }
        });

        soundEffectText.setTouchUpListener(new ReleaseAction() {
            @Override
            public void onTouchUp(float x, float y) {
                soundEffectTextShadow.setVisible(false);
            }
        });

        backBtn.setTouchDownListener(new PressAction() {
            @Override
            public void onTouchDown(float x, float y) {
                backBtnShadow.setVisible(true);
            }
        });

        backBtn.setTouchUpListener(new ReleaseAction() {
            @Override
            public void onTouchUp(float x, float y) {
                backBtnShadow.setVisible(false);
            }
        });

        // Drag handler for the slider. The fields live across events, so only one pointer at a
        // time can drag the tab.
        sensitivityTab.setTouchListener(new TouchPredicate() {
            private float lastX, lastY;
            private float pos, delta, newX;
            private boolean dragging = false;
            private int pointerId;

            @Override
            public boolean onTouch(TouchInput event) {
                // Action codes: 0 down, 5 pointer down, 2 move, 1 up, 6 pointer up
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
                    // While a drag is active, a second finger going down cannot take over the tab.
                    if (dragging) {
                        return false;
                    }

                    lastX = event.getX();
                    lastY = event.getY();

                    // Hit box is the tab grown by 30 on every side; the test puts bottom below
                    // top, so y grows upward here.
                    if (lastX > sensitivityTab.getLeft() - 30 && lastX < sensitivityTab.getRight() + 30 && lastY > sensitivityTab.getBottom() - 30 && lastY < sensitivityTab.getTop() + 30) {
                        sensitivityTab.setScale(1.2f);
                        // Stores the id rather than the index, because a pointer's index can
                        // change between events while its id stays fixed.
                        pointerId = event.getPointerId(event.getActionIndex());
                        dragging = true;
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (dragging) {
                        // Finds the tracked pointer by id among all current pointers; moves from
                        // other fingers are ignored.
                        for (int i = 0; i < event.getPointerCount(); i++) {
                            if (event.getPointerId(i) == pointerId) {
                                pos = event.getXAt(i);

                                // Moves the tab by relative finger motion, so grabbing it
                                // off-centre does not make it jump.
                                delta = pos - lastX;

                                newX = sensitivityTab.getX() + delta;

                                // Clamp example: tab at 700 with delta 10 gives 710, which becomes
                                // 702.
                                if (newX <= 373) {
                                    newX = 373;
                                } else if (newX >= 702) {
                                    newX = 702;
                                }

                                // Y is fixed at 257. For example, newX 537.5 gives (164.5 / 329) *
                                // 9 + 1 = 5.5 as the sensitivity.
                                sensitivityTab.setPosition(newX, 257);

                                // lastX takes the raw finger x even when the tab was clamped, so
                                // reversing direction moves the tab immediately.
                                lastX = pos;

                                // Slider range 373..702 maps to sensitivity 1..10
                                BattleUiManager.getInstance().gunPanel.setSensitivity((newX - 373.0F) / 329.0F * 9.0F + 1.0F);
                                // Fires on every move event from the tracked pointer, not only
                                // when the drag ends.
                                GameController.getInstance().triggerButton(126);
                            }
                        }
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                    // Only the lifting of the tracked pointer ends the drag and restores the tab's
                    // scale.
                    if (pointerId == event.getPointerId(event.getActionIndex())) {
                        sensitivityTab.setScale(1f);
                        dragging = false;
                    }
                }

                // Returns false on every path, even after handling a drag.
                return false;
            }
        });
    }

    private void bindUpdateListener() {
        // Stages the slides by tick. On open, tick 2 starts back, tick 4 starts sound and
        // sensitivity, and tick 6 starts music and stops. Closing runs the reverse: music, then
        // sound and sensitivity, then back.
        root.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                if (opening) {
                    animationStep++;

                    if (animationStep >= 6) {
                        opening = false;
                        animateOpen(1);
                    } else if (animationStep >= 4) {
                        animateOpen(2);

                        animateOpen(4);
                    } else if (animationStep >= 2) {
                        animateOpen(3);
                    }
                } else if (closing) {
                    animationStep++;

                    if (animationStep >= 6) {
                        closing = false;
                        animateClose(3);
                    } else if (animationStep >= 4) {
                        animateClose(2);

                        animateClose(4);
                    } else if (animationStep >= 2) {
                        animateClose(1);
                    }
                }
            }
        });
    }

    /**
     * Resetting the per-group flags lets every close animation start again.
     */
    public void hide() {
        root.setTouchable(false);

        closing = true;
        animationStep = 1;

        musicAnimated = false;
        soundEffectAnimated = false;
        backAnimated = false;
        sensitivityAnimated = false;
    }

    /**
     * Touch is re-enabled at once, before the groups finish sliding in.
     */
    public void show() {
        root.setTouchable(true);

        opening = true;
        animationStep = 1;

        musicAnimated = false;
        soundEffectAnimated = false;
        backAnimated = false;
        sensitivityAnimated = false;
    }

    /**
     * The three enable* methods set the same four sprites to different enabled combinations; each
     * one logs a marker first.
     */
    public void enableSensitivityOnly() {
        Logger.log("pressSensOnly");
        musicTextShadow.setEnabled(false);
        soundEffectText.setEnabled(false);
        backBtn.setEnabled(false);
        sensitivityTab.setEnabled(true);
    }

    /**
     * The order matters: root must exist for buildHierarchy and bindUpdateListener, and the
     * sprites must exist before they are nested, placed or bound. Calling it again creates a
     * second root.
     */
    public void attach(Body parent) {
        root = new Body();
        parent.addChild(root);

        createWidgets();

        buildHierarchy();

        layoutWidgets();

        bindButtonActions();

        bindTouchListeners();

        bindUpdateListener();
    }

    public void enableBackOnly() {
        Logger.log("pressBackOnly");
        musicTextShadow.setEnabled(false);
        soundEffectText.setEnabled(false);
        backBtn.setEnabled(true);
        sensitivityTab.setEnabled(false);
    }

    /**
     * Each float list starts at the group's starting offset from layoutWidgets and ends at 0, 0.
     */
    private void animateOpen(int step) {
        switch (step) {
            case 1: {
                if (!musicAnimated) {
                    EffectManager.getInstance().animate(musicGroup,
                            new int[] {2, 3},
                            new float[] {-400, 0, -170, 0, 0, 0});

                    musicAnimated = true;
                }

                // Set outside the guard, so at tutorial stage 125 the music group's finish resumes
                // the tutorial.
                if (GameState.inTutorial && GameController.getInstance().stage == 125) {
                    musicGroup.setActionCallback(new ActionCallback() {
                        @Override
                        public void onFinish() {
                            GameController.getInstance().resumeTutorial();
                        }
                    });
                }
                break;
            }
            case 2: {
                if (!soundEffectAnimated) {
                    EffectManager.getInstance().animate(soundEffectGroup,
                            new int[] {2, 3},
                            new float[] {-400, 0, -170, 0, 0, 0});

                    soundEffectAnimated = true;
                }
                break;
            }
            case 3: {
                if (!backAnimated) {
                    EffectManager.getInstance().animate(backGroup,
                            new int[] {2, 3},
                            new float[] {-400, 0, -170, 0, 0, 0});

                    backAnimated = true;
                }
                break;
            }
            case 4: {
                if (!sensitivityAnimated) {
                    EffectManager.getInstance().animate(sensitivityGroup,
                            new int[] {3, 3, 1},
                            new float[]{550, 0, 250, 0, 50, 0, 0, 0});

                    sensitivityAnimated = true;

                    // Inverse of the slider mapping: a stored 5.5 gives (4.5 * 329 / 9) + 373 =
                    // 537.5.
                    sensitivityGroup.setActionCallback(new ActionCallback() {
                        @Override
                        public void onFinish() {
                            // Place the tab at the stored sensitivity on the 373..702 slider
                            sensitivityTab.setPosition((GameState.aimSensitivity - 1.0F) * 329.0F / 9.0F + 373.0F, 257);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Restores input to the same four sprites the restricted modes disable.
     */
    public void enableAll() {
        Logger.log("pressAll");
        musicTextShadow.setEnabled(true);
        soundEffectText.setEnabled(true);
        backBtn.setEnabled(true);
        sensitivityTab.setEnabled(true);
    }

    /**
     * Mirror of animateOpen: each float list runs from 0 back to the group's off-screen offset.
     */
    private void animateClose(int step) {
        switch (step) {
            case 3: {
                if (!backAnimated) {
                    EffectManager.getInstance().animate(backGroup,
                            new int[] {3, 2},
                            new float[] {0, 0, -170, 0, -400, 0});

                    backAnimated = true;
                }
                break;
            }
            case 2: {
                if (!soundEffectAnimated) {
                    EffectManager.getInstance().animate(soundEffectGroup,
                            new int[] {3, 2},
                            new float[] {0, 0, -170, 0, -400, 0});

                    soundEffectAnimated = true;
                }
                break;
            }
            case 1: {
                if (!musicAnimated) {
                    EffectManager.getInstance().animate(musicGroup,
                            new int[] {3, 2},
                            new float[] {0, 0, -170, 0, -400, 0});

                    musicAnimated = true;

                    // When the music slide-out finishes, control passes to BattleUiManager with
                    // backTarget.
                    musicGroup.setActionCallback(new ActionCallback() {
                        @Override
                        public void onFinish() {
                            BattleUiManager.getInstance().setState(backTarget, 3);
                        }
                    });
                }
                break;
            }
            // The slider group returns to 550, its starting offset from layoutWidgets.
            case 4: {
                if (!sensitivityAnimated) {
                    EffectManager.getInstance().animate(sensitivityGroup,
                            new int[] {1, 3, 3},
                            new float[]{0, 0, 50, 0, 250, 0, 550, 0});

                    sensitivityAnimated = true;
                }
                break;
            }
        }
    }
}
