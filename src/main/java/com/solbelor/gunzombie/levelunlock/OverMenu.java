/*
 * Builds and drives the end-of-stage results screen. attachTo creates the sprites and number
 * labels under a new root, adds them, lays them out and binds their tick and click handlers, so it
 * must run before show. show(victory) fills the kill, head-shot, cash and gold figures, credits
 * cash and gold, and primes the experience fields. From then on, the root's per-tick listener
 * calls updateProgress while counting is true: it fills the bar by rate each tick and pauses for a
 * scale tween at each level threshold. When the drawn gain reaches earnedExperience, the new
 * experience is stored and the continue prompt is shown or a battle-UI thread is started; a
 * background tap while the prompt is visible returns to the title layer.
 */
package com.solbelor.gunzombie.levelunlock;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.AdStrategy;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.pool.SkinPool;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.menu.FreeGoldFlash;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.util.NetworkUtil;
import app.anim.EffectManager;
import app.anim.ActionCallback;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;

import java.util.Random;

public class OverMenu {
    /**
     * Static, so it counts show calls across every instance.
     */
    private static int showCount = 0;

    public Body root;

    private Sprite background;
    private Sprite progressBar,progressBarBg;
    private Sprite missionFailed, missionCompleted;
    private Sprite levelText, killsText, headShotsText, rewards, touchContinue;
    private Sprite slash;

    private NumberLabel levelNum, expNum, maxExpNum, scoreNum, rewardNum, goldNum, cashNum;
    /**
     * Five separator sprites, placed in layoutViews and stretched horizontally in addChildren.
     */
    private Sprite[] lines = new Sprite[5];

    /**
     * won keeps the victory flag from the last show and decides the branch taken after a gain
     * without level-up; canTap is true only while no prompt pulse is running.
     */
    private boolean won = false;
    private boolean canTap = true;

    private Body panel;
    private Sprite freeGoldPic;
    private Sprite freeGoldText;
    /**
     * Counts ticks of the free gold picture; a flash is spawned when it reaches 7, so one appears
     * every eighth tick.
     */
    private int tickCount = 0;
    private SkinPool skinPool;

    private Random random = new Random();
    /**
     * Six {dx, dy} offsets from the free gold picture's top-left (673, 457); x adds dx and y
     * subtracts dy.
     */
    private int[][] hintOffsets = {
            {13, 36},
            {60, 43},
            {63, 9},
            {86, 6},
            {84, 31},
            {114, 43}
    };

    /**
     * Width of each digit glyph at full scale, indexed by the digit's value; textWidth sums these.
     */
    private static int[] digitWidths = {
            18,
            14,
            19,
            18,
            19,
            19,
            18,
            19,
            19,
            18

    };

    /**
     * Attaches every view to root, or to panel for the free gold sprites; createViews must have
     * run first or these adds get null children.
     */
    private void addChildren() {
        root.addChild(background);
        root.addChild(progressBarBg);
        root.addChild(progressBar);
        for (int i = 0; i < 5; i++){
            root.addChild(lines[i]);
            // Only the x axis is stretched, widening each separator while keeping its height.
            lines[i].setScale(1.2788f, 1f);
        }
        root.addChild(missionFailed);
        root.addChild(missionCompleted);
        root.addChild(slash);
        root.addChild(levelText);
        root.addChild(killsText);
        root.addChild(headShotsText);
        root.addChild(rewards);

        root.addChild(levelNum);
        root.addChild(expNum);
        root.addChild(maxExpNum);

        root.addChild(scoreNum);
        root.addChild(rewardNum);

        root.addChild(touchContinue);

        root.addChild(goldNum);
        root.addChild(cashNum);

        // The panel holding the free gold picture and text joins the scene only when NetworkUtil
        // reports no network; otherwise its children are built but never attached to root.
        if (!NetworkUtil.isNetworkAvailable()) {
            root.addChild(panel);

        }
        panel.addChild(freeGoldPic);
        panel.addChild(freeGoldText);
    }

