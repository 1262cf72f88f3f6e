/*
 * Builds the in-battle pause menu: three buttons, each with a hidden second sprite that appears
 * only while that button is pressed. showMenu and hideMenu only set flags and reset a step
 * counter. The stage's per-frame update listener then starts the slide animations one button after
 * another, and a per-button flag makes each animation start once per slide. A click stores the
 * chosen state in selectedOption and calls hideMenu. When the settings button, the last to slide
 * out, finishes, its callback passes that option to BattleUiManager.setState. init must run before
 * any other method, since it creates stage and the buttons.
 */
package com.solbelor.gunzombie.levelunlock;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.BattleController;
import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

public class PauseMenu
{
    public Body stage;

    private Sprite setButton;

    public Sprite resumeButton;

    public Sprite quitButton;

    private Sprite setButtonIcon;

    private Sprite resumeButtonIcon;

    private Sprite quitButtonIcon;

    /**
     * Only one of these drives the update listener at a time, and slidingIn is checked first.
     */
    private boolean slidingIn;

    private boolean slidingOut;

    /**
     * State handed to BattleUiManager once the slide-out ends: 1 resume, 4 settings, 5 quit.
     */
    private int selectedOption;

    /**
     * Set when a button's slide starts and cleared by showMenu and hideMenu; the same flags guard
     * both directions, so they must be reset before each slide.
     */
    private boolean setAnimating = false;

    private boolean resumeAnimating = false;

    private boolean quitAnimating = false;

    /**
     * Frames since the last showMenu or hideMenu, starting at 1; the first update makes it 2 and
     * starts the first button.
     */
    private int stepCount = 0;

