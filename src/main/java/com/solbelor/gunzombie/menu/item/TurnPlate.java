/*
 * Drives a spinning turnplate on the main menu. While started, the update handler rotates the
 * plate by ANGLE every frame. A click opens the lottery menu, loading its resources on a
 * background thread the first time. Holding the plate for fps * 5 frames opens the gift dialog
 * instead, and the static isDialogShow flag makes the click from that same press do nothing.
 */
package com.solbelor.gunzombie.menu.item;

import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;

public class TurnPlate {
	private Sprite2D _turnplateBg;
	private Sprite2D _turnplate;
	private Sprite2D _turnplatePointer;
	private boolean _isStarted = false;

	/**
	 * Static, so it is shared by all instances; set when the long press opens the gift dialog and
	 * cleared by the next click.
	 */
	public static boolean isDialogShow = false;

	public GameNode2D gameNode;
	/**
	 * Rotation passed to rotateSelf on each update while started.
	 */
	private final float ANGLE = 0.96f;
	/**
	 * True between press and release; _timeCount counts the update frames held.
	 */
	private boolean _isTime = false;
	private int _timeCount = 0;

	public TurnPlate() {
		gameNode = new GameNode2D();
		_turnplate = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("menu_turnplate"));
		_turnplateBg = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("menu_turnplate_bg"));
		_turnplatePointer = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("menu_turnplate_pointer"));
		gameNode.addChild(_turnplateBg);
		gameNode.addChild(_turnplate);
		gameNode.addChild(_turnplatePointer);
		_turnplateBg.moveTo(0, 0);
		_turnplate.moveTo(0, 0);
		_turnplatePointer.moveTo(0, 2);
		_turnplate.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				// The click that ends a long press which opened the gift dialog is ignored
				if (isDialogShow) {
					isDialogShow = false;
				} else {
					FLog.e("menu", "click turnplate");
					SoundManager.play(400);
					// Main-menu touches are switched off before the lottery menu opens.
					App.menu.mainMenu.setPartTouchable(false);
					// A null luckyWheelBg means the lottery resources are not loaded yet. They are
					// loaded off the UI thread behind the loading overlay, then the menu is
					// rebuilt and shown.
					if (ResourcesManager.getInstance().luckyWheelBg == null) {
						Loading.getInstance().show();
						new Thread() {
							public void run() {
								ResourcesManager.getInstance()
										.initLotteryMenu();
								App.menu.mainMenu.reloadLotteryMenu();
								Loading.getInstance().dismiss();
								App.menu.mainMenu.lotteryMenu.showMenu();
							}
						}.start();
					} else {
						App.menu.mainMenu.lotteryMenu.showMenu();
					}
				}
			}
		});

		_turnplate.registeDownListener(new FDownListener() {

			@Override
			public void onDown(float x, float y) {
				_isTime = true;
			}

		});
		
		_turnplate.registeUpListener(new FUpListener() {

			@Override
			public void onUp(float x, float y) {
				_isTime = false;
				// Releasing resets the count, so only one unbroken hold can reach the threshold.
				_timeCount = 0;
			}

		});

		gameNode.registeUpdate(new IUpdateHandler() {
			@Override
			public void onUpdate() {
				if (_isStarted)
					_turnplate.rotateSelf(ANGLE);
				// Holding the plate for five seconds opens the gift dialog
				if (_isTime) {
					_timeCount++;
					// With fps 60 the threshold is 300 frames; resetting the counter here lets the
					// dialog open once per hold.
					if (_timeCount == BuildOpition.fps * 5) {
						_isTime = false;
						_timeCount = 0;
						GameActivity.INSTANCE.showGiftDialog();
						isDialogShow = true;
					}
				}
			}
		});
	}

	/**
	 * Fetches all three regions from ResourcesManager again and restores the positions set in the
	 * constructor.
	 */
	public void initForDynamicLoad() {
		_turnplate.setTextureRegion(ResourcesManager.getInstance()
				.getMenuRegion("menu_turnplate"));
		_turnplateBg.setTextureRegion(ResourcesManager.getInstance()
				.getMenuRegion("menu_turnplate_bg"));
		_turnplatePointer.setTextureRegion(ResourcesManager.getInstance()
				.getMenuRegion("menu_turnplate_pointer"));
		_turnplateBg.moveTo(0, 0);
		_turnplate.moveTo(0, 0);
		_turnplatePointer.moveTo(0, 2);
	}

	/**
	 * start and stop only set the flag; the update handler performs the rotation.
	 */
	public void start() {
		_isStarted = true;
	}

	public void stop() {
		_isStarted = false;
	}

}
