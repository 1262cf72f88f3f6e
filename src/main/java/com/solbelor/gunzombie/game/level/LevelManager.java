/*
 * Manages the set of selectable stages and runs the chosen one. The stage list (stageDatas) is
 * seeded into or loaded from the database by init, grows after wins through addStageAfterWin and
 * addNewStage, and is eased after deaths by addStageAfterDie. Each new stage takes a free slot
 * among ten map positions tracked in positionInfo. To play, selectData is set, choosLevel shows
 * the survival, rescue or boss level that matches its mode, and start loads the stage's JSON file
 * through StageDataFileReader and passes it to that level. The put* methods drop pooled attack
 * sprites on layer 121 of the shared node, and the mock methods replay random wins and losses
 * against the same stage logic.
 */
package com.solbelor.gunzombie.game.level;

import android.app.Activity;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.enemy.AttackBlood;
import com.solbelor.gunzombie.enemy.AttackClaw;
import com.solbelor.gunzombie.enemy.AttackKnife;
import com.solbelor.gunzombie.enemy.AttackStick;
import com.solbelor.gunzombie.enemy.AttackTeeth;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.util.FAssert;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.gunzombie.util.StageData;
import com.solbelor.gunzombie.util.StageFileData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LevelManager {
    public boolean isShowAlert = false;
    public BaseLevel bossLevel;
    public BaseLevel rescueLevel;
    public BaseLevel survivalLevel;
    public BaseLevel currentLevel;
    public StageData selectData;
    public GameNode2D levelManagerNode;
    public ArrayList<StageData> stageDatas;
    public StageFileData selectedFileData;
    public StageDataFileReader stageReader;
    /**
     * Chance, indexed by Profile.currentRating, that addNewStage creates a difficulty 1 stage
     * instead of a difficulty 0 one. The 37 entries cover ratings 0 to 36, and higher ratings use
     * the last entry. For example, rating 3 gives 0.8 and rating 14 gives 0.6.
     */
    public float[] easyHardProper = new float[]{0.9f, 0.8f, 0.8f, 0.8f, 0.8f, //0-4
            0.8f, 0.7f, 0.7f, 0.7f, 0.7f, 0.7f,//5-10
            0.7f, 0.7f, 0.6f, 0.6f, 0.6f,//11-15
            0.6f, 0.6f, 0.6f, 0.6f, 0.6f,//16-20
            0.6f, 0.6f, 0.6f, 0.6f, 0.6f,//21-25
            0.6f, 0.6f, 0.6f, 0.6f, 0.6f,//26-30//
            0.6f, 0.6f, 0.5f, 0.5f, 0.5f,//31-35
            0.5f};

    /**
     * One flag per map slot, true while a stage occupies it. getIndex picks only among false
     * slots, so at most ten stages can hold a slot at once.
     */
    public boolean[] positionInfo = new boolean[]{false, false, false, false, false, false, false, false, false, false};
    /**
     * Scratch list that each getIndex call rebuilds with the free slot numbers.
     */
    public ArrayList<Integer> positionAvalable;
    public Random random;
    public Alert alert;
    /**
     * When true, start plays mockData instead of selectData.
     */
    public boolean isMock = false;
    public StageData mockData;
    public ArrayList<BaseNode2D> attackBloodList = new ArrayList<BaseNode2D>();

    /**
     * Creates the manager's own child node and the three level objects, each kept hidden until
     * choosLevel shows one. It also sets up the alert, initialises the App singleton on this node,
     * registers the per-frame shaker update and builds a fixed mock stage. The reader keeps the
     * activity as its context for asset access.
     */
    public LevelManager(GameNode2D levelManagerNode, Activity activity) {
        this.levelManagerNode = levelManagerNode.createNode();
        this.bossLevel = new BossLevel(this.levelManagerNode);
        this.bossLevel.levelNode.setVisible(false);

        this.rescueLevel = new RescueLevel(this.levelManagerNode);
        this.rescueLevel.levelNode.setVisible(false);

        this.survivalLevel = new SurvivalLevel(this.levelManagerNode);
        this.survivalLevel.levelNode.setVisible(false);

        this.stageDatas = new ArrayList<StageData>();
        this.stageReader = new StageDataFileReader(activity);

        this.positionAvalable = new ArrayList<Integer>();
        this.random = new Random();

        this.alert = new Alert();
        this.levelManagerNode.addChild(alert.gameNode);
        // (427, 240) is about the middle of the 854 by 480 area that putAttackBlood also uses.
        this.alert.gameNode.moveTo(427.0f, 240);

        App.instance.init(this.levelManagerNode);

        // Runs App.instance.shaker.update on every update of this node, so shaking continues
        // whichever level is showing.
        this.levelManagerNode.registeUpdate(new IUpdateHandler() {
            @Override
            public void onUpdate() {
                App.instance.shaker.update();
            }
        });

        // Fixed stage used when isMock is set: a mode 0 stage that reads level/level1/41.json. Its
        // gold reward is computed at the non-boss rate because its mode is not 2.
        this.mockData = new StageData();
        this.mockData.difficulty = 1;
        this.mockData.fileIndex = 41;
        this.mockData.mode = 0;
        this.mockData.bossType = 8;
        this.mockData.mapType = 2;
        this.mockData.goldReward = Constant
                .getStageGoldReward(this.mockData.mode == 2, this.mockData.difficulty);
        this.selectedFileData = new StageFileData();
    }


    /**
     * Requires selectData to be set. Hides the previous level, then maps mode 0 to survival, mode
     * 1 to rescue and every other value, including the boss mode 2 used elsewhere, to boss. It
     * then makes that level visible, running and touchable. start must come after this, since
     * start does nothing while currentLevel is null.
     */
    public void choosLevel() {
        if (this.currentLevel != null) {
            this.currentLevel.levelNode.setVisible(false);
        }

        switch (this.selectData.mode) {
            case 0:
                this.currentLevel = this.survivalLevel;
                break;
            case 1:
                this.currentLevel = this.rescueLevel;
                break;
            // BOSS
            default:
                this.currentLevel = this.bossLevel;
                break;
        }

        this.currentLevel.levelNode.setVisible(true);
        this.currentLevel.levelNode.resume();
        this.currentLevel.levelNode.setTouchable(true);
    }

    public void start() {
        if (this.currentLevel != null) {
            // Layer 121 is where every put* method adds attack sprites, so this removes hit
            // effects left over from the previous run before the two shared effects are hidden.
            this.attackBloodList.clear();
            this.levelManagerNode.removeChildren(121, this.attackBloodList);
            App.instance.commonAttackEffect.sprite.setVisible(false);
            App.instance.commonAttackEffectLeft.sprite.setVisible(false);

            int count = this.stageDatas.size();
            // Kill rewards are reset on every start: coins from Constant.getPerZombieCoin and a
            // flat 2 in Profile.enemyXp.
            calculateXPAndCoin();
            GameMenu.getInstance().gunNode.setMoveRate(Profile.moveSensitivity);
            GameMenu.getInstance().gunNode.resetIsShoot();

            FLog.e("GameData.isFinishAllStage  " + GameData.isFinishAllStage
                    + "  GameData.currentFileIndex" + GameData.currentFileIndex);

            // With an empty stage list no level is started, even in mock mode.
            if (count > 0) {
                if (!this.isMock) {
                    if (this.selectData != null) {
                        try {
                            this.stageReader.loadFileData(this.selectData,
                                    this.selectedFileData);
                            FLog.e(" selectData " + selectData);
                        } catch (IOException e) {
                            // A missing or unreadable stage file ends the process here, whereas
                            // the mock path only prints the error and starts the level anyway.
                            System.exit(0);
                        }
                        this.currentLevel.start(this.selectData, this.selectedFileData);
                    } else {
                        FAssert.fail();
                    }
                } else {
                    try {
                        this.stageReader.loadFileData(this.mockData,
                                this.selectedFileData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.currentLevel.start(this.mockData, this.selectedFileData);
                }
            }
        }
    }


    public void calculateXPAndCoin() {
        Profile.enemyCash = Constant.getPerZombieCoin();
        Profile.enemyXp = 2;
    }


    public void pause() {

    }

    public void resume() {

    }

    /**
     * Forces the current level's success path; has no effect if choosLevel has never run.
     */
    public void finish() {
        if (this.currentLevel != null) {
            this.currentLevel.success();
        }
    }

    /**
     * Both getters need choosLevel to have run first, or currentLevel is null.
     */
    public float getCurrentLevelLeft() {
        return this.currentLevel.levelNode.left();
    }

    public float getCurrentLevelBottom() {
        return this.currentLevel.levelNode.bottom();
    }

    /**
     * Places a blood sprite at a random point of the 854 by 480 screen, then flashes both shared
     * attack effects. For example, rolls of 0.5 and 0.25 give (427, 120). The other put* methods
     * take the position from the caller instead.
     */
    public void putAttackBlood() {
        AttackBlood ab = App.instance.attackBloodPool.getFreeElement();
        levelManagerNode.addChild(ab.sprite, 121);
        float x = random.nextFloat();
        float y = random.nextFloat();
        float realx = 854.0f * x;
        float realy = 480.0f * y;
        ab.sprite.moveTo(realx, realy);
        // Colour is reset to opaque white because pooled sprites are reused.
        ab.sprite.setRGBA(1, 1, 1, 1);
        putCommonAttackEffect();
    }

    public void putAttackClaw(float x, float y) {
        AttackClaw ab = App.instance.attackClawPool.getFreeElement();
        levelManagerNode.addChild(ab.sprite, 121);
        ab.sprite.moveTo(x, y);
        ab.sprite.setRGBA(1, 1, 1, 1);
        putCommonAttackEffect();
    }

    public void putAttackKnife(float x, float y) {
        AttackKnife ak = App.instance.attackKnifePool.getFreeElement();
        levelManagerNode.addChild(ak.sprite, 121);
        ak.sprite.moveTo(x, y);
        ak.sprite.setRGBA(1, 1, 1, 1);
        putCommonAttackEffect();
    }

    public void putAttackBatTeath(float x, float y) {
        AttackTeeth at = App.instance.attackTeethPool.getFreeElement();
        levelManagerNode.addChild(at.sprite, 121);
        at.sprite.moveTo(x, y);
        at.sprite.setRGBA(1, 1, 1, 1);
        putCommonAttackEffect();
    }

    public void putAttackStick(float x, float y) {
        AttackStick as = App.instance.attackStickPool.getFreeElement();
        levelManagerNode.addChild(as.sprite, 121);
        as.sprite.moveTo(x, y);
        as.sprite.setRGBA(1, 1, 1, 1);
        putCommonAttackEffect();
    }

    /**
     * Shared by every put* method, so each hit also shows the left and right common effects.
     */
    public void putCommonAttackEffect() {
        App.instance.commonAttackEffect.show();
        App.instance.commonAttackEffectLeft.show();
    }

    // /////////////////////////////////////// stage add logic

    public void mockDB() {
        // Exercises DBHelper on the stage table: adds two records, deletes the first, changes the
        // cash reward of the first remaining record and logs the table after each step. It writes
        // to the same table that init reads.
        StageData sd1 = new StageData();
        StageData sd2 = new StageData();
        sd1.uuid = "crk";
        sd2.uuid = "syrcrk";

        FLog.e(sd1);
        FLog.e(sd2);

        DBHelper.addStageData(sd1);
        DBHelper.addStageData(sd2);
        FLog.e("------------add----------------");
        List<StageData> l;
        l = DBHelper.getStageData();
        int s = l.size();
        for (int i = 0; i < s; i++) {
            FLog.e(l.get(i).toString());
        }

        FLog.e("------------delete------------------");
        DBHelper.deleteStageData(sd1);
        l = DBHelper.getStageData();
        s = l.size();
        for (int i = 0; i < s; i++) {
            FLog.e(l.get(i).toString());
        }
        FLog.e("------------update-------------------");
        l.get(0).cashReward = 10000;
        DBHelper.updateStageData(l);
        l = DBHelper.getStageData();
        s = l.size();
        for (int i = 0; i < s; i++) {
            FLog.e(l.get(i).toString());
        }
    }

    // init
    public void init() {
        // On first run the table is seeded with one stage. On later runs the saved stages are
        // loaded and their slots marked taken, so new stages avoid those slots.
        boolean isDbInited = DBHelper.isDataAdded("stage");
        if (!isDbInited) {
            // Difficulty 1, map slot 3, file 0. The stage is then turned into a rescue stage (mode
            // 1) with its new-stage hint ended and marked clicked. updateStageData is needed
            // because addStageByDiff already stored the stage with its random mode.
            addStageByDiff(1, 3, 0);
            if (this.stageDatas.size() > 0) {
                this.stageDatas.get(0).mode = 1;
                this.stageDatas.get(0).hint.endNewHint();
                this.stageDatas.get(0).isClicked = true;
            }
            DBHelper.updateStageData(this.stageDatas);
        } else {
            this.stageDatas.addAll(DBHelper.getStageData());
            int stageNum = this.stageDatas.size();
            for (int i = 0; i < stageNum; i++) {
                StageData data = this.stageDatas.get(i);
                data.setLevelHint();
                this.positionInfo[data.positionIndex] = true;
            }
        }
    }

    /**
     * Counts the win, then tops up the list. Below stageMinNum, enough stages are added to reach
     * the minimum, plus a 50% chance of one more. Otherwise a roll below 0.3 adds two stages (only
     * one if the list is one short of stageTotalNum), a roll below 0.7 adds one, and a higher roll
     * adds none. For example, with a minimum of 3 and one stage left, two or three are added. Each
     * addNewStage call adds nothing when all ten slots are full.
     */
    public void addStageAfterWin() {
        GameData.winNumber++;
        GameData.saveWinNum();

        int originStageNum = this.stageDatas.size();
        if (originStageNum < GameData.stageTotalNum) {
            if (originStageNum < GameData.stageMinNum) {
                double p = Math.random();
                int addedNewStage = GameData.stageMinNum - originStageNum;
                for (int i = 0; i < addedNewStage; i++) {
                    addNewStage();
                }
                if (p > 0.5) {
                    addNewStage();
                }
            } else {
                double p = Math.random();
                if (p < 0.3f) {
                    if (originStageNum == GameData.stageTotalNum - 1) {
                        addNewStage();
                    } else {
                        addNewStage();
                        addNewStage();
                    }
                } else if (p < 0.7f) {
                    addNewStage();
                }
            }
        }
    }

    public void reloadLevelHintTexture() {
        int stageNum = this.stageDatas.size();
        for (int i = 0; i < stageNum; i++) {
            StageData data = this.stageDatas.get(i);
            data.hint.reload();
            data.setLevelHint();
        }
    }

    /**
     * Adds one stage in a free slot, or nothing if no slot is free. The file index comes from
     * GameData.currentFileIndex, or is random once all files are finished, and is capped by rating
     * through getCurrentLevelFileIndex. A boss stage is made when none exists, the rating is at
     * least 3, and either ten wins have passed or isCreateNewBossLevel holds. Otherwise a normal
     * stage is made, with its difficulty rolled against easyHardProper.
     */
    private void addNewStage() {
        boolean isBossExist = false;
        int orignalStageNum = this.stageDatas.size();
        for (int i = 0; i < orignalStageNum; i++) {
            StageData d = this.stageDatas.get(i);
            if (d.mode == 2) {
                isBossExist = true;
            }
        }
        int index = getIndex();
        if (index >= 0) {
            positionInfo[index] = true;
            int fileIndex;

            if (GameData.isFinishAllStage) {
                // 40 * (0.29 + [0, 0.7)) lies in [11.6, 39.6), so the cast gives 11 to 39.
                fileIndex = (int) (40 * (0.29f + Math.random() * 0.7));
            } else {
                fileIndex = GameData.currentFileIndex;
            }

            boolean isFileIncrease = false;
            // getCurrentLevelFileIndex returns its argument unchanged exactly when the argument is
            // within the rating cap. This flag therefore means the next file in sequence was used,
            // so currentFileIndex may advance below.
            if (getCurrentLevelFileIndex(fileIndex) == fileIndex) {
                isFileIncrease = true;
            }

            // Repeats the cap; an index above it gets a new random draw rather than the one from
            // the check above.
            fileIndex = getCurrentLevelFileIndex(fileIndex);

            if (!isBossExist && Profile.currentRating >= 3
                    && (GameData.winNumber >= 10 || isCreateNewBossLevel())) {
                addStageByMode(2, index, fileIndex);
                // Resetting and saving winNumber when a boss stage is added restarts the ten-win
                // count.
                GameData.winNumber = 0;
                GameData.saveWinNum();
                FLog.e("yyy", "GameData.stageTotalNum "
                        + GameData.stageTotalNum);
                // Each boss stage raises the stage cap by one, up to 7. The minimum count and
                // diffcultMaxNum follow as 50% and 33% of the cap and are never lowered: a cap of
                // 6 gives 3 and 1, and a cap of 7 gives 3 and 2.
                GameData.stageTotalNum++;
                if (GameData.stageTotalNum >= 7) {
                    GameData.stageTotalNum = 7;
                }
                int sM = (int) (GameData.stageTotalNum * 0.50f);
                int dM = (int) (GameData.stageTotalNum * 0.33f);
                if (sM > GameData.stageMinNum) {
                    GameData.stageMinNum = sM;
                }
                if (dM > GameData.diffcultMaxNum) {
                    GameData.diffcultMaxNum = dM;
                }
                GameData.saveNumbers();
            } else {
                double p = Math.random();
                int properIndex = 0;

                // Ratings past the end of the table use its last entry; negative ratings keep
                // entry 0.
                if (Profile.currentRating >= easyHardProper.length) {
                    properIndex = easyHardProper.length - 1;
                } else if (Profile.currentRating >= 0) {
                    properIndex = Profile.currentRating;
                }

                if (p < easyHardProper[properIndex]) {
                    addStageByDiff(1, index, fileIndex);
                } else {
                    addStageByDiff(0, index, fileIndex);
                }
            }

            // The file counter advances only on the sequential path and stops at 40. At that point
            // isFinishAllStage switches later stages to random files.
            if (!GameData.isFinishAllStage) {
                if (isFileIncrease) {
                    GameData.currentFileIndex += 1;
                    if (GameData.currentFileIndex >= 40) {
                        GameData.currentFileIndex = 40;
                        GameData.isFinishAllStage = true;
                    }
                    GameData.saveFileIndex();
                }
            }
        }
    }

    /**
     * Caps file indices by rating, using the limit 5 * max(rating - 1, 1) + 5: ratings 0 to 2
     * allow up to 10, and rating 4 allows up to 20. An index above the limit is replaced by a
     * random index from 0 to limit - 1; an index at or below it is returned as is.
     */
    public int getCurrentLevelFileIndex(int fileIndex) {
        int index = Profile.currentRating - 1 > 0 ? Profile.currentRating - 1 : 1;
        int r = index * 5 + 5;
        if (fileIndex > r) {
            return (int) (r * Math.random());
        } else {
            return fileIndex;
        }
    }

    /**
     * True when current plus gained experience exceed Constant.levelUpExp for the current rating;
     * ratings of 32 and up use 100000. addNewStage calls this only with a rating of 3 or more, so
     * the array index is at least 2.
     */
    public boolean isCreateNewBossLevel() {
        float disExp;
        if (Profile.currentRating < 32) {
            disExp = Constant.levelUpExp[Profile.currentRating - 1];
        } else {
            disExp = 100000;
        }

        return Profile.currentExperience + Profile.experience > disExp;
    }

    // 0---9
    private int getIndex() {
        // Returns a uniformly random free slot from 0 to 9, or -1 when all ten are taken. Callers
        // then mark the returned slot as taken.
        this.positionAvalable.clear();
        int pS = positionInfo.length;
        for (int i = 0; i < pS; i++) {
            if (!positionInfo[i]) {
                positionAvalable.add(i);
            }
        }

        int s = positionAvalable.size();
        if (s > 0) {
            // floor(random * s) lies in 0 to s - 1. For example, with three free slots a roll of
            // 0.7 picks the third.
            int r = (int) Math.floor((Math.random() * s));
            return positionAvalable.get(r);
        }

        return -1;
    }

    /**
     * Creates a normal stage with an even chance of survival (mode 0) or rescue (mode 1). Since
     * mode is never 2 here, rewards use the non-boss rates. The stage is stored in the database
     * and the list, its slot is marked taken, and its hint starts as new.
     */
    private void addStageByDiff(int difficulty, int positionIndex, int stageIndex) {
        StageData data = new StageData();
        data.difficulty = difficulty;
        if (Math.random() < 0.5) {
            data.mode = 0;
        } else {
            data.mode = 1;
        }
        data.goldReward = Constant.getStageGoldReward(
                (data.mode == 2), data.difficulty);

        data.cashReward = Constant
                .getStageCash((data.mode == 2),
                        data.difficulty);
        data.fileIndex = stageIndex;
        data.positionIndex = positionIndex;
        this.positionInfo[positionIndex] = true;
        DBHelper.addStageData(data);
        this.stageDatas.add(data);
        data.setLevelHint();
        data.hint.startNewHint();
    }

    /**
     * Builds a stage of the given mode at difficulty 0. In boss mode the mist level is capped at
     * 1.
     */
    private void addStageByMode(int mode, int positinIndex, int stageIndex) {
        StageData data = new StageData();
        data.difficulty = 0;
        data.mode = mode;
        data.fileIndex = stageIndex;
        data.positionIndex = positinIndex;
        data.goldReward = Constant.getStageGoldReward(
                (mode == 2), data.difficulty);
        data.cashReward = Constant
                .getStageCash((data.mode == 2),
                        data.difficulty);
        if (mode == 2 && data.mistLevel > 1) {
            data.mistLevel = 1;
        }
        this.positionInfo[positinIndex] = true;
        DBHelper.addStageData(data);
        this.stageDatas.add(data);
        data.setLevelHint();
        data.hint.startNewHint();
    }

    /**
     * Reacts to a death. Scanning non-boss stages, it keeps the last stage with the highest
     * difficulty and the last one with difficulty 2. If a difficulty 2 stage exists, it is only
     * marked not clicked and its hint refreshed. Otherwise, if the list holds stageTotalNum
     * stages, the hardest stage is made easy. Failing both, a new easy rescue stage is added in a
     * free slot.
     */
    public void addStageAfterDie(StageData failedData) {
        int count = this.stageDatas.size();
        int index = -1;
        int diff = 0;
        int superEasyIndex = -1;
        for (int i = 0; i < count; i++) {
            StageData data = this.stageDatas.get(i);
            if (data.mode == 2) {
                continue;
            }
            // Using >= lets later stages win ties, and because diff starts at 0, any non-boss
            // stage of difficulty 0 or more can be picked.
            if (data.difficulty >= diff) {
                diff = data.difficulty;
                index = i;
            }

            if (data.difficulty == 2) {
                superEasyIndex = i;
            }
        }

        // find super easy
        if (superEasyIndex >= 0) {
            this.stageDatas.get(superEasyIndex).isClicked = false;
            this.stageDatas.get(superEasyIndex).setLevelHint();
            DBHelper.updateStageData(this.stageDatas);
        } else if (count >= GameData.stageTotalNum) {
            if (index >= 0) {
                StageData data = this.stageDatas.get(index);
                data.makeEasy();
                data.isClicked = false;
                data.setLevelHint();
                DBHelper.updateStageData(this.stageDatas);
            }
        } else {
            StageData data = new StageData();
            data.mode = 1;
            data.hint.startNewHint();
            data.makeEasy();
            // The new stage is stored and listed only if a slot is free; otherwise it is dropped.
            int positionIndex = getIndex();
            if (positionIndex >= 0) {
                positionInfo[positionIndex] = true;
                data.positionIndex = positionIndex;
                DBHelper.addStageData(data);
                this.stageDatas.add(data);
                data.setLevelHint();
            }
        }

    }

    // ///////////////////////////////////////for mock start
    public void mock() {
        // Replays 20 wins on randomly chosen stages.
        succeedTimes(20);
    }

    /**
     * Each round picks a random stage and runs the death logic on it.
     */
    public void failedTimes(int c) {
        for (int i = 0; i < c; i++) {
            StageData data = selectStage();
            mockFailed(data);
        }
    }

    public void succeedTimes(int c) {
        for (int i = 0; i < c; i++) {
            StageData data = selectStage();
            mockSucceed(data);
        }
    }

    public void succeedSuperEasyTimes(int c) {
        for (int i = 0; i < c; i++) {
            mockSuperEasySucceed();
        }
    }

    /**
     * Logs the list, then picks a uniformly random stage; the clamps keep r within the list
     * bounds.
     */
    public StageData selectStage() {
        logAll();
        int r;

        int size = this.stageDatas.size();

        r = (int) Math.floor(Math.random() * size);

        if (r >= size) {
            r = size - 1;
        }

        if (r < 0) {
            r = 0;
        }

        return this.stageDatas.get(r);

    }

    public void logAll() {
        FLog.e("---------------Log all--------------------");
        for (int i = 0; i < this.stageDatas.size(); i++) {
            FLog.e(this.stageDatas.get(i));
        }
    }


    /**
     * Simulates a win. A stage other than difficulty 2 is removed, its slot freed and the win
     * logic run. A difficulty 2 stage is made hard while comboHard is below 1, and removed
     * otherwise.
     */
    public void mockSucceed(StageData data) {
        if (data.difficulty != 2) {
            stageDatas.remove(data);
            this.positionInfo[data.positionIndex] = false;
            addStageAfterWin();
        } else {
            if (data.comboHard < 1) {
                data.makeHard();
            } else {
                stageDatas.remove(data);
            }
        }
    }


    public void mockFailed(StageData data) {
        addStageAfterDie(data);
    }


    /**
     * Wins the first difficulty 2 stage in list order, if there is one. break stops the loop right
     * after mockSucceed may have removed that stage, so the cached size is not used again.
     */
    public void mockSuperEasySucceed() {
        int size = this.stageDatas.size();
        for (int i = 0; i < size; i++) {
            if (this.stageDatas.get(i).difficulty == 2) {
                StageData d = stageDatas.get(i);
                mockSucceed(d);
                break;
            }
        }
    }

}
