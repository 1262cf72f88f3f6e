/*
 * Runs the end-of-level results screen. It builds and lays out a fixed set of sprites under one
 * node, and then updateOverMenuText fills in kills, head shots, level and rewards, credits the
 * cash and gold, and arms a per-frame experience count-up. While the count-up is armed, the node's
 * update handler calls updateExp each frame, which steps the shown experience toward the earned
 * total and pauses for a progress-bar pulse and a level increment whenever a level cap is reached.
 * When the count ends it saves the new experience and picks what comes next: the touch-to-continue
 * prompt, a promotion, a recommend menu or a level-unlock menu. Tapping the background once the
 * prompt is visible returns to the main menu.
 */
package com.solbelor.gunzombie.menu.gamemenu;

import com.solbelor.bee_selfad.CustomPopulizeAd;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.CrkAdStrategy;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.StartMenuFreeGoldStar;
import com.solbelor.gunzombie.music.MusicManager;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.pool.Star2Pool;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.util.BuildUtil;

import java.util.HashMap;
import java.util.Random;

public class OverMenu {
	
	private static int count1=0;
	private static int count2=0;
	
	private static boolean isVungleShowed = false;

    /**
     * Bonus index to unlock after a level-up, read at position newRating - 2; for example,
     * reaching rating 4 reads position 2 and unlocks bonus 4.
     */
    private static final int[] _bonusSequence = {2, 3, 4, 7, 5, 6};

    public GameNode2D gameNode;

    private Sprite2D _overMenuBg;

    private Sprite2D _progressBar;
    private Sprite2D _progressBarBg;

    /**
     * Five separate divider sprites of the same region, enlarged in addElement and stacked by
     * moveElement.
     */
    private Sprite2D[] _lines = new Sprite2D[5];

    /**
     * Glyph widths of the digits 0 to 9, indexed by digit value; getNumberLength sums them to
     * measure a number before placing it.
     */
    private static int[] _numLs = {18, 14, 19, 18, 19, 19, 18, 19, 19, 18};

    private Sprite2D _missionFailedText;
    private Sprite2D _missionCompleteText;

    private TextSprite _levelNumText;
    private Sprite2D _slashText;
    private TextSprite _expNumText;
    private TextSprite _expTotalNumText;
    private TextSprite _killsNumText;
    private TextSprite _headShotsNumText;

    private TextSprite _rewardsCashNumText;
    private TextSprite _rewardsGoldNumText;

    private Sprite2D _levelText;
    private Sprite2D _killsText;
    private Sprite2D _headShotsText;
    private Sprite2D _rewardsText;

    private Sprite2D _touchToContinueText;

    private boolean _missionComplete = false;
    /**
     * True when the blinking prompt may start another fade cycle; the cycle's end listener sets it
     * back to true.
     */
    private boolean _isScaleAniStart = true;

    private GameNode2D _freeGoldNode;
    private Sprite2D _freeGoldPic;
    private Sprite2D _freeGoldText;

    /**
     * Holds 15 star effects that sparkle around the free-gold picture.
     */
    private Star2Pool _freeGoldStarPool;

    /**
     * Frame counter that paces star spawning.
     */
    private int _starCount = 0;
    private Random _random = new Random();
    /**
     * Six star offsets from the free-gold picture's corner at (673, 457); x offsets are added and
     * y offsets are subtracted.
     */
    private int[][] _starLocation = {{13, 36}, {60, 43}, {63, 9},
            {86, 6}, {84, 31}, {114, 43}};

    // Exp Update
    private boolean _startUpdateExp = false;
    /**
     * Set once the count-up has passed at least one level cap; at the end it selects the
     * level-unlock branch.
     */
    private boolean _showLevelUpMenu = false;
    /**
     * Experience added per frame, one fiftieth of the earned total, so the count-up takes about 50
     * steps plus a pause at each cap.
     */
    private float _perExp = 0.0f;
    /**
     * Experience left over past a cap, waiting to be added after the level-up pulse; -1 means
     * nothing is pending.
     */
    private float _dExp = -1.0f;
    /**
     * Earned experience counted so far; the count-up ends once it reaches Profile.experience.
     */
    private float _experience = 0.0f;
    /**
     * Experience shown within the level being displayed.
     */
    private float _currentExp = 0.0f;
    /**
     * Cap of the level being displayed: from Constant.levelUpExp below rating 32, otherwise
     * 100000.
     */
    private float _disExp = 0.0f;
    /**
     * Whether the earned experience reaches the starting level's cap, so that passed caps are
     * subtracted when saving.
     */
    private boolean _isCut = false;
    /**
     * Cap of the starting level, used only to decide _isCut.
     */
    private float _preDisExp = 0.0f;
    /**
     * Running sum of every cap passed during the count-up.
     */
    private float _cutExp = 0.0f;

