/*
 * Lazily created singleton that sequences the tutorial. Each step method goes through show, which
 * records the step number in stage, fades the previous overlay and shows the next, and many steps
 * also unlock one piece of UI through the scene manager or BattleUiManager. init must run first,
 * since the step fields are null until it creates them and attaches their containers. The timed
 * hints come from update, which eventBus's listener calls each frame only while the game is in the
 * tutorial, started is set and neither static flag is; triggerButton ends a hint only when its id
 * equals stage.
 */
package com.solbelor.gunzombie.button;

import java.util.ArrayList;

import app.listener.Tickable;
import app.ui.scene.Body;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.state.GameState;

/**
 * Drives the tutorial: holds one overlay per step under eventBus, tracks the active step in stage
 * and shows the timed in-game hints. Menu steps use 0 to 16 and in-game hints 114 to 128.
 */
public class GameController {
    /**
     * Created on first getInstance and never cleared here, so its fields keep their values between
     * uses apart from what resetGameState and resume set back.
     */
    private static GameController instance = null;

    /**
     * While either flag is set the timed in-game hints do not advance: paused while a tutorial
     * menu (pause/settings) is open, dialogOpen while a hint overlay is showing.
     */
    public static boolean paused = false;
    public static boolean dialogOpen = false;

    public Body eventBus = new Body();
    /**
     * Not every number is used: 10 and 117, for example, are never assigned here, and enterSetup
     * and onLevelUnlockClosed set stage without calling show.
     */
    public int stage;
    /**
     * Set by onFirstWave and cleared by onMissionComplete and resume; update only runs while it is
     * true.
     */
    public boolean started = false;
    public boolean loaded = false;
    public ArrayList<TutorialStep> list;

    public PistolHint pistolHint;
    public ShotgunHint shotgunHint;
    public GrenadeHint grenadeHint;
    public SniperHint sniperHint;
    public DropHint dropHint;
    public ChestHint chestHint;
    public RifleHint rifleHint;
    public ZombieWaveHint zombieWaveHint;
    public MinigunHint fireButton;
    public TutorialMoveHint moveHint;
    public PressFireHint fireHint;
    public StoreHint settingsButton;
    public TutorialRightStep resumeButton;
    public StageClearHint stageClearHint;
    public ShieldHint helpButton;
    public GrenadeThrowHint musicButton;
    public ReloadHint reloadHint;
    public TutorialLeftStep leftStep;

    /**
     * Seconds of tutorial time, compared in update against 0, 5, 9, 19 and 30; counter counts
     * frames towards the next second.
     */
    public int gameSecond = 0;
    private int counter = 0;

    public static GameController getInstance() {
        if (instance == null) {
            instance = new GameController();
        }
        return instance;
    }