    /**
     * Each click plays a sound, sets selectedOption and starts the slide-out; the state change
     * itself waits for the slide-out's final callback.
     */
    private void bindClickListeners()
    {
        setButton.setClickListener(new ClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                selectedOption = 4;

                SoundPlayer.play(400);
                GameController.getInstance().triggerButton(125);
                hideMenu();
            }
        });

        resumeButton.setClickListener(new ClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                SoundPlayer.play(400);
                GameController.getInstance().triggerButton(128);

                selectedOption = 1;

                // Music starts on the click itself, before the menu has finished leaving.
                MusicPlayer.play(1);

                hideMenu();
            }
        });

        quitButton.setClickListener(new ClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                // Quit clears the reload flag, ends the mission, starts the slide-out and calls
                // resultMenu.show(false) at once; setState(5, 3) follows only when the slide-out
                // ends.
                BattleController.reloadFlag = 0;
                selectedOption = 5;

                SoundPlayer.playEither(420, 420);

                GameMain.context.scene.current.quitMission();

                hideMenu();

                BattleUiManager.getInstance().resultMenu.show(false);
            }
        });
    }

    /**
     * The icon sprites act as pressed highlights: touch down shows a button's copy and touch up
     * hides it again.
     */
    private void bindPressListeners()
    {
        setButton.setTouchDownListener(new PressAction()
        {
            @Override
            public void onTouchDown(float x, float y)
            {
                setButtonIcon.setVisible(true);
            }
        });

        setButton.setTouchUpListener(new ReleaseAction()
        {
            @Override
            public void onTouchUp(float x, float y)
            {
                setButtonIcon.setVisible(false);
            }
        });

        resumeButton.setTouchDownListener(new PressAction()
        {
            @Override
            public void onTouchDown(float x, float y)
            {
                resumeButtonIcon.setVisible(true);
            }
        });

        resumeButton.setTouchUpListener(new ReleaseAction()
        {
            @Override
            public void onTouchUp(float x, float y)
            {
                resumeButtonIcon.setVisible(false);
            }
        });

        quitButton.setTouchDownListener(new PressAction()
        {
            @Override
            public void onTouchDown(float x, float y)
            {
                quitButtonIcon.setVisible(true);
            }
        });

        quitButton.setTouchUpListener(new ReleaseAction()
        {
            @Override
            public void onTouchUp(float x, float y)
            {
                quitButtonIcon.setVisible(false);
            }
        });
    }

    /**
     * Trace after showMenu: stepCount goes 1 to 2 and 3, which starts settings (the second call
     * does nothing because of setAnimating), then 4 and 5 for resume, then 6 for quit, when
     * slidingIn is cleared. The slide-out runs the same steps in reverse button order: quit at 2,
     * resume at 4, settings at 6.
     */
    private void bindStepListener()
    {
        // buttons slide one after another, every second frame
        stage.setUpdateListener(new Tickable()
        {
            @Override
            public void onUpdate()
            {
                if (slidingIn)
                {
                    stepCount += 1;

                    if (stepCount >= 6)
                    {
                        // The flag is cleared in the same update that starts the last button, so
                        // later updates do nothing until the next show or hide.
                        slidingIn = false;
                        animateButtonsIn(3);

                    }
                    else if (stepCount >= 4)
                    {
                        animateButtonsIn(2);
                    }
                    else if (stepCount >= 2)
                    {
                        animateButtonsIn(1);
                    }

                }
                else if (slidingOut)
                {
                    stepCount += 1;

                    if (stepCount >= 6)
                    {
                        slidingOut = false;
                        animateButtonsOut(1);
                    }
                    else if (stepCount >= 4)
                    {
                        animateButtonsOut(2);
                    }
                    else if (stepCount >= 2)
                    {
                        animateButtonsOut(3);
                    }
                }

            }
        });
    }

    private void addButtonsToStage()
    {
        stage.addChild(setButton);
        stage.addChild(resumeButton);
        stage.addChild(quitButton);

        stage.addChild(setButtonIcon);
        stage.addChild(resumeButtonIcon);
        stage.addChild(quitButtonIcon);
    }

    /**
     * Each icon is a second Sprite made from its button's cached texture.
     */
    private void createButtons()
    {
        setButton = new Sprite(TextureManager.getInstance().getCachedSprite("setBtn"));
        resumeButton = new Sprite(TextureManager.getInstance().getCachedSprite("resumeBtn"));
        quitButton = new Sprite(TextureManager.getInstance().getCachedSprite("quitBtn"));

        setButtonIcon = new Sprite(TextureManager.getInstance().getCachedSprite(
                "setBtn"));
        resumeButtonIcon = new Sprite(TextureManager.getInstance().getCachedSprite(
                "resumeBtn"));
        quitButtonIcon = new Sprite(TextureManager.getInstance().getCachedSprite(
                "quitBtn"));
    }

    /**
     * Buttons start off to the left, at the first point of their slide paths, each row 76 units
     * below the one above; the icons get fixed top-left positions and start hidden.
     */
    private void placeButtons()
    {
        setButton.setPosition(-150, 354);
        resumeButton.setPosition(-130, 278);
        quitButton.setPosition(-115, 202);

        setButtonIcon.setTopLeft(108, 388);
        resumeButtonIcon.setTopLeft(122, 312);
        quitButtonIcon.setTopLeft(135, 236);

        setButtonIcon.setVisible(false);
        resumeButtonIcon.setVisible(false);
        quitButtonIcon.setVisible(false);
    }

    /**
     * The stage is disabled first, so no button reacts during the slide-out, and then the update
     * listener is armed for the outward sequence.
     */
    public void hideMenu()
    {
        stage.setEnabled(false);

        slidingIn = false;
        slidingOut = true;
        stepCount = 1;

        setAnimating = false;
        resumeAnimating = false;
        quitAnimating = false;
    }

    /**
     * Re-enables input and arms the inward slide; the buttons are expected at their off-screen
     * start points, where placeButtons or a finished slide-out leaves them.
     */
    public void showMenu()
    {
        stage.setEnabled(true);

        slidingIn = true;
        stepCount = 1;

        setAnimating = false;
        resumeAnimating = false;
        quitAnimating = false;
    }

    /**
     * Disables resume and quit but leaves the settings button as it is.
     */
    public void hideButtons()
    {
        resumeButton.setEnabled(false);
        quitButton.setEnabled(false);
    }

    /**
     * The buttons must exist before they are added, placed and given listeners, and stage must
     * exist before the update listener is bound to it.
     */
    public void init(Body parent)
    {
        stage = new Body();
        parent.addChild(stage);

        createButtons();
        addButtonsToStage();
        placeButtons();

        bindPressListeners();
        bindClickListeners();

        bindStepListener();
    }

    /**
     * Leaves only resume usable: quit and settings are disabled.
     */
    public void showButtons()
    {
        resumeButton.setEnabled(true);
        quitButton.setEnabled(false);
        setButton.setEnabled(false);
    }

    /**
     * Position 1 is settings, 2 resume, 3 quit. Each button moves through three points at a
     * constant y, from its start x to its on-screen x: settings from -150 to 218, resume from -130
     * to 232, quit from -115 to 245.
     */
    private void animateButtonsIn(int position)
    {
        switch (position)
        {
            case 1:
                if (!setAnimating)
                {
                    EffectManager
                            .getInstance()
                            .animate(setButton, new int[] {2, 3},
                                    new float[] {-150, 354, 50, 354, 218, 354});
                    setAnimating = true;
                }
                break;
            case 2:
                if (!resumeAnimating)
                {
                    EffectManager.getInstance().animate(resumeButton, new int[] {2, 3},
                            new float[] {-130, 278, 70, 278, 232, 278});
                    resumeAnimating = true;
                }
                break;
            case 3:
                if (!quitAnimating)
                {
                    EffectManager.getInstance().animate(quitButton, new int[] {2, 3},
                            new float[] {-115, 202, 85, 202, 245, 202});
                    quitAnimating = true;
                    // When the quit button finishes sliding in, sound is started if in the tutorial
                    // and the controller stage is 124.
                    quitButton.setActionCallback(new ActionCallback()
                    {
                        @Override
                        public void onFinish()
                        {
                            if (GameState.inTutorial
                                    && GameController.getInstance().stage == 124)
                            {
                                GameController.getInstance().enterSound();
                            }
                        }
                    });

                }
                break;
        }
    }

    /**
     * Re-enables all three buttons, undoing hideButtons and showButtons.
     */
    public void enableButtons()
    {
        resumeButton.setEnabled(true);
        quitButton.setEnabled(true);
        setButton.setEnabled(true);
    }

    /**
     * Mirror of animateButtonsIn: the same points in reverse order with the int pair reversed, so
     * each button returns to the start position set in placeButtons.
     */
    private void animateButtonsOut(int position)
    {
        switch (position)
        {
            case 1:
                if (!setAnimating)
                {
                    EffectManager
                            .getInstance()
                            .animate(setButton, new int[] {3, 2},
                                    new float[] {218, 354, 50, 354, -150, 354});
                    setAnimating = true;

                    // the last button to leave switches to the chosen state
                    setButton.setActionCallback(new ActionCallback()
                    {
                        @Override
                        public void onFinish()
                        {
                            // Resume passes 4 as preState, so state 1 keeps the weapon, and it
                            // clears the paused flag; settings and quit pass 3.
                            if (selectedOption == 1)
                            {
                                BattleUiManager.getInstance().setState(selectedOption, 4);
                                GameController.paused = false;
                            }
                            else
                            {
                                BattleUiManager.getInstance().setState(selectedOption, 3);
                            }

                            // After the switch to the result state, quit also runs the texture
                            // manager's finished tasks.
                            if (selectedOption == 5)
                            {
                                TextureManager.getInstance().runFinishedTasks();
                            }
                        }
                    });
                }
                break;
            case 2:
                if (!resumeAnimating)
                {
                    EffectManager.getInstance().animate(resumeButton, new int[] {3, 2},
                            new float[] {232, 278, 70, 278, -130, 278});
                    resumeAnimating = true;
                }
                break;
            case 3:
                if (!quitAnimating)
                {
                    EffectManager.getInstance().animate(quitButton, new int[] {3, 2},
                            new float[] {245, 202, 85, 202, -115, 202});
                    quitAnimating = true;
                    // An empty callback is set here, so the tutorial sound hook from the slide-in
                    // is not left on the quit button.
                    quitButton.setActionCallback(new ActionCallback()
                    {
                        @Override
                        public void onFinish()
                        {
                        }
                    });
                }
                break;
        }
    }
}
