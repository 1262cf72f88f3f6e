/*
 * Runs a lucky-wheel menu: it animates its sprites in and out, spins the wheel and pays a reward
 * chosen by where the wheel stops. init() builds the node tree and listeners, and reload() must
 * then assign textures and positions before the menu is shown. A pointer click gives a free first
 * spin, opens a purchase confirmation when the wheel is idle and gold is at least 2, or opens a
 * not-enough-money dialog. start() charges 2 gold for paid spins and sets a target angle. The
 * per-frame update speeds the wheel up and then brakes it onto that target, and getReward() maps
 * the final angle mod 360 to a prize applied by add().
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;
import com.solbelor.util.preference.DefaultPreferenceUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class LotteryMenu {
	public GameNode2D gameNode;

	private Sprite2D _luckyWheelBg1, _luckyWheelBg2, _luckyWheelBg3, _backBtn, _luckyWheel, _luckyPointer;

	/**
	 * _isRotateStart is true only during the speed-up phase, and _isRotateFinish is true while the
	 * wheel is idle, which gates new spins and the purchase dialogs.
	 */
	private boolean _isRotateStart = false, _isRotateFinish = true;

	/**
	 * Cumulative angle in degrees, possibly many turns, at which the wheel should stop.
	 */
	private int _targetAngle;

	private Random _random = new Random();

	/**
	 * _angle is the cumulative rotation in degrees and _speed is the degrees added each frame.
	 */
	private float _angle = 0, _speed = 0;
	
	private Activity _act;
	
	/**
	 * Refreshed from the "lottery_first" preference on every showMenu(), and when true the next
	 * pointer click spins for free.
	 */
	private boolean _isFirst = false;

	/**
	 * Sprites are created without textures here, so reload() is needed before the menu is
	 * displayed.
	 */
	public void init(GameNode2D fatherNode, Activity activity_) {
		gameNode = new GameNode2D();
		fatherNode.addChild(gameNode);

		createElement();
		addElement();
		
		_act = activity_;

		registeElement();
		registeClick();

		gameNode.setVisible(false);
	}

	private void createElement() {
		_luckyWheelBg1 = new Sprite2D();
		_luckyWheelBg2 = new Sprite2D();
		_luckyWheelBg3 = new Sprite2D();

		_luckyWheel = new Sprite2D();
		_luckyPointer = new Sprite2D();
		_backBtn = new Sprite2D();
	}

	public void reload() {
		_luckyWheelBg1.setTextureRegion(ResourcesManager.getInstance().getRegion("luckyWheelBg1"));
		_luckyWheelBg2.setTextureRegion(ResourcesManager.getInstance().getRegion("luckyWheelBg2"));
		_luckyWheelBg3.setTextureRegion(ResourcesManager.getInstance().getRegion("luckyWheelBg3"));
		_luckyWheel.setTextureRegion(ResourcesManager.getInstance().getRegion("luckyWheel"));
		_luckyPointer.setTextureRegion(ResourcesManager.getInstance().getRegion("luckyWheelPointer"));
		_backBtn.setTextureRegion(ResourcesManager.getInstance().getRegion("luckyWheelBackBtnUp"));

		moveElement();

	}

	private void addElement() {
		gameNode.addChild(_luckyWheelBg1);
		gameNode.addChild(_luckyWheelBg2);
		gameNode.addChild(_luckyWheelBg3);

		gameNode.addChild(_luckyWheel);
		gameNode.addChild(_luckyPointer);
		gameNode.addChild(_backBtn);
	}

	/**
	 * Resting layout, also reapplied after the show animation so animated sprites end exactly in
	 * place.
	 */
	private void moveElement() {
		gameNode.moveTo(0, 0);

		_luckyWheelBg1.moveTLTo(0, 480);
		_luckyWheelBg2.moveBLTo(0, 0);
		_luckyWheelBg3.moveTLTo(225.5f, 381.5f);
		_luckyPointer.moveTLTo(327, 289);
		_luckyWheel.moveTo(392, 215);
		_backBtn.moveTLTo(86, 256);

	}

	private void registeElement() {
		// Down and up swap the back button texture to give press feedback.
		_backBtn.registeDownListener(new FDownListener() {

			@Override
			public void onDown(float x, float y) {
				_backBtn.setTextureRegion(ResourcesManager.getInstance().getRegion("luckyWheelBackBtnDown"));
			}

		});

		_backBtn.registeUpListener(new FUpListener() {

			@Override
			public void onUp(float x, float y) {
				_backBtn.setTextureRegion(ResourcesManager.getInstance().getRegion("luckyWheelBackBtnUp"));
			}

		});

		// A free first spin clears the flag in memory and in preferences. While a paid spin is
		// running the click only plays the sound.
		_luckyPointer.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);
				
				if(_isFirst){
					_isFirst = false;
					start(false);
					DefaultPreferenceUtil.setBoolean(_act, "lottery_first", false);
				}else if (Profile.gold >= 2 && _isRotateFinish) {
					App.dialog.confirmBuyDialog.show(11, 101, 2, -1);
				} else if (Profile.gold < 2 && _isRotateFinish) {
					App.dialog.gameMoneyNotEnoughDialog.show(1, 2);
				}
			}

		});
		
		// Speed rises by 1 per frame up to a cap of 121. Braking is triggered when v² ≥ 2 ×
		// remaining, the distance needed to stop while losing about 1 per frame. For a target of
		// 5400 from angle 0, this happens at speed 74, roughly halfway.
		_luckyWheel.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
		
				if (_isRotateStart) {
					
					if (_speed <= 120) {
						_speed += 1;
					}
					
					// start braking once the remaining angle is just enough to stop on target
					if (_speed * _speed >= 2 * (_targetAngle - _angle)) {
						_isRotateStart = false;
						_speed -= 1;
					}

				} else if (_speed > 0) {
					
					if (_targetAngle > _angle) {
						// During braking the speed is sqrt(remaining), because *2/2 cancels. With
						// 100 degrees left the wheel moves 10, and the step keeps shrinking until
						// the angle reaches or passes the target.
						_speed = (float)Math.sqrt(_targetAngle - _angle)*2/2;
					} else {

						_speed = 0;
						// The cast happens before the modulo, and the angle never goes negative,
						// so the value is 0..359.
						getReward((int) _angle % 360);
					}
				
				} else {
					// Reached on every idle frame after the wheel has stopped, which re-enables
					// spins.
					_isRotateFinish = true;
				}

				_angle += _speed;

				_luckyWheel.setRotateSelf(_angle);

			}

		});
	}

	/**
	 * A paid spin deducts 2 gold and saves the profile before the spin state is checked.
	 */
	public void start(boolean isCost) {
		
		Map<String, String> paramMap = new HashMap<String, String>();
		
		if (isCost) {
			Profile.updateGold(-2);
			DBHelper.updateProfileData();
			
			paramMap.put("type", "cost");
		}else{
			
			paramMap.put("type", "free");
			
		}
	

		if (_isRotateFinish) {
			// Target is 15 to 19 full turns plus 0..359 degrees. Reducing _angle mod 360 keeps the
			// wheel's visible orientation while measuring the target from less than one turn.
			_targetAngle = (15 + _random.nextInt(5)) * 360 + _random.nextInt(360);
			_isRotateStart = true;
			_isRotateFinish = false;
			_angle = _angle%360;
		}

		App.menu.mainMenu.refresh();
	}

	private void registeClick() {
		_backBtn.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				// The menu cannot be closed while the wheel still has speed.
				if (_speed == 0) {
					SoundManager.play(400);
					dismissMenu();
					App.menu.mainMenu.mainMenuNode.setVisible(true);
				}
			}

		});
	}
	
	/**
	 * Bands are 0-29, 30-134, 135-269, 270-314 and 315-359. For example, a stop at 5600 gives 5600
	 * % 360 = 200, which is dialog 103 and add(2).
	 */
	private void getReward(int angle_){
		
		if(angle_ >=0 && angle_<30){
			
			GameActivity.INSTANCE.showLuckyWheelDialog(101);
			add(0);
			
		}else if(angle_ >=30 && angle_<135){
			
			GameActivity.INSTANCE.showLuckyWheelDialog(102);
			add(1);
			
		}else if(angle_ >=135 && angle_<270){
			
			GameActivity.INSTANCE.showLuckyWheelDialog(103);
			add(2);
			
		}else if(angle_ >=270 && angle_<315){
			
			GameActivity.INSTANCE.showLuckyWheelDialog(104);
			add(3);
			
		}else if(angle_ >=315 && angle_<360){
			
			GameActivity.INSTANCE.showLuckyWheelDialog(105);
			add(4);
			
		}
		
		
	}
	
	
	//add reward: 5 gold for 0; 1,200cash for 1; 800cash for 2; 1 blood box for 3; bomb for 4.
	public static void add(int reward_){

		// Gold and cash go through Profile update methods, while item counts are incremented
		// directly and then saved, and an unknown code grants nothing but still refreshes the main
		// menu.
		switch(reward_){

		case 0:
			Profile.updateGold(5);
			break;
		case 1:
			Profile.updateCash(1200);
			break;
		case 2:
			Profile.updateCash(800);
			break;
		case 3:
			Profile.bloodBoxNum++;
			DBHelper.updateProfileData();
			break;
		case 4:
			Profile.grenadeNum++;
			DBHelper.updateProfileData();
			break;
		}
	
		App.menu.mainMenu.refresh();
	}

	public void showMenu() {
		
		GameActivity.INSTANCE.dismissAD();
		
		_isFirst = DefaultPreferenceUtil.getBoolean(_act, "lottery_first", false);
		
		// Already visible means the intro has run, so the animation is not restarted.
		if (gameNode.isVisible()) {
			return;
		}
		
		// Opening the wheel ends the tutorial: the hint is dismissed, main menu buttons are
		// re-enabled and the profile is saved.
		if(Profile.isTutorial){
			TutorialManager.getInstance().clickMainMenuLuckyWheel.dismiss();;
			
			Profile.isTutorial = false;
			App.menu.mainMenu.topNode.setTouchable(true); 
			App.menu.mainMenu.setBtnTouchable(true);
			
			DBHelper.updateProfileData();
			
		}

		gameNode.setVisible(true);
		// Touch stays off until the intro animation ends.
		gameNode.setTouchable(false);

		// Each int array has one fewer entry than the keyframes after it, one per segment. Here
		// the move has three 4-frame segments through four points, and the colour arrays hold
		// fully transparent for 12 frames and then fade in over 8.
		Animation.getInstance().executeMove(_luckyWheelBg1, new int[] { 4, 4, 4 }, new float[] { 427, 620, 427, 560, 427, 468, 427, 346 });
		Animation.getInstance().executeMove(_luckyWheelBg2, new int[] { 12 }, new float[] { 427, -110, 427, 108 });
		Animation.getInstance().executeColor(_luckyWheelBg3, new int[] { 12, 8 },
				new float[][] { { 1, 1, 1, 0 }, { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });
		Animation.getInstance().executeColor(_luckyWheel, new int[] { 12, 8 },
				new float[][] { { 1, 1, 1, 0 }, { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });
		Animation.getInstance().executeColor(_luckyPointer, new int[] { 12, 8 },
				new float[][] { { 1, 1, 1, 0 }, { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });
		Animation.getInstance().executeColor(_backBtn, new int[] { 12, 8 },
				new float[][] { { 1, 1, 1, 0 }, { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });
		// The back button's 20-frame fade is as long as any intro animation, so its end marks the
		// finished intro. The main menu's top node and parts are then made untouchable while the
		// wheel is open.
		_backBtn.whenAnimationEnd(new AnimationEndListener() {

			@Override
			public void onAnimationEnd() {
				moveElement();
				gameNode.setTouchable(true);
				App.menu.mainMenu.topNode.setTouchable(false);
				App.menu.mainMenu.setPartTouchable(false);
			}

		});
	}

	public void dismissMenu() {
		
		gameNode.setTouchable(false);

		// Reverses the intro: the panels hold for 8 frames and then slide off over 12, while the
		// other sprites fade out over 8.
		Animation.getInstance().executeMove(_luckyWheelBg1, new int[] {8,12 }, new float[] { 427, 346, 427, 346, 427, 620 });
		Animation.getInstance().executeMove(_luckyWheelBg2, new int[] { 8, 12 }, new float[] { 427, 108, 427, 108, 427, -110 });
		Animation.getInstance().executeColor(_luckyWheelBg3, new int[] { 8 }, new float[][] { { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
		Animation.getInstance().executeColor(_luckyWheel, new int[] { 8 }, new float[][] { { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
		Animation.getInstance().executeColor(_luckyPointer, new int[] { 8 }, new float[][] { { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
		Animation.getInstance().executeColor(_backBtn, new int[] { 8 }, new float[][] { { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });

		// The bg1 move runs 20 frames, as long as any exit animation. Touch is restored on the
		// hidden node so the next showMenu() starts from a clean state, and the main menu regains
		// input.
		_luckyWheelBg1.whenAnimationEnd(new AnimationEndListener() {

			@Override
			public void onAnimationEnd() {
				gameNode.setTouchable(true);
				
				gameNode.setVisible(false);
				App.menu.mainMenu.topNode.setTouchable(true);
				App.menu.mainMenu.setPartTouchable(true);
				
				GameActivity.INSTANCE.showAD();
			}

		});

	}

}