    /**
     * Must run before any other method, since they all use the sprites it creates; the four steps
     * depend on running in this order.
     */
    public void init(GameNode2D fatherNode) {
        gameNode = new GameNode2D();
        fatherNode.addChild(gameNode);

        createElement();

        addElement();

        moveElement();

        registeElement();
    }

    private void createElement() {
        _overMenuBg = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "overMenuBg"));

        _progressBar = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "overMenuProgressBar"));
        _progressBarBg = new Sprite2D(ResourcesManager.getInstance()
                .getRegion("overMenuProgressBarBg"));

        _missionFailedText = new Sprite2D(ResourcesManager.getInstance()
                .getRegion("overMenuMissionFailed"));

        _missionCompleteText = new Sprite2D(ResourcesManager.getInstance()
                .getRegion("overMenuMissionCompleted"));

        _levelText = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "overMenuLevelText"));

        _killsText = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "overMenuKillsText"));

        _headShotsText = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "overMenuHeadShotsText"));

        _rewardsText = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "overMenuRewards"));

        _touchToContinueText = new Sprite2D(ResourcesManager.getInstance()
                .getRegion("overMenuTouchContinue"));

        _slashText = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "overMenuSlash"));

        for (int i = 0; i < 5; i++) {
            _lines[i] = new Sprite2D(ResourcesManager.getInstance().getRegion(
                    "overMenuLine"));
        }

        // Each number font pairs the ten digit regions with the digit characters, so these texts
        // show digits only.
        _levelNumText = new TextSprite(ResourcesManager.getInstance()
                .getRegions("overMenuWriteNum", 10), "0123456789");
        _expNumText = new TextSprite(ResourcesManager.getInstance().getRegions(
                "overMenuWriteNum", 10), "0123456789");

        _expTotalNumText = new TextSprite(ResourcesManager.getInstance()
                .getRegions("overMenuWriteNum", 10), "0123456789");

        _killsNumText = new TextSprite(ResourcesManager.getInstance()
                .getRegions("overMenuWriteNum", 10), "0123456789");

        _headShotsNumText = new TextSprite(ResourcesManager.getInstance()
                .getRegions("overMenuWriteNum", 10), "0123456789");

        // The reward fonts take 13 regions so that '%', 'c' and 'g' can be drawn; the cash and
        // gold texts end in c and g.
        _rewardsGoldNumText = new TextSprite(ResourcesManager.getInstance()
                .getRegions("overMenuWriteNum", 13), "0123456789%cg");

        _rewardsCashNumText = new TextSprite(ResourcesManager.getInstance()
                .getRegions("overMenuWriteNum", 13), "0123456789%cg");

        _freeGoldStarPool = new Star2Pool(15);

        _freeGoldNode = new GameNode2D();
        _freeGoldPic = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "freegoldpic"));
        _freeGoldText = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("free_gold_text"));

    }

    private void addElement() {
        gameNode.addChild(_overMenuBg);

        gameNode.addChild(_progressBarBg);
        gameNode.addChild(_progressBar);

        for (int i = 0; i < 5; i++) {
            gameNode.addChild(_lines[i]);
            _lines[i].setScaleSelf(1.2788f);
        }

        gameNode.addChild(_missionFailedText);
        gameNode.addChild(_missionCompleteText);

        gameNode.addChild(_slashText);

        gameNode.addChild(_levelText);
        gameNode.addChild(_killsText);
        gameNode.addChild(_headShotsText);
        gameNode.addChild(_rewardsText);

        gameNode.addChild(_levelNumText);
        gameNode.addChild(_expNumText);
        gameNode.addChild(_expTotalNumText);

        gameNode.addChild(_killsNumText);
        gameNode.addChild(_headShotsNumText);

        gameNode.addChild(_touchToContinueText);

        gameNode.addChild(_rewardsGoldNumText);
        gameNode.addChild(_rewardsCashNumText);

        // On the Amazon build the free-gold node is never attached to the menu, so its picture and
        // text are not shown, though they are still added to that node.
        if (!BuildUtil.isAmazonVersion())
            gameNode.addChild(_freeGoldNode);
        _freeGoldNode.addChild(_freeGoldPic);
        _freeGoldNode.addChild(_freeGoldText);

    }

    private void moveElement() {
        _overMenuBg.moveTLTo(0, 480);

        _progressBarBg.moveTLTo(43, 355);
        _progressBar.moveTLTo(43, 355);

        _lines[0].moveTLTo(42, 295);
        _lines[1].moveTLTo(42, 252);
        _lines[2].moveTLTo(42, 203);
        _lines[3].moveTLTo(42, 150);
        _lines[4].moveTLTo(42, 101);

        _missionFailedText.moveTLTo(39, 447);
        _missionCompleteText.moveTLTo(39, 447);

        _levelText.moveTLTo(43, 378);
        _killsText.moveTLTo(42, 283);
        _headShotsText.moveTLTo(42, 233);
        _rewardsText.moveTLTo(42, 183);

        _touchToContinueText.moveTLTo(344, 76);
        _touchToContinueText.scale(2);
        _touchToContinueText.setVisible(false);

        _expNumText.setRGBA(255 / 255f, 240 / 255f, 0 / 255f, 1.0f);

        _expNumText.scale(0.8f);
        _expTotalNumText.scale(0.8f);

        _killsNumText.scale(0.8f);
        _headShotsNumText.scale(0.8f);

        // The level and experience numbers get fixed positions here; kills, head shots and rewards
        // are placed in updateOverMenuText once their widths are known.
        _levelNumText.moveTo(116, 372);

        _expNumText.moveTo(189, 370);

        _freeGoldPic.moveTLTo(673, 457);
        _freeGoldText.moveTLTo(651, 414);
    }

    private void registeElement() {
        _touchToContinueText.scaleSelf(0.8f);
        _touchToContinueText.registeUpdate(new IUpdateHandler() {
            @Override
            public void onUpdate() {
                // Starts a fade-in then fade-out of two 15-step segments each time the previous
                // one ends, so the prompt keeps blinking.
                if (_isScaleAniStart) {
                    _isScaleAniStart = false;
                    Animation.getInstance().executeColor(_touchToContinueText,
                            new int[]{15, 15},
                            new float[][]{{1f, 1f, 1f, 0f}, {1f, 1f, 1f, 1},
                                    {1f, 1f, 1f, 0f}});
                    _touchToContinueText
                            .whenAnimationEnd(new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd() {
                                    _isScaleAniStart = true;
                                }
                            });
                }
            }
        });

        _overMenuBg.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float localX, float localY) {
                // Taps do nothing until showTouchContinue has made the prompt visible, which
                // happens only after the count-up decides what follows.
                if (_touchToContinueText.isVisible()) {
                    SoundManager.play(400);

                    // Hides the game and this menu, and restores the main menu with its touch,
                    // store button and turn plate before the state is reset.
                    App.menu.startMenu.gameNode.setVisible(false);
                    App.game.gameNode.setVisible(false);
                    gameNode.setVisible(false);
                    App.menu.menuNode.setVisible(true);
                    App.menu.mainMenu.mainMenuNode.setVisible(true);
                    App.menu.mainMenu.mainMenuNode.setTouchable(true);
                    App.menu.mainMenu.topNode.setTouchable(true);
                    App.menu.mainMenu.showStoreWeaponBtn();
                    App.menu.mainMenu.showTurnPlate();

                    App.menu.mainMenu.refresh();
                    App.menu.mainMenu.refreshAnimation();

                    GameData.gameState = 0;

                    // During the tutorial the tutorial manager is moved on to its main-menu radar
                    // step.
                    if (Profile.isTutorial) {
                        TutorialManager.getInstance().clickMainMenuRadar();
                    }

                    MusicManager.start(0);

                    // The game video ad runs only outside the tutorial.
                    if (!Profile.isTutorial) {
                        CrkAdStrategy.ShowGameVideo();
                    }

                    // Clears the flag set by updateOverMenuText, which also gates the level-unlock
                    // branch in updateExp.
                    Profile.isGameOver = false;

                }
            }
        });

        // updateExp runs each frame only while _startUpdateExp is set, so clearing that flag
        // pauses or ends the count-up.
        gameNode.registeUpdate(new IUpdateHandler() {
            @Override
            public void onUpdate() {
                if (_startUpdateExp) {
                    updateExp();
                }
            }
        });

        _freeGoldPic.registeUpdate(new IUpdateHandler() {
            @Override
            public void onUpdate() {
                // Spawns one star every eighth frame: the counter climbs from 0 to 7 over seven
                // frames, and the eighth call resets it and places a pooled star at one of the six
                // random offsets.
                if (_starCount == 7) {
                    _starCount = 0;
                    int index = _random.nextInt(6);

                    StartMenuFreeGoldStar star = (StartMenuFreeGoldStar) _freeGoldStarPool
                            .getFreeElement();

                    gameNode.addChild(star.starSprite);

                    star.initInfo(_starLocation[index][0] + 673,
                            (457 - _starLocation[index][1]), _freeGoldStarPool);
                } else {
                    _starCount++;
                }
            }
        });
        _freeGoldPic.setIntercept(true);
        _freeGoldPic.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float localX, float localY) {
                // Opens the offer wall from the game activity after the click sound.
                SoundManager.play(400);
                GameActivity.INSTANCE.showOfferWall();

                HashMap<String, String> data = new HashMap<>();
                data.put("where", "over_menu");
            }
        });
    }

    public void showTouchContinue() {
        _touchToContinueText.setVisible(true);
    }

    public void dismissTouchContinue() {
        _touchToContinueText.setVisible(false);
    }

    /**
     * Fills in the results for the level just ended and starts the count-up; each call adds the
     * head-shot bonus to Profile.coinReward and credits cash and gold again, so it belongs once
     * per level end.
     */
    public void updateOverMenuText(boolean missionComplete) {
    	count1++;
        Profile.isGameOver = true;

        // Each head shot is worth 10 coins; for example, 3 head shots add 30 to the coin reward
        // before it is shown.
        Profile.coinReward += (Profile.currentLevelHeadShots * 10);

        gameNode.setTouchable(true);

        _missionComplete = missionComplete;

        if (_missionComplete) {
            _missionCompleteText.setVisible(true);
            _missionFailedText.setVisible(false);
        } else {
            _missionCompleteText.setVisible(false);
            _missionFailedText.setVisible(true);
        }

        // Negative counts and rewards are shown as 0.
        if(App.game.levelManager.currentLevel.killNumber<0){
        	_killsNumText.setText("0");
        }else{
        	_killsNumText.setText(String
                    .valueOf(App.game.levelManager.currentLevel.killNumber));
        }
       
        if(Profile.currentLevelHeadShots<0){
        	_headShotsNumText.setText("0");
        }else{
        	_headShotsNumText.setText(String.valueOf(Profile.currentLevelHeadShots));
        }
        if(Profile.coinReward<0){
        	_rewardsCashNumText.setText("0c");
        }else{
        	_rewardsCashNumText.setText(Profile.coinReward + "c");
        }
        if( Profile.goldReward<0){
        	_rewardsGoldNumText.setText("0g");
        }else{
        	_rewardsGoldNumText.setText(Profile.goldReward + "g");
        }

        // Each number's x is 751 minus its measured width, so longer numbers start further left;
        // cash and gold are shifted a further 57 and 28.
        _killsNumText.moveTo(751
                - getNumberLength(App.game.levelManager.currentLevel.killNumber),
                268);
        _headShotsNumText.moveTo(751
                - getNumberLength(Profile.currentLevelHeadShots), 218);

        _rewardsCashNumText.moveTo(751
                - getNumberLength(Profile.coinReward) - 57, 168);
        _rewardsGoldNumText.moveTo(751
                - getNumberLength(Profile.goldReward) - 28, 118);

        _startUpdateExp = true;
        _showLevelUpMenu = false;
        // Example: 200 earned experience gives a step of 4 per frame.
        _perExp = Profile.experience * 1.0f / 50.0f;
        _currentExp = Profile.currentExperience;
        _cutExp = 0.0f;
        
        // Ratings below 32 read their cap from the table at rating - 1; rating 32 and above use
        // 100000.
        if(Profile.currentRating<32){
        	_preDisExp = Constant.levelUpExp[Profile.currentRating - 1];
        }else{
        	_preDisExp=100000.00f;
        }
        // Example: current 40 plus earned 30 against a cap of 100 gives 70, so _isCut stays false.
        if ((Profile.experience + _currentExp) >= _preDisExp) {
            _isCut = true;
        } else {
            _isCut = false;
        }

        if(Profile.currentRating<0){
        	_levelNumText.setText("0");
        }else{
        	_levelNumText.setText(String.valueOf(Profile.currentRating));
        }
        if(Profile.currentRating<32){
        	_expTotalNumText.setText(String.valueOf(Constant.levelUpExp[Profile.currentRating - 1]));
        }else{
        	_expTotalNumText.setText(String.valueOf(100000));
        }

        // Cash and gold are credited here, before the count-up has finished.
        Profile.updateCash(Profile.coinReward);
        Profile.updateGold(Profile.goldReward);
    }

    /**
     * Shows the current experience, places the slash after its digits and the total after the
     * slash, and crops the progress bar to current/cap; for example, 50 of 200 shows a quarter of
     * the bar.
     */
    private void updateInformation() {
    	if(_currentExp<0){
    		_expNumText.setText("0");
    	}else{
    		_expNumText.setText(String.valueOf((int)(_currentExp)));
    	}
    
        _slashText.moveTo(199 + getNumberLength((int) _currentExp), 370);
        _expTotalNumText.moveTo(_slashText.right() + 5, 370);
        _progressBar.setPart(0, 0, _currentExp / _disExp, 1);
    }

    /**
     * Advances the count-up by one frame; it is called from the gameNode update handler while
     * _startUpdateExp is set.
     */
    private void updateExp() {
    	// The cap is read again each frame, so once the level-up listener raises the rating, the
    	// next frame uses the new cap.
    	if(Profile.currentRating<32){
    		 _disExp = Constant.levelUpExp[Profile.currentRating - 1];
    	}else{
    		_disExp=100000.0f;
    	}
       
        updateInformation();

        // The paired comparisons test _dExp == -1, meaning no overflow is pending. Example:
        // current 90, step 30, cap 100 holds 20 in _dExp, counts 10 and fills the bar to the cap.
        if ((_dExp >= -1.0f) && (_dExp <= -1.0f)) {
            if ((_currentExp + _perExp) >= _disExp) {
                _dExp = _currentExp + _perExp - _disExp;
                
                _experience += (_disExp-_currentExp);
                _currentExp = _disExp;
            } else {
            
                _currentExp += _perExp;
                _experience += _perExp;
            }
        } else {
            // At the cap the progress bar pulses and counting pauses; the listener then resets the
            // shown experience to 0, adds the cap to _cutExp, raises the rating and shows the new
            // level and cap.
            if ((_currentExp >= _disExp) || (_currentExp >= _disExp)) {

                Animation.getInstance().executeScale(_progressBar,
                        new int[]{2, 3, 2, 2, 3},
                        new float[]{1.0f, 1.03f, 1.0f, 1.0f, 1.01f, 1.0f});
                _startUpdateExp = false;

                _progressBar.whenAnimationEnd(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {

                        _startUpdateExp = true;
                        _currentExp = 0.0f;
                        updateInformation();
                        _cutExp += _disExp;
                        Profile.currentRating++;

                        Animation.getInstance().executeScale(_levelNumText,
                                new int[]{7}, new float[]{2.5f, 1.0f});
                        if(Profile.currentRating<0){
                        	_levelNumText.setText("0");
                        }else{
                        	_levelNumText.setText(String.valueOf(Profile.currentRating));
                        }
                        if(Profile.currentRating<32){
                        	_disExp = Constant.levelUpExp[Profile.currentRating - 1];
                        }else{
                        	_disExp = 100000.0f;
                        }
                        if(_disExp<0){
                        	_expTotalNumText.setText("0");
                        }else{
                        	_expTotalNumText.setText(String.valueOf((int)(_disExp)));
                        }

                        _showLevelUpMenu = true;

                    }
                });

            }
            // Once the pause has ended and the shown value is 0, the held overflow is added in one
            // step and _dExp returns to -1; in the frame the pulse starts, _startUpdateExp is
            // false and the shown value is set to 0.
            if (_startUpdateExp && (_currentExp >= 0.0f)
                    && (_currentExp <= 0.0f)) {
                _currentExp = _currentExp + _dExp;
                _experience += _dExp;
                _dExp = -1.0f;
               
            } else {
                _currentExp = 0.0f;
            }
        }

        // Ends once all earned experience is counted and the bar is not sitting at a cap waiting
        // for its pulse.
        if (_startUpdateExp && (_experience >= (Profile.experience))
                && (_currentExp != _disExp)) {
            // _experience is cleared for the next count-up.
            _experience = 0.0f;
            _startUpdateExp = false;
            // If the earned experience crossed one or more caps, every cap passed is taken off the
            // stored value. Example: current 90, earned 30, cap 100 gives 20.
            if (_isCut) {
                _currentExp = Profile.currentExperience + Profile.experience
                        - _cutExp;
            } else {
                _currentExp = Profile.currentExperience + Profile.experience;
            }
            // Saves the new in-level experience, truncated to an int.
            Profile.currentExperience = (int)_currentExp;
            updateInformation();
            
            // Outside the tutorial, when CustomPopulizeAd.Show() returns false, a promotion is
            // shown along with the prompt.
            if(!Profile.isTutorial)
            {
            	if(!CustomPopulizeAd.Show())
            	{
            		GameActivity.INSTANCE.showPromotionWithHandler();
            		showTouchContinue();
            	}
           
                
            }

            // Without a level-up, a failed mission has a 20% chance (a roll from 0 to 99 below 20)
            // of opening the recommend menu instead of the prompt.
            if(!_showLevelUpMenu)
            {

                if(!_missionComplete){
                    
                    int pro=(int)(Math.random()*100);
                    FLog.e("overmenu", "1.pro = " +pro);
                    
                    if(pro<20){
                    		goToRecommend();        		
                    }else{
                    	showTouchContinue();
                    }
                    
                }else{
                    showTouchContinue();
                }

            }else if((Profile.currentRating < 12)&&Profile.isGameOver)
            {
                // After a level-up below rating 12, the level-unlock menu is built on a new
                // thread, which also hides this menu and switches the game menu.
                new Thread() {
                    @Override
                    public void run() {
                        ResourcesManager.getInstance()
                                .initLevelUnlockMenu();
                        GameMenu.getInstance().createLevelUnlockMenu();
                        GameMenu.getInstance().overMenu.gameNode
                                .setVisible(false);
                        GameMenu.getInstance().gameMenuChange(6, 3);

                        // Ratings 5 and above 7 unlock no bonus; for example, reaching 6 reads
                        // position 4, unlocks bonus 5 and saves the profile.
                        if((Profile.currentRating != 5)&&(Profile.currentRating <= 7))
                        {
                            Profile.bonusIsLockState[_bonusSequence[Profile.currentRating - 2]] = false;
                            DBHelper.updateProfileData();
                        }
                    }
                }.start();
            }else{
                 // Level-ups at rating 12 or above, or after the game-over flag has been cleared,
                 // fall back to the prompt.
                 showTouchContinue();
            }
            }
        

    }

    /**
     * Turns off touch on this menu and builds the recommend menu on a new thread.
     */
    private void goToRecommend() {
        new Thread() {
            @Override
            public void run() {

                GameMenu.getInstance().overMenu.gameNode.setTouchable(false);
                GameMenu.getInstance().createRecommendMenu();

            }
        }.start();
    }

    // Pixel width of a number drawn with the digit font at 0.8 scale
    private int getNumberLength(int num) {
        // Zero is measured as a single 0 glyph; other values are split into digits with % 10 and /
        // 10. Example: 105 gives 19 + 18 + 14 = 51, and 51 times 0.8 is 40.8, truncated to 40.
        if (num == 0) {
            return (int) (_numLs[0] * 0.8f);
        } else {
            int length = 0;

            int index = 0;

            while (num != 0) {
                index = num % 10;

                length += _numLs[index];

                num = num / 10;
            }

            return (int) (length * 0.8f);
        }
    }
}