    /**
     * Each digit label gets its own glyph series, and all sprites come from the shared
     * TextureManager cache.
     */
    private void createViews() {
        background = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuBg"));
        progressBar=new Sprite(TextureManager.getInstance().getCachedSprite("overMenuProgressBar"));
        progressBarBg=new Sprite(TextureManager.getInstance().getCachedSprite("overMenuProgressBarBg"));

        missionFailed = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuMissionFailed"));
        missionCompleted = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuMissionCompleted"));

        levelText = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuLevelText"));
        killsText = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuKillsText"));
        headShotsText = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuHeadShotsText"));
        rewards = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuRewards"));
        touchContinue = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuTouchContinue"));
        slash=new Sprite(TextureManager.getInstance().getCachedSprite("overMenuSlash"));
        for (int i = 0; i < 5; i++) {
            lines[i] = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuLine"));
        }

        levelNum = new NumberLabel(
                TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
        expNum = new NumberLabel(
                TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
        maxExpNum = new NumberLabel(
                TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");


        scoreNum = new NumberLabel(
                TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
        rewardNum = new NumberLabel(
                TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
        // Gold and cash use a 13-frame series whose charset also holds '%', 'c' and 'g', so show
        // can append the 'c' and 'g' suffixes.
        goldNum = new NumberLabel(
                TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 13), "0123456789%cg");
        cashNum = new NumberLabel(
                TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 13), "0123456789%cg");
        // Pool of 15 FreeGoldFlash objects reused by the free gold picture's tick listener.
        skinPool = new SkinPool(15);
        panel = new Body();
        freeGoldPic = new Sprite(TextureManager.getInstance().getCachedSprite("freegoldpic"));

        freeGoldText = new Sprite(TextureManager.getInstance().getSprite("free_gold_text"));
    }

    /**
     * Runs on a new thread: disables the result menu's root and then asks BattleUiManager for the
     * offer panel. It is reached only after a loss with no level-up, on the random branch in
     * updateProgress.
     */
    private void resetBattleUi() {
        new Thread() {
            public void run() {
                BattleUiManager.getInstance().resultMenu.root.setEnabled(false);
                BattleUiManager.getInstance().createOfferPanel();
            }
        }.start();
    }

    /**
     * Indexed by GameState.level - 2 after a level-up, giving the bonusLocked slot cleared for
     * that level.
     */
    private static final int[] unlockIndices = {
            2, 3, 4, 7, 5, 6
    };

    /**
     * Y values fall toward the bottom of the screen: the title sits at 447, the level row at 378
     * and the separators step down from 295 to 101.
     */
    private void layoutViews() {
        background.setTopLeft(0, 480);
        progressBarBg.setTopLeft(43,355);
        progressBar.setTopLeft(43,355);

        lines[0].setTopLeft(42,295);
        lines[1].setTopLeft(42,252);
        lines[2].setTopLeft(42,203);
        lines[3].setTopLeft(42,150);
        lines[4].setTopLeft(42,101);
        missionFailed.setTopLeft(39,447);
        missionCompleted.setTopLeft(39,447);

        levelText.setTopLeft(43,378);
        killsText.setTopLeft(42,283);
        headShotsText.setTopLeft(42,233);
        rewards.setTopLeft(42,183);

        touchContinue.setTopLeft(344, 76);
        touchContinue.setScale(2f);
        // Hidden until showContinue runs at the end of the experience count.
        touchContinue.setVisible(false);

        // Tints the current experience digits yellow (full red, 240/255 green, no blue).
        expNum.setColor(1, 240f / 255f, 0, 1);
        expNum.setScale(0.8f);
        maxExpNum.setScale(0.8f);
        scoreNum.setScale(0.8f);
        rewardNum.setScale(0.8f);
        levelNum.setPosition(116,372);
        expNum.setPosition(189, 370);
        freeGoldPic.setTopLeft(673, 457);
        freeGoldText.setTopLeft(651, 414);
    }

    /**
     * Wires four handlers: the prompt pulse, the tap that leaves the screen, the per-tick
     * experience counter and the free gold flash and click.
     */
    private void bindListeners() {
        touchContinue.setColor(1, 1, 1, 0.8f);
        touchContinue.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                // canTap stops a new pulse from starting while one is running; the callback below
                // turns it back on when the 15+15-frame fade out, in and out again finishes.
                if (canTap) {
                    canTap = false;
                    EffectManager
                            .getInstance()
                            .animateColor(touchContinue,
                                    new int[]{15, 15},
                                    new float[][]{{1, 1, 1, 0},
                                            {1, 1, 1, 1},
                                            {1, 1, 1, 0}});

                    touchContinue.setActionCallback(new ActionCallback() {
                        @Override
                        public void onFinish() {

                            canTap = true;
                        }
                    });
                }
            }


        });

        background.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {

                // Taps are ignored until the prompt is visible, so the player cannot leave before
                // the experience count ends.
                if (touchContinue.isVisible()) {
                    SoundPlayer.play(400);
                    GameMain.sceneManager.menu.root.setVisible(false);
                    GameMain.context.engine.setVisible(false);
                    root.setVisible(false);
                    GameMain.sceneManager.stage.setVisible(true);

                    GameMain.sceneManager.title.rootLayer.setVisible(true);
                    GameMain.sceneManager.title.rootLayer.setTouchable(true);
                    GameMain.sceneManager.title.overlay.setTouchable(true);

                    GameMain.sceneManager.title.animateButtonsIn();
                    GameMain.sceneManager.title.showMission();
                    GameMain.sceneManager.title.refreshStats();
                    GameMain.sceneManager.title.selectDefaultItem();

                    GameSettings.tempCounter = 0;

                    // In the tutorial the controller's music is resumed before track 0 starts, and
                    // no interstitial is shown.
                    if (GameState.inTutorial) {
                        GameController.getInstance().resumeMusic();
                    }
                    MusicPlayer.play(0);
                    // IMPORTANT: point of ad show
                    if (!GameState.inTutorial) {
                        AdStrategy.showInterstitial();
                    }
                    // Clearing gameOver here is what lets the next show's level-up path see it set
                    // again.
                    GameState.gameOver = false;
                }
            }

        });
        // updateProgress runs only on ticks while counting is true; the level-up tween turns
        // counting off, so the bar stands still until the tween's callback turns it back on.
        root.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                if (counting) {
                    updateProgress();
                }
            }
        });
        freeGoldPic.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                // Example: hint index 2 gives offset {63, 9}, so the flash starts at (736, 448).
                if (tickCount == 7) {
                    tickCount = 0;
                    int hintIdx = random.nextInt(6);
                    FreeGoldFlash flash = skinPool.obtain();
                    root.addChild(flash.sprite);
                    flash.start(hintOffsets[hintIdx][0] + 673, 457 - hintOffsets[hintIdx][1], skinPool);
                } else {
                    tickCount++;
                }
            }
        });
        freeGoldPic.setTouchable(true);

        freeGoldPic.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                GameActivity.instance.requestOffers();
            }
        });
    }

    /**
     * State of the experience count, set in show and advanced by updateProgress.
     */
    private boolean counting = false;
    private boolean levelUp = false;
    private float rate = 0;
    /**
     * Experience left over past the current threshold; -1 means no overflow is waiting.
     */
    private float pending = -1;
    private float accum = 0;
    private float current = 0;
    private float target = 0;
    private boolean bonusCarry = false;
    private float carryAmount = 0;
    private float carryTotal = 0;

    /**
     * Called once per tick while counting; it redraws the counters from current, then either steps
     * current by rate or, when an overflow is pending, runs the level-up tween and feeds the
     * overflow back in after it.
     */
    private void updateProgress() {
        // GameState.level must be at least 1 below 32, since level - 1 indexes levelThresholds.
        if (GameState.level < 32) {
            target = GameBalance.levelThresholds[GameState.level - 1];
        } else {
            target = 100000;
        }
        refreshCounters();
        // Reads as pending == -1, the state where no threshold has been crossed yet.
        if (pending >= -1 && pending <= -1) {
            if (current + rate >= target) {
                // Example: current 98, rate 4, target 100 gives pending 2; accum grows by only 2
                // and the bar stops exactly full.
                pending = current + rate - target;
                accum += target - current;
                current = target;
            } else {
                current += rate;
                accum += rate;
            }
        } else {
            // The bar is full, so it pulses and counting stops; the tween's callback starts the
            // new level.
            if (current >= target) {
                EffectManager.getInstance().scaleTween(progressBar,
                        new int[]{2, 3, 2, 2, 3},
                        new float[]{1, 1.03f, 1, 1, 1.01f, 1});
                counting = false;
                progressBar.setActionCallback(new ActionCallback() {
                    @Override
                    public void onFinish() {
                        counting = true;
                        current = 0;
                        refreshCounters();
                        // carryTotal adds every threshold passed, so the final experience in
                        // show's carry case subtracts all of them.
                        carryTotal += target;
                        GameState.level++;

                        EffectManager
                                .getInstance()
                                .scaleTween(levelNum, new int[]{7}, new float[]{2.5f, 1});
                        // Level and threshold labels clamp negatives to "0", as the other labels
                        // do.
                        if (GameState.level < 0) {
                            levelNum.setText("0");
                        } else {
                            levelNum.setText(String.valueOf(GameState.level));
                        }
                        if (GameState.level < 32) {
                            target = GameBalance
                                    .levelThresholds[GameState.level - 1];
                        } else {
                            target = 100000;
                        }
                        if (target < 0) {
                            maxExpNum.setText("0");
                        } else {
                            maxExpNum.setText(String.valueOf((int) target));
                        }

                        levelUp = true;
                    }
                });
            }
            // Normally false here, because counting was just turned off above; current is then
            // zeroed and the listener stops. After the callback sets counting again, current is 0,
            // so the pending overflow is added in one step and pending goes back to -1.
            if (counting) {
                if (current >= 0 && current <= 0) {
                    current += pending;
                    accum += pending;
                    pending = -1;
                } else {
                    current = 0;
                }
            } else {
                current = 0;
            }
        }

        if (counting) {
            // accum counts experience already drawn; once it reaches earnedExperience the whole gain
            // has been shown and the result is written back.
            if (accum >= GameState.earnedExperience) {
                // While current sits at the threshold with an overflow pending, the result is not
                // written yet; the next tick must first run the level-up.
                if (current != target) {
                    accum = 0;
                    counting = false;
                    // bonusCarry was set in show() when the gain crosses the current level's
                    // threshold. In that case every threshold passed is subtracted so experience
                    // keeps only the experience left over into the new level.
                    if (bonusCarry) {
                        // Example: experience 80, earnedExperience 50, threshold 100 gives stored
                        // experience 30.
                        current = GameState.experience + GameState.earnedExperience
                                - carryTotal;
                    } else {
                        current = GameState.experience + GameState.earnedExperience;
                    }

                    // The stored experience is truncated to int; the bar is redrawn with this
                    // value.
                    GameState.experience = (int) current;
                    refreshCounters();
                    // Outside the tutorial the prompt is shown here already, so the branches below
                    // that call showContinue only repeat it.
                    if (!GameState.inTutorial) {
                        GameActivity.instance.triggerOfferCheck();
                        showContinue();
                    }

                    if (!levelUp) {
                        if (!won){
                            // pro is 0 to 99, so the battle-UI reset runs about one time in five
                            // after a loss.
                            int pro = (int) (Math.random() * 100);
                            Logger.log("overmenu", "1.pro = " + pro);
                            if (pro < 20) {
                                resetBattleUi();
                            }else
                                showContinue();
                        } else {
                            showContinue();
                        }
                    } else {
                        // Level-up below level 12 with gameOver still true. show() sets
                        // gameOver to true and the continue click clears it, so this normally
                        // holds on the first pass.
                        if (GameState.level < 12 && GameState.gameOver) {
                            new Thread() {
                                public void run() {
                                    TextureManager.getInstance().loadTextures();
                                    BattleUiManager.getInstance().resetPanels();
                                    BattleUiManager.getInstance().resultMenu.root.setVisible(false);
                                    BattleUiManager.getInstance().setState(
                                            6, 3);
                                    // Example: reaching level 3 reads unlockIndices[1] and clears
                                    // bonusLocked[3]; level 5 and levels above 7 unlock nothing.
                                    if (GameState.level != 5
                                            && GameState.level <= 7) {
                                        GameState.bonusLocked[unlockIndices[GameState.level - 2]] = false;
                                        GameDatabase.saveProgress();
                                    }
                                }
                            }.start();
                        } else {
                            showContinue();
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes current into expNum, places the slash and the maximum after the digits, and clips the
     * bar to the filled share.
     */
    private void refreshCounters() {
        if (current < 0) {
            expNum.setText("0");
        } else {
            expNum.setText(String.valueOf((int)current));
        }

        // The slash starts at x 199 plus the width of the current digits and is offset by half its
        // own width; maxExpNum then sits 5 units past the slash's right edge.
        slash.setPosition(199+textWidth((int) current) + slash.getWidth() / 2,370);
        maxExpNum.setPosition(slash.getRight()+3 + 2, 370);

        // Example: current 30 of target 120 clips the bar to its left quarter.
        progressBar.setClipRect(0,0,current / target,1);
    }

    public void showContinue() {
        touchContinue.setVisible(true);
    }

    /**
     * A fresh root is made on each call; the view steps must run in this order, since each uses
     * what the one before set up.
     */
    public void attachTo(Body parent) {
        root = new Body();
        parent.addChild(root);
        createViews();
        addChildren();
        layoutViews();
        bindListeners();
    }


    public void hideContinue() {
        touchContinue.setVisible(false);
    }

    public void show(boolean victory) {
        // gameOver is set on every show and cleared only when the player taps to continue;
        // updateProgress reads it to pick the level-up path.
        showCount++;
        GameState.gameOver = true;

        // Each head shot adds 10 to stageCash before it is shown and credited as cash.
        GameState.stageCash += GameState.stageHeadshots * 10;

        // Re-enables root in case the battle-UI reset disabled it after the previous show.
        root.setEnabled(true);
        won = victory;
        if (victory) {
            missionCompleted.setVisible(true);
            missionFailed.setVisible(false);
        } else {
            missionCompleted.setVisible(false);
            missionFailed.setVisible(true);
        }

        // Negative counts are shown as "0" instead of a minus sign.
        if (GameMain.context.scene.current.killCount < 0) {
            scoreNum.setText("0");
        } else {
            scoreNum.setText(String.valueOf(GameMain.context.scene.current.killCount));
        }
        if (GameState.stageHeadshots < 0) {
            rewardNum.setText("0");
        } else {
            rewardNum.setText(String.valueOf(GameState.stageHeadshots));
        }
        if (GameState.stageCash < 0) {
            cashNum.setText("0c");
        } else {
            cashNum.setText(GameState.stageCash + "c");
        }
        if (GameState.stageGold < 0) {
            goldNum.setText("0g");
        } else {
            goldNum.setText(GameState.stageGold + "g");
        }

        // Right-aligns each figure at x 751 using textWidth; the digits are measured without the
        // suffix letter, so cash and gold take fixed extra offsets of 57 and 28.
        scoreNum.setPosition(751 - textWidth(GameMain.context.scene.current.killCount), 268);
        rewardNum.setPosition(751 - textWidth(GameState.stageHeadshots), 218);
        cashNum.setPosition(751 - textWidth(GameState.stageCash) - 57, 168);
        goldNum.setPosition(751 - textWidth(GameState.stageGold) - 28, 118);

        counting = true;
        levelUp = false;
        // Spreads the gain over about 50 frames. Example: earnedExperience 200 fills 4 units per frame.
        rate = (GameState.earnedExperience) * 1f / 50f;
        // The bar starts from the stored experience, and carryAmount is the current level's
        // threshold.
        current = GameState.experience;
        carryTotal = 0;
        if (GameState.level < 32) {
            carryAmount = GameBalance.levelThresholds[GameState.level - 1];
        } else {
            carryAmount = 100000;
        }
        // Example: experience 80, earnedExperience 50, threshold 100 makes 130 >= 100, so
        // bonusCarry is set.
        if (current + GameState.earnedExperience >= carryAmount) {
            bonusCarry = true;
        } else {
            bonusCarry = false;
        }

        if (GameState.level < 0) {
            levelNum.setText("0");
        } else {
            levelNum.setText(String.valueOf(GameState.level));
        }
        if (GameState.level < 32) {
            maxExpNum.setText(String.valueOf(GameBalance.levelThresholds[GameState.level - 1]));
        } else {
            maxExpNum.setText(String.valueOf(100000));
        }
        // Cash and gold are credited once per show call; a second call would credit, and also add
        // the head-shot bonus, again.
        GameState.addCash(GameState.stageCash);
        GameState.addGold(GameState.stageGold);
    }

    // Width of the number drawn with the digit font at 0.8 scale.
    private int textWidth(int num) {
        // Sums digitWidths over the decimal digits from lowest to highest. Example: 120 gives
        // 18+19+14 = 51, and 51 * 0.8 = 40.8 truncates to 40.
        int w = 0;
        // Zero has no digits for the loop, which breaks at once, so it is given the width of a
        // single '0'.
        if (num == 0) {
            w = digitWidths[0];
        }
        int n = num;
        do {
            if (n == 0) break;
            w += digitWidths[n % 10];
            n /= 10;
        } while (true);
        return (int)(w* 0.8f);
    }

}