    public void init() {
        pistolHint = new PistolHint();
        shotgunHint = new ShotgunHint();
        grenadeHint = new GrenadeHint();
        sniperHint = new SniperHint();
        dropHint = new DropHint();
        chestHint = new ChestHint();
        rifleHint = new RifleHint();
        zombieWaveHint = new ZombieWaveHint();
        fireButton = new MinigunHint();
        moveHint = new TutorialMoveHint();
        fireHint = new PressFireHint();
        settingsButton = new StoreHint();
        resumeButton = new TutorialRightStep();
        stageClearHint = new StageClearHint();
        helpButton = new ShieldHint();
        musicButton = new GrenadeThrowHint();
        reloadHint = new ReloadHint();
        leftStep = new TutorialLeftStep();

        // Every overlay is attached once here, whether or not a later step shows it.
        TutorialStep[] all = { pistolHint, shotgunHint, grenadeHint, sniperHint, dropHint, chestHint,
                rifleHint, zombieWaveHint, fireButton, moveHint, fireHint, settingsButton, resumeButton,
                stageClearHint, helpButton, musicButton, reloadHint, leftStep };
        for (TutorialStep step : all) {
            eventBus.addChild(step.container);
        }

        // Only the in-game hints can be finished through triggerButton.
        list = new ArrayList<TutorialStep>();
        list.add(moveHint);
        list.add(fireHint);
        list.add(settingsButton);
        list.add(resumeButton);
        list.add(stageClearHint);
        list.add(helpButton);
        list.add(musicButton);
        list.add(reloadHint);
        list.add(leftStep);

        eventBus.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                // Checking here means a paused or unstarted tutorial never enters update, so
                // counter and gameSecond stand still.
                if (GameState.inTutorial && started && !dialogOpen && !paused) {
                    update();
                }
            }
        });
    }

    private void show(int id, TutorialStep previous, TutorialStep next) {
        // stage changes before either overlay moves, and either step may be null: enterSettings
        // sets 9, fades shotgunHint and shows grenadeHint.
        stage = id;
        if (previous != null) {
            previous.fadeOut();
        }
        if (next != null) {
            next.show();
        }
    }

    // Menu steps, in the order the player meets them.
    public void enterTitle() {
        show(0, null, pistolHint);
        GameMain.sceneManager.title.showWeaponButton();
    }

    public void start() {
        show(1, pistolHint, null);
    }

    public void nextStep() {
        // Steps 2 to 7 only move stage on; none of them shows or fades an overlay.
        show(2, null, null);
    }

    public void enterMenu() {
        show(3, null, null);
    }

    public void enterShop() {
        show(4, null, null);
    }

    public void enterOptions() {
        show(5, null, null);
    }

    public void playMusic() {
        show(6, null, null);
        GameMain.sceneManager.title.showItemList();
    }

    public void enterCredits() {
        show(7, null, null);
    }

    public void requestUpdate() {
        show(8, null, shotgunHint);
        GameMain.sceneManager.menu.menuContent.lockToChangeButton();
    }

    public void enterSettings() {
        show(9, shotgunHint, grenadeHint);
        GameMain.sceneManager.loading.hudLayer.showEquip();
    }

    public void enterMap() {
        // Stage jumps from 9 to 11; 10 is never set.
        show(11, grenadeHint, sniperHint);
        GameMain.sceneManager.loading.hudLayer.setChildrenEnabled(true);
        GameMain.sceneManager.menu.menuContent.lockToPlayButton();
    }

    /**
     * Ends the menu steps when the battle starts, giving the title map and the ready screen back;
     * the in-game hints begin with the first wave.
     */
    public void resetGameState() {
        sniperHint.fadeOut();
        GameMain.sceneManager.title.showMainLayer();
        GameMain.sceneManager.menu.menuContent.enableTouch();
        // Zeroing both restarts the timeline, so moveHint at second 0 is again the first timed
        // hint.
        gameSecond = 0;
        counter = 0;
    }

    public void onFirstWave() {
        started = true;
    }

    public void onMissionComplete() {
        started = false;
    }

    public void showLevelUnlockGuide() {
        show(12, null, dropHint);
        BattleUiManager.getInstance().levelUnlockPanel.applyGuideStep(12);
    }

    public void enterWeaponSelect() {
        show(13, dropHint, chestHint);
        BattleUiManager.getInstance().levelUnlockPanel.applyGuideStep(13);
    }

    public void onLevelUnlockClosed() {
        // Stage stays 13 while chestHint fades and nothing replaces it.
        stage = 13;
        chestHint.fadeOut();
    }

    public void resumeMusic() {
        show(14, null, rifleHint);
        GameMain.sceneManager.title.showDailyPanel();
    }

    public void enterFinish() {
        show(15, rifleHint, zombieWaveHint);
    }

    public void enterReward() {
        show(16, zombieWaveHint, fireButton);
        GameMain.sceneManager.title.showMissionPanel();
    }

    // In-game hints.
    public void showFireHint() {
        // Step 116 is not in update's timeline; it is shown only when this is called.
        show(116, null, fireHint);
        BattleUiManager.getInstance().gunPanel.showAimMode();
    }

    public void enterSound() {
        show(125, null, musicButton);
    }

    public void resumeTutorial() {
        show(126, null, reloadHint);
        BattleUiManager.getInstance().optionsPanel.enableSensitivityOnly();
    }

    public void enterSetup() {
        // Only stage moves; the overlay shown at 126 is neither faded nor replaced here.
        stage = 127;
        BattleUiManager.getInstance().optionsPanel.enableBackOnly();
    }

    public void enterPauseMenu() {
        show(128, null, leftStep);
        BattleUiManager.getInstance().pauseMenu.showButtons();
    }

    /**
     * Skipping the tutorial: the timed hints stop, no tutorial menu holds the game and the battle
     * controls and pause menu are all given back.
     */
    public void resume() {
        // With started false the listener stops calling update, even though paused is cleared as
        // well.
        started = false;
        paused = false;
        dialogOpen = false;
        BattleUiManager.getInstance().gunPanel.showAllButtons();
        BattleUiManager.getInstance().optionsPanel.enableAll();
        BattleUiManager.getInstance().pauseMenu.enableButtons();
    }

    // Every 26 frames one game second passes and at most one pending in-game hint is shown.
    public void update() {
        // Firing when counter reaches 26, then resetting to 0 and incrementing, gives one second
        // every 26 calls, the first on the 27th call after a reset.
        if (counter > 25) {
            counter = 0;
            if (gameSecond == 0) {
                // No timed hint fades the one before, so each stays until triggerButton dismisses
                // it.
                show(114, null, moveHint);
                BattleUiManager.getInstance().gunPanel.showMoveMode();
            } else if (gameSecond == 5) {
                show(118, null, settingsButton);
            } else if (gameSecond == 9) {
                show(119, null, resumeButton);
                BattleUiManager.getInstance().gunPanel.showReloadMode();
            } else if (gameSecond == 19) {
                show(121, null, stageClearHint);
            } else if (gameSecond == 30) {
                // Setting paused stops the listener from calling update, so the timeline freezes
                // after second 30 until paused is cleared, as resume does.
                paused = true;
                show(124, null, helpButton);
                BattleUiManager.getInstance().pauseMenu.hideButtons();
            }
            // gameSecond advances every second, hint or not, so each check matches exactly once.
            gameSecond++;
        }
        counter++;
    }

    /**
     * Finishes the in-game hint with this id; ignored outside the tutorial and when id is not the
     * current step, so a stale or out-of-order finish does nothing.
     */
    public void triggerButton(int id) {
        if (!GameState.inTutorial || stage != id) {
            return;
        }
        // Only steps in list are searched, matched by stepId; the first match returns even when it
        // is already fading, and the fadingOut check keeps dismiss from running twice.
        for (TutorialStep step : list) {
            if (step.stepId == id) {
                if (!step.fadingOut) {
                    step.dismiss();
                }
                return;
            }
        }
    }
}
