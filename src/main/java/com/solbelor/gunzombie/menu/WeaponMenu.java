/*
 * Drives the weapon screen: a gallery of guns with panels for stat stars, overheat cooling,
 * unlocking, upgrading, buying ammo and equipping, all read from the shared GunDatas.currentGun
 * and Profile. Construction order matters: createElement (through init) must build _btnCooldown
 * before initCoolingNode registers a handler on it, and the final refresh() syncs every panel to
 * the current gun. refresh() is the central re-sync, called again after an unlock and on show().
 * Click handlers check funds and open a confirm or no-money dialog, while the public do* methods
 * deduct currency, change the current gun, save through DBHelper.updateGunDatas and redraw the top
 * bar. Per-frame update handlers run the cooling bar drain, the pulsing arrows and the
 * upgrade-button crossfade.
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.Gun;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.menu.module.FButton;
import com.solbelor.gunzombie.menu.module.FProgressBar;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;
import com.solbelor.gunzombie.util.FLog;

import java.text.MessageFormat;

public class WeaponMenu {
	/**
	 * Empty node that hosts the per-frame handler which shows, hides and pulses the gallery
	 * arrows.
	 */
	private GameNode2D _hintNode;
	private WeaponListGallery _gallery;
	/**
	 * Hosts the handler that pulses _btnCooldown whenever _isScaleEnd is armed.
	 */
	private GameNode2D _coolDownHintNode;
	private FProgressBar _cooldownProgressBar;
	private GameNode2D _coolingNode;
	/**
	 * Hosts the handler that runs the upgrade-button crossfade driven by _isUpgrade, _state,
	 * _alpha and _lastCount.
	 */
	private GameNode2D _upgradeNode;
	private GameNode2D _starNode;
	private Sprite2D _bottomBar;
	private Sprite2D _bottomBarRound;
	private Sprite2D _hintWord;
	private Sprite2D _btnCooldownDisable;
	private FButton _btnCooldown;
	private Sprite2D _overheatWord;

	/**
	 * Drawn over _btnCircle at the same spot; the two are crossfaded by opposite alphas during an
	 * upgrade, and only _btnCircle gets a click listener.
	 */
	private Sprite2D _btnCirclePressed;
	private Sprite2D _btnCircle;
	/**
	 * At most one of these three circle labels is visible at a time, chosen by enableMaxText,
	 * enableUnlockText or enableUpgradeText.
	 */
	private Sprite2D _btnCircleMaxText;
	private Sprite2D _btnCircleUnlockText;
	private Sprite2D _btnCircleUpgradeText;

	private FButton _buyAmmo;
	private Sprite2D _labelBullet;
	private TextSprite _bulletsText;
	private TextSprite _clipBulletsCostText;

	private FButton _btnUpgrade;
	private TextSprite _upgradeCostText;

	private FButton _btnUnlock;
	private Sprite2D _medal1;
	private Sprite2D _medal2;
	private Sprite2D _medal3;
	private Sprite2D _medal4;

	private TextSprite _unlockCostText;
	private Sprite2D _btnEquip;

	private Sprite2D _leftTriangle;
	private Sprite2D _rightTriangle;

	private Sprite2D _ringDark;

	// overheat
	private float _overheat = 0;
	/**
	 * _overheat is a display copy that drains while _isCooling is set; _overheatDelta is one
	 * thirtieth of its starting value. For a start of 60 the delta is 2, so it reaches 0 after 30
	 * updates and is clamped on the 31st, when it would go to -2.
	 */
	private float _overheatDelta = 0;
	/**
	 * At or above this stored overheat the accelerate-cooling button keeps pulsing; checkBarColor
	 * also switches texture at 50.
	 */
	private static final int COOL_LIMIT = 50;

	/**
	 * Set by doCooldown and cleared by the cooling handler once the display value drops below
	 * zero.
	 */
	private boolean _isCooling = false;

	/**
	 * Starts the upgrade crossfade; doUpgrade resets _state, _lastCount and _alpha before setting
	 * it.
	 */
	private boolean _isUpgrade = false;

	private Sprite2D _gunInfo;
	private Sprite2D _overHeatInfo;
	private Sprite2D _overHeatWarn;

	private Sprite2D _unlockAtOnceInfo;

	/**
	 * Crossfade state: _alpha is the opacity of _btnCircle, _state is the phase (0 fade out, 1
	 * hold, 2 fade in) and _lastCount counts hold frames.
	 */
	private float _alpha = 1.0f;
	private int _state = 0;
	private int _lastCount = 0;

	/**
	 * Twenty star slots per stat row; refreshStar requires each stat total to stay within 20, or
	 * it would index past these arrays.
	 */
	private Sprite2D[] _starCrit = new Sprite2D[20];
	private Sprite2D[] _starDmg = new Sprite2D[20];
	private Sprite2D[] _starFRate = new Sprite2D[20];
	private Sprite2D[] _starReload = new Sprite2D[20];

	private Sprite2D _weaponBg;

	/**
	 * When true, the cooldown handler starts one pulse on the next frame and then clears it; only
	 * the pulse's end listener or checkBtnCoolDown arms it again.
	 */
	private boolean _isScaleEnd = false;

	/**
	 * True while that arrow is idle and may start a new pulse; cleared when a pulse starts and set
	 * again by its end listener.
	 */
	boolean isLeft = true;
	boolean isRight = true;

	public GameNode2D gameNode = new GameNode2D();

	/**
	 * Opened instead of equipping directly whenever GameData.backBtnState is not 0.
	 */
	private WeaponChangeMenu changeMenu;

	private TextSprite _unlockAtOnceLv;
	private Sprite2D _unlockAtOnceText;

	/**
	 * Used only to look up string resources for the dialogs.
	 */
	private Activity _act;

	/**
	 * Attaches the root node to the given menu and builds every panel. init() has to run before
	 * initCoolingNode, which registers on _btnCooldown, and initGallery before refresh(), which
	 * calls _gallery.checkUnlock.
	 */
	public WeaponMenu(GameNode2D menu, Activity act) {
		gameNode.setVisible(true);
		menu.addChild(gameNode);

		_act = act;

		initBg();
		initGuns();
		init();
		initGallery();
		initStarNode();
		initCoolingNode();
		initUpgradeNode();
		initHintTriangle();
		initCoolDownNode();
		initWeaponChangeMenu();

		// Syncs every panel to the current gun, including checkGunShow, which leaves only the
		// current gun's model visible.
		refresh();

		// Scrolls the gallery so the current gun's id is in view.
		_gallery.galleryNode.moveIndexToPosition(GunDatas.currentGun.id, 1);
		// Makes the first gun's model visible as well, on top of what refresh() just set.
		GunDatas.guns[0].gameNode.setVisible(true);
	}

	/**
	 * Pulses the accelerate-cooling button 1 to 1.1 and back over two 20-step segments. The flag
	 * is cleared as soon as a pulse starts so it is not restarted every frame, and the end
	 * listener re-arms it only while stored overheat is still at or above COOL_LIMIT, so pulsing
	 * stops once the gun has cooled.
	 */
	private void initCoolDownNode() {
		_coolDownHintNode = new GameNode2D();
		gameNode.addChild(_coolDownHintNode);

		_coolDownHintNode.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				if (_isScaleEnd) {
					Animation.getInstance().executeScale(_btnCooldown,
							new int[] { 20, 20 },
							new float[] { 1f, 1.1f, 1f });
					_btnCooldown.whenAnimationEnd(new AnimationEndListener() {

						@Override
						public void onAnimationEnd() {
							if (GunDatas.currentGun.overheat >= COOL_LIMIT) {
								_isScaleEnd = true;
							}
						}
					});
					_isScaleEnd = false;
				}

			}
		});

	}

	/**
	 * Builds the two gallery arrows from one texture, mirroring the left copy. Each frame the
	 * handler reads the gallery's first visible block index: at 0 or below only the right arrow
	 * shows, at 9 or above only the left, otherwise both. Each arrow also scales 1 to 1.8 and back
	 * over two 25-step segments, restarting whenever its idle flag comes back.
	 */
	private void initHintTriangle() {
		_leftTriangle = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("weapon_triangle"));
		_rightTriangle = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("weapon_triangle"));

		_leftTriangle.flipXSelf();

		gameNode.addChild(_leftTriangle);
		gameNode.addChild(_rightTriangle);

		_leftTriangle.moveTo(10, 40);
		_rightTriangle.moveTo(665, 40);

		// Make the hint node animation
		_hintNode = new GameNode2D();
		gameNode.addChild(_hintNode);
		_hintNode.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {

				int index = _gallery.galleryNode.getFistBlockIndex();
				if (index <= 0) {
					_leftTriangle.setVisible(false);
					_rightTriangle.setVisible(true);
				} else if (index >= 9) {
					_leftTriangle.setVisible(true);
					_rightTriangle.setVisible(false);
				} else {
					_leftTriangle.setVisible(true);
					_rightTriangle.setVisible(true);
				}

				if (isLeft) {
					isLeft = false;
					Animation.getInstance().executeScale(_leftTriangle,
							new int[] { 25, 25 },
							new float[] { 1f, 1.8f, 1f });
					_leftTriangle.whenAnimationEnd(new AnimationEndListener() {

						@Override
						public void onAnimationEnd() {
							isLeft = true;

						}
					});
				}

				if (isRight) {
					isRight = false;
					Animation.getInstance().executeScale(_rightTriangle,
							new int[] { 25, 25 },
							new float[] { 1f, 1.8f, 1f });
					_rightTriangle.whenAnimationEnd(new AnimationEndListener() {

						@Override
						public void onAnimationEnd() {
							isRight = true;

						}
					});
				}
			}
		});
	}

	/**
	 * The change menu's node is added to this screen's tree, so it is drawn and hidden along with
	 * it.
	 */
	private void initWeaponChangeMenu() {
		changeMenu = new WeaponChangeMenu();
		gameNode.addChild(changeMenu.gameNode);
	}

	/**
	 * Attaches the models of the first 12 gun slots, skipping empty ones, and hides each until
	 * checkGunShow picks the current one.
	 */
	private void initGuns() {
		for (int i = 0; i < 12; i++) {
			Gun gun = GunDatas.guns[i];
			if (gun == null)
				continue;

			gameNode.addChild(gun.gameNode);
			gun.initPosition();
			gun.gameNode.setVisible(false);
		}

	}

	private void initBg() {
		_weaponBg = new Sprite2D(ResourcesManager.getInstance().getRegion(
				"overMenuBg"));
		gameNode.addChild(_weaponBg);
		_weaponBg.moveTLTo(0, 480);
	}

	/**
	 * The gallery is created with this screen's root node as its parent.
	 */
	private void initGallery() {
		_gallery = new WeaponListGallery(gameNode);
		_gallery.galleryNode.moveTLTo(7, 83);
		_gallery.show();
	}

	/**
	 * The handler is registered on _btnCooldown, so createElement must already have run. While
	 * cooling it drains the display value and sets the bar ratio to _overheat / 100, so overheat
	 * is on a 0 to 100 scale. When the value passes below zero the button and info panel are
	 * refreshed.
	 */
	public void initCoolingNode() {
		_coolingNode = new GameNode2D();

		gameNode.addChild(_coolingNode);
		_btnCooldown.registeUpdate(new IUpdateHandler() {
			int count = 0;

			@Override
			public void onUpdate() {
				if (_isCooling) {
					_overheat -= _overheatDelta;
					if (_overheat < 0) {
						_overheat = 0;
						_isCooling = false;
						checkBtnCoolDown();

						checkGunInfo();
					}

					checkBarColor(_overheat);
					_cooldownProgressBar.setRatio(_overheat / 100);
				}

				// Every 150 updates the bar is resynced from the stored gun value, whether or not
				// cooling is running, so it follows changes this handler did not make itself.
				count++;
				if (count == 150) {
					count = 0;
					checkBarColor(GunDatas.currentGun.overheat);
					_cooldownProgressBar
							.setRatio((float) GunDatas.currentGun.overheat
									/ (float) 100);
				}

			}
		});

	}

	/**
	 * Picks the bar texture by overheat band: below 50 the plain region, from 50 up to just under
	 * 75 the "_y" region, and 75 or more the "_r" region. For example 60 selects the "_y" texture.
	 */
	public void checkBarColor(float overheat) {

		if (overheat < 50) {
			_cooldownProgressBar.setTextureRegion(ResourcesManager
					.getInstance().getMenuRegion(
							"weapon_cooling_progressbar"));
		} else if (overheat < 75) {
			_cooldownProgressBar.setTextureRegion(ResourcesManager
					.getInstance().getMenuRegion(
							"weapon_cooling_progressbar_y"));
		} else {
			_cooldownProgressBar.setTextureRegion(ResourcesManager
					.getInstance().getMenuRegion(
							"weapon_cooling_progressbar_r"));
		}
	}

	/**
	 * Creates four rows of 20 gray star sprites, for crit, damage, fire rate and reload, at y 182,
	 * 162, 142 and 122. The x position is 107 + 15 * i, so the last star sits at 392.
	 */
	private void initStarNode() {
		_starNode = gameNode.createNode();
		for (int i = 0; i < 20; i++) {
			_starCrit[i] = _starNode.createSprite(ResourcesManager
					.getInstance().getMenuRegion("star_gray"));
			_starDmg[i] = _starNode.createSprite(ResourcesManager.getInstance()
					.getMenuRegion("star_gray"));
			_starFRate[i] = _starNode.createSprite(ResourcesManager
					.getInstance().getMenuRegion("star_gray"));
			_starReload[i] = _starNode
					.createSprite(ResourcesManager.getInstance()
							.getMenuRegion("star_gray"));

			_starCrit[i].moveBLTo(107 + i * 15, 182);
			_starDmg[i].moveBLTo(107 + i * 15, 162);
			_starFRate[i].moveBLTo(107 + i * 15, 142);
			_starReload[i].moveBLTo(107 + i * 15, 122);
		}

	}

	/**
	 * Throws if any stat total is below its base. For each stat, the first base-count stars are
	 * gray, the stars from base up to the total are yellow, and the rest are hidden. For example
	 * base 3 and total 5 gives gray slots 0 to 2, yellow slots 3 and 4, and hides slots 5 to 19.
	 */
	private void refreshStar() {

		if (GunDatas.currentGun.starCrit < GunDatas.currentGun.starBaseCrit) {
			throw new IllegalArgumentException(
					"gun.starCrit < gun.starBaseCrit");
		}
		if (GunDatas.currentGun.starDmg < GunDatas.currentGun.starBaseDmg) {
			throw new IllegalArgumentException("gun.starDmg < gun.starBaseDmg");
		}
		if (GunDatas.currentGun.starFRate < GunDatas.currentGun.starBaseFRate) {
			throw new IllegalArgumentException(
					"gun.starFRate < gun.starBaseFRate");
		}
		if (GunDatas.currentGun.starReload < GunDatas.currentGun.starBaseReload) {
			throw new IllegalArgumentException(
					"gun.starReload < gun.starBaseReload");
		}

		for (int i = 0; i < GunDatas.currentGun.starBaseCrit; i++) {
			_starCrit[i].setVisible(true);
			_starCrit[i].setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("star_gray"));
		}

		for (int i = GunDatas.currentGun.starBaseCrit; i < GunDatas.currentGun.starCrit; i++) {
			_starCrit[i].setVisible(true);
			_starCrit[i].setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("star_yellow"));
		}

		for (int i = GunDatas.currentGun.starCrit; i < 20; i++) {
			_starCrit[i].setVisible(false);
		}

		for (int i = 0; i < GunDatas.currentGun.starBaseDmg; i++) {
			_starDmg[i].setVisible(true);
			_starDmg[i].setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("star_gray"));
		}

		for (int i = GunDatas.currentGun.starBaseDmg; i < GunDatas.currentGun.starDmg; i++) {
			_starDmg[i].setVisible(true);
			_starDmg[i].setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("star_yellow"));
		}

		for (int i = GunDatas.currentGun.starDmg; i < 20; i++) {
			_starDmg[i].setVisible(false);
		}

		for (int i = 0; i < GunDatas.currentGun.starBaseFRate; i++) {
			_starFRate[i].setVisible(true);
			_starFRate[i].setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("star_gray"));
		}

		for (int i = GunDatas.currentGun.starBaseFRate; i < GunDatas.currentGun.starFRate; i++) {
			_starFRate[i].setVisible(true);
			_starFRate[i].setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("star_yellow"));
		}

		for (int i = GunDatas.currentGun.starFRate; i < 20; i++) {
			_starFRate[i].setVisible(false);
		}

		for (int i = 0; i < GunDatas.currentGun.starBaseReload; i++) {
			_starReload[i].setVisible(true);
			_starReload[i].setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("star_gray"));
		}

		for (int i = GunDatas.currentGun.starBaseReload; i < GunDatas.currentGun.starReload; i++) {
			_starReload[i].setVisible(true);
			_starReload[i].setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("star_yellow"));
		}

		for (int i = GunDatas.currentGun.starReload; i < 20; i++) {
			_starReload[i].setVisible(false);
		}

	}

	/**
	 * Crossfade run each frame while _isUpgrade is set. State 0 lowers _alpha by 0.1 per frame
	 * until it reaches 0, about 10 frames. State 1 holds for 10 frames. State 2 raises _alpha back
	 * to 1 and ends the effect, leaving _btnCircle opaque and _btnCirclePressed transparent.
	 */
	public void initUpgradeNode() {
		_upgradeNode = new GameNode2D();
		gameNode.addChild(_upgradeNode);

		_upgradeNode.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {

				if (_isUpgrade) {
					switch (_state) {
					case 0:
						_btnCircle.setRGBA(1, 1, 1, _alpha);
						_btnCirclePressed.setRGBA(1, 1, 1, 1 - _alpha);

						_alpha -= 0.1f;
						if (_alpha <= 0) {
							_state = 1;
							_alpha = 0;
							_btnCircle.setRGBA(1, 1, 1, 0);
							_btnCirclePressed.setRGBA(1, 1, 1, 1);
						}

						break;
					case 1:
						_lastCount++;
						if (_lastCount >= 10) {
							_state = 2;
						}
						break;
					case 2:
						_btnCircle.setRGBA(1, 1, 1, _alpha);
						_btnCirclePressed.setRGBA(1, 1, 1, 1 - _alpha);

						_alpha += 0.1;
						if (_alpha >= 1) {
							_isUpgrade = false;
							_state = 0;
							_alpha = 1f;
							_btnCircle.setRGBA(1, 1, 1, 1);
							_btnCirclePressed.setRGBA(1, 1, 1, 0);
						}
						break;
					default:
						break;
					}
				}

			}
		});

	}

	/**
	 * Order matters: sprites must exist before they are added, positioned or given click
	 * listeners.
	 */
	public void init() {
		createElement();
		addElement();
		moveElement();
		registeClick();
	}

	/**
	 * Each TextSprite maps the characters of its string, in order, to the given regions. In the
	 * cost texts "c" and "g" draw the cash and gold glyphs, so refresh can write values like
	 * "250c". The bullet text maps 11 characters onto 11 "menu" regions.
	 */
	private void createElement() {
		_hintWord = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"weapon_hint"));

		_btnCooldownDisable = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("disable_cooling"));
		_btnCooldown = new FButton(ResourcesManager.getInstance()
				.getMenuRegion("accelerate_cooling"), ResourcesManager
				.getInstance().getMenuRegion("accelerate_cooling_p"));

		_cooldownProgressBar = new FProgressBar(ResourcesManager.getInstance()
				.getMenuRegion("weapon_cooling_progressbar_bg"),
				ResourcesManager.getInstance().getMenuRegion(
						"weapon_cooling_progressbar"), 2);

		_overheatWord = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("weapon_overheat_word"));

		_ringDark = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"circle_black"));

		_btnCircle = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"upgrade_button_disable"));
		_btnCirclePressed = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("upgrade_button_enable"));

		_btnCircleMaxText = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("max"));
		_btnCircleUnlockText = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("circle_unlock"));
		_btnCircleUpgradeText = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("circle_upgrade"));

		_buyAmmo = new FButton(ResourcesManager.getInstance().getMenuRegion(
				"buy_ammo"), ResourcesManager.getInstance().getMenuRegion(
				"buy_ammo_p"));
		_labelBullet = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("bullet_icon"));
		_bulletsText = new TextSprite(ResourcesManager.getInstance()
				.getMenuRegions("menu", 11), "0123456789-");
		_clipBulletsCostText = new TextSprite(ResourcesManager.getInstance()
				.getMenuRegions("weapon_num_0", "weapon_num_1",
						"weapon_num_2", "weapon_num_3", "weapon_num_4",
						"weapon_num_5", "weapon_num_6", "weapon_num_7",
						"weapon_num_8", "weapon_num_9", "weapon_cash",
						"weapon_gold"), "0123456789cg");

		_btnUnlock = new FButton(ResourcesManager.getInstance().getMenuRegion(
				"unlock_cost"), ResourcesManager.getInstance().getMenuRegion(
				"unlock_cost_p"));
		_btnUpgrade = new FButton(ResourcesManager.getInstance()
				.getMenuRegion("upgrade_cost"), ResourcesManager.getInstance()
				.getMenuRegion("upgrade_cost_p"));

		_unlockCostText = new TextSprite(ResourcesManager.getInstance()
				.getMenuRegions("weapon_num_0", "weapon_num_1",
						"weapon_num_2", "weapon_num_3", "weapon_num_4",
						"weapon_num_5", "weapon_num_6", "weapon_num_7",
						"weapon_num_8", "weapon_num_9", "weapon_cash",
						"weapon_gold"), "0123456789cg");
		_upgradeCostText = new TextSprite(ResourcesManager.getInstance()
				.getMenuRegions("weapon_num_0", "weapon_num_1",
						"weapon_num_2", "weapon_num_3", "weapon_num_4",
						"weapon_num_5", "weapon_num_6", "weapon_num_7",
						"weapon_num_8", "weapon_num_9", "weapon_cash",
						"weapon_gold"), "0123456789cg");

		_btnEquip = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"equip"));
		_medal1 = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"weapon_medal_1"));
		_medal2 = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"weapon_medal_1"));
		_medal3 = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"weapon_medal_1"));
		_medal4 = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"weapon_medal_2"));

		// Stretched 32 times horizontally to span the bottom of the screen.
		_bottomBar = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("weapon_bottom_lashen"));
		_bottomBar.scaleSelf(32, 1);

		_bottomBarRound = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("weapon_bottom_round"));

		_overHeatWarn = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("overheat_warn"));
		_overHeatInfo = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("overhear_warn_text"));

		// Placeholder texture; checkGunInfo swaps in the current gun's info region.
		_gunInfo = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"guninfo_m92f"));

		_unlockAtOnceInfo = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("unlock_at_once_info"));
		_unlockAtOnceText = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("unlock_at_once_text"));

		_unlockAtOnceLv = new TextSprite(ResourcesManager.getInstance()
				.getMenuRegions("menu", 11), "0123456789-");

	}

	private void addElement() {
		gameNode.addChild(_hintWord);
		gameNode.addChild(_bottomBar);
		gameNode.addChild(_bottomBarRound);
		gameNode.addChild(_btnEquip);

		gameNode.addChild(_btnCooldownDisable);
		gameNode.addChild(_btnCooldown);
		gameNode.addChild(_cooldownProgressBar);

		gameNode.addChild(_overheatWord);

		gameNode.addChild(_btnCircle);
		gameNode.addChild(_btnCirclePressed);

		gameNode.addChild(_ringDark);

		gameNode.addChild(_btnCircleMaxText);
		gameNode.addChild(_btnCircleUnlockText);
		gameNode.addChild(_btnCircleUpgradeText);

		gameNode.addChild(_buyAmmo);
		gameNode.addChild(_labelBullet);
		gameNode.addChild(_bulletsText);
		gameNode.addChild(_clipBulletsCostText);

		gameNode.addChild(_medal1);
		gameNode.addChild(_medal2);
		gameNode.addChild(_medal3);
		gameNode.addChild(_medal4);

		gameNode.addChild(_btnUnlock);
		gameNode.addChild(_btnUpgrade);
		gameNode.addChild(_unlockCostText);
		gameNode.addChild(_upgradeCostText);

		gameNode.addChild(_overHeatWarn);
		gameNode.addChild(_overHeatInfo);

		gameNode.addChild(_gunInfo);

		gameNode.addChild(_unlockAtOnceInfo);
		gameNode.addChild(_unlockAtOnceText);

		// The unlock level text is attached only for English; checkUnlockAtOnceInfo still updates
		// it when it is not in the tree.
		if (GameData.isEnglish) {
			gameNode.addChild(_unlockAtOnceLv);
		}

	}

	/**
	 * Several pairs share a position and only one of each is visible: cooldown and disabled
	 * cooldown, circle and pressed circle, unlock and upgrade buttons, and the two cost texts.
	 */
	private void moveElement() {

		_hintWord.moveTLTo(7, 197);

		_btnEquip.moveTLTo(441, 186);

		_btnCooldownDisable.moveTLTo(441, 147);
		_btnCooldown.moveTLTo(441, 147);

		_cooldownProgressBar.moveTLTo(0, 107);

		_btnCirclePressed.moveTLTo(701, 157);
		_btnCircle.moveTLTo(701, 157);

		_ringDark.moveTLTo(658, 200);

		_btnCircleUnlockText.moveTLTo(701, 100);
		_btnCircleUpgradeText.moveTLTo(701, 100);
		_btnCircleMaxText.moveTLTo(718, 105);

		_buyAmmo.moveTLTo(624, 297);
		_labelBullet.moveTLTo(440, 224);
		_bulletsText.moveTLTo(500, 204);
		_clipBulletsCostText.moveTLTo(728, 277);

		_btnUnlock.moveTLTo(625, 395);
		_btnUpgrade.moveTLTo(625, 395);

		_unlockCostText.moveBLTo(649, 343);
		_upgradeCostText.moveBLTo(649, 343);

		_bottomBarRound.moveBLTo(663, 0);
		_bottomBar.moveBLTo(-120, 0);

		_overheatWord.moveTLTo(350, 105);

		_overHeatWarn.moveTLTo(6, 415);
		_overHeatInfo.moveTLTo(50, 415);

		_gunInfo.moveTLTo(12, 415);

		_unlockAtOnceInfo.moveTLTo(622, 305);
		_unlockAtOnceText.moveTLTo(663, 313);

		_unlockAtOnceLv.setScaleSelf(0.67f);
		_unlockAtOnceLv.setRGBA(1, 1, 0, 1);
		_unlockAtOnceLv.moveTLTo(825, 274);
	}

	private void registeClick() {

		// Acts only on unlocked guns. The cost is cooldownCost times the stored overheat, so 3 per
		// point at overheat 40 costs 120 cash. The confirm dialog gets code 0 here, against 1 for
		// unlocking and 2 for upgrading.
		_btnCooldown.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);

				if (GunDatas.currentGun.isUnlocked) {
					int cost = GunDatas.currentGun.cooldownCost
							* GunDatas.currentGun.overheat;
					if (cost <= Profile.cash) {
						App.dialog.confirmBuyDialog.show(0, 100, cost, -1);

					} else {
						App.dialog.weaponShopNoMoneyDialog
								.show(0,
										GunDatas.currentGun.cooldownCost
												* GunDatas.currentGun.overheat);
					}
				}
			}
		});

		_btnUnlock.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);

				unlock();
			}
		});

		_btnUpgrade.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);

				upgrade();
			}
		});

		_btnCircle.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);

				unlockAndUpgrade();
			}
		});

		// Acts only below 999 bullets. The price is paid in gold or cash depending on
		// isBuyBulletsCostGold, then buyBulletsNum is added and the total capped at 999, so 950
		// plus 100 becomes 999. The bullet text and top bar are redrawn even when funds were
		// short.
		_buyAmmo.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {

				if (GunDatas.currentGun.currentBullets < 999) {

					if (GunDatas.currentGun.isBuyBulletsCostGold) {
						if (Profile.gold >= GunDatas.currentGun.buyBulletsCost) {
							SoundManager.play(102);

							Profile.updateBuyBulletGold(-GunDatas.currentGun.buyBulletsCost);
							GunDatas.currentGun.currentBullets += GunDatas.currentGun.buyBulletsNum;
							if (GunDatas.currentGun.currentBullets > 999) {
								GunDatas.currentGun.currentBullets = 999;
							}
						} else {
							FLog.e("dev", "购买子弹金币不足");
							App.dialog.weaponShopNoMoneyDialog.show(1,
									GunDatas.currentGun.buyBulletsCost);
						}

					} else {

						if (Profile.cash >= GunDatas.currentGun.buyBulletsCost) {
							SoundManager.play(102);

							Profile.updateBuyBulletCash(-GunDatas.currentGun.buyBulletsCost);
							GunDatas.currentGun.currentBullets += GunDatas.currentGun.buyBulletsNum;
							if (GunDatas.currentGun.currentBullets > 999) {
								GunDatas.currentGun.currentBullets = 999;
							}
							// In the tutorial, the cash purchase that brings bullets to exactly
							// three clips advances the tutorial step.
							if (Profile.isTutorial) {
								if (GunDatas.currentGun.currentBullets == GunDatas.currentGun.buyBulletsNum * 3) {
									TutorialManager.getInstance().clickBtnBack();
								}
							}

						} else {
							FLog.e("dev", "购买子弹绿币不足");
							App.dialog.weaponShopNoMoneyDialog.show(0,
									GunDatas.currentGun.buyBulletsCost);

						}
					}

					refreshBullets();
					App.menu.weaponAndStoreMenu.topBar.refresh();
				}
			}
		});

		// Does nothing for locked or already equipped guns. With backBtnState 0 it marks the gun
		// equipped, switches to the start menu and saves; otherwise it opens the change menu.
		_btnEquip.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);

				if (!GunDatas.currentGun.isUnlocked
						|| GunDatas.currentGun.isEquipped)
					return;

				if (GameData.backBtnState == 0) {
					GunDatas.currentGun.isEquipped = true;
					checkEquip();

					App.menu.weaponAndStoreMenu.gameNode.setVisible(false);
					App.menu.startMenu.gameNode.setVisible(true);
					App.menu.startMenu.chooseBonusNode.refreshGun();

					if (Profile.isTutorial) {
						TutorialManager.getInstance().clickPlayInReadyMenu();
					}
					DBHelper.updateGunDatas();

				} else {
					changeMenu.show();
				}

			}
		});
	}

	/**
	 * Charges the same cooldownCost * overheat price as the click handler, so the cost must be
	 * taken before overheat is zeroed. The old value is copied into _overheat so the bar can drain
	 * over about 30 updates while the stored value is already 0 and saved.
	 */
	public void doCooldown() {
		SoundManager.play(4);

		int cost = GunDatas.currentGun.cooldownCost
				* GunDatas.currentGun.overheat;
		Profile.updateCash(-cost);

		_isCooling = true;
		_overheat = GunDatas.currentGun.overheat;
		_overheatDelta = _overheat / 30;

		GunDatas.currentGun.overheat = 0;
		DBHelper.updateGunDatas();
		App.menu.weaponAndStoreMenu.topBar.refresh();
	}

	/**
	 * Charges the cash unlock price, upgradeCost[0]. isUnlocked is set before refresh() so the
	 * unlocked layout is drawn. The gun then gets one clip of bullets, zero overheat and a started
	 * cooling timer before saving. The tutorial takes priority over opening the change menu.
	 */
	public void doUnlock() {
		SoundManager.play(9);
		Profile.updateCash(-GunDatas.currentGun.upgradeCost[0]);
		App.menu.weaponAndStoreMenu.topBar.refresh();
		GunDatas.currentGun.isUnlocked = true;
		refresh();
		_gallery.unlock();

		GunDatas.currentGun.currentBullets = GunDatas.currentGun.buyBulletsNum;
		refreshBullets();
		GunDatas.currentGun.overheat = 0;
		GunDatas.currentGun.coolingTimer.startTime = System
				.currentTimeMillis();
		GunDatas.currentGun.coolingTimer.start();
		DBHelper.updateGunDatas();

		if (Profile.isTutorial) {
			TutorialManager.getInstance().upgradeM92F();
		} else if (GameData.backBtnState != 0) {
			changeMenu.show();
		}
	}

	/**
	 * Same as doUnlock except that it charges unlockCostGold in gold and has no tutorial step.
	 */
	public void doUnlockInAdvance() {
		SoundManager.play(9);
		Profile.updateGold(-GunDatas.currentGun.unlockCostGold);
		App.menu.weaponAndStoreMenu.topBar.refresh();
		GunDatas.currentGun.isUnlocked = true;
		refresh();
		_gallery.unlock();

		GunDatas.currentGun.currentBullets = GunDatas.currentGun.buyBulletsNum;
		refreshBullets();
		GunDatas.currentGun.overheat = 0;
		GunDatas.currentGun.coolingTimer.startTime = System
				.currentTimeMillis();
		GunDatas.currentGun.coolingTimer.start();
		DBHelper.updateGunDatas();

		if (GameData.backBtnState != 0) {
			changeMenu.show();
		}
	}

	/**
	 * upgradeCost[0] is the unlock price, so the upgrade from level n costs upgradeCost[n + 1];
	 * level 1 pays upgradeCost[2]. It starts the crossfade and the new medal's slide, then hands
	 * off to the gun's startUpgrade, without calling refresh.
	 */
	public void doUpgrade() {

		SoundManager.play(8);
		Profile.updateCash(-GunDatas.currentGun.upgradeCost[GunDatas.currentGun.currentLevel + 1]);
		App.menu.weaponAndStoreMenu.topBar.refresh();

		_isUpgrade = true;
		_state = 0;
		_lastCount = 0;
		_alpha = 1;
		medalAnimation(GunDatas.currentGun.currentLevel + 1);
		GunDatas.currentGun.startUpgrade();
	}

	/**
	 * Mirrors the locked branches of refresh. A rating at or above unlockLevel offers the cash
	 * price, otherwise canBuyInAdvance offers the gold price, and if neither applies a message is
	 * formatted with the required level and the current rating.
	 */
	private void unlock() {

		if (Profile.currentRating >= GunDatas.currentGun.unlockLevel) {
			if (Profile.cash >= GunDatas.currentGun.upgradeCost[0]) {
				App.dialog.confirmBuyDialog.show(1, 100,
						GunDatas.currentGun.upgradeCost[0], -1);
			} else {
				App.dialog.weaponShopNoMoneyDialog.show(0,
						GunDatas.currentGun.upgradeCost[0]);
				FLog.e("dev", "解锁的绿币不足");
			}
		} else if (GunDatas.currentGun.canBuyInAdvance) {
			if (Profile.gold >= GunDatas.currentGun.unlockCostGold) {
				App.dialog.confirmBuyDialog.show(1, 101,
						GunDatas.currentGun.unlockCostGold, -1);
			} else {
				App.dialog.weaponShopNoMoneyDialog.show(1,
						GunDatas.currentGun.unlockCostGold);
				FLog.e("dev", "解锁的金币不足");
			}
		} else {
			String hint = _act.getString(R.string.gun_unlock_level);

			App.dialog.commonDialog
					.show(MessageFormat.format(hint, GunDatas.currentGun.unlockLevel, Profile.currentRating));
		}

	}

	/**
	 * Ignored while an upgrade is in progress; at max level it only shows a message.
	 */
	private void upgrade() {
		if (GunDatas.currentGun.isUpgrading()) {
			return;
		}
		if (!GunDatas.currentGun.isMaxLevel()) {
			if (Profile.cash >= GunDatas.currentGun.upgradeCost[GunDatas.currentGun.currentLevel + 1]) {
				App.dialog.confirmBuyDialog
						.show(2,
								100,
								GunDatas.currentGun.upgradeCost[GunDatas.currentGun.currentLevel + 1],
								-1);
			} else {
				App.dialog.weaponShopNoMoneyDialog.show(0,
						GunDatas.currentGun.upgradeCost[GunDatas.currentGun.currentLevel + 1]);
				FLog.e("dev", "升级的绿币不足");

			}

		} else {
			App.dialog.commonDialog
					.show(_act.getString(R.string.gun_max_level));
			FLog.e("dev", "当前满级");
		}
	}

	/**
	 * The circle button reuses the unlock or upgrade path depending on the current gun's state.
	 */
	private void unlockAndUpgrade() {
		if (GunDatas.currentGun.isUnlocked) {
			upgrade();
		} else {
			unlock();
		}
	}

	/**
	 * Hides all medals, then shows as many as the level, 1 to 4, at x 621, 662, 703 and 743. Any
	 * other level shows none.
	 */
	private void medalInfo() {
		int level = GunDatas.currentGun.currentLevel;

		_medal1.setVisible(false);
		_medal2.setVisible(false);
		_medal3.setVisible(false);
		_medal4.setVisible(false);

		switch (level) {
		case 1:
			_medal1.setVisible(true);
			_medal1.moveTLTo(621, 256);
			break;
		case 2:
			_medal1.setVisible(true);
			_medal1.moveTLTo(621, 256);
			_medal2.setVisible(true);
			_medal2.moveTLTo(662, 256);
			break;
		case 3:
			_medal1.setVisible(true);
			_medal1.moveTLTo(621, 256);
			_medal2.setVisible(true);
			_medal2.moveTLTo(662, 256);
			_medal3.setVisible(true);
			_medal3.moveTLTo(703, 256);
			break;
		case 4:
			_medal1.setVisible(true);
			_medal1.moveTLTo(621, 256);
			_medal2.setVisible(true);
			_medal2.moveTLTo(662, 256);
			_medal3.setVisible(true);
			_medal3.moveTLTo(703, 256);
			_medal4.setVisible(true);
			_medal4.moveTLTo(743, 256);
			break;

		default:
			break;
		}
	}

	/**
	 * Shows and animates only the medal for the newly reached level; every case uses the same 300
	 * entry and a start of 900, each with its own target.
	 */
	private void medalAnimation(int level) {
		switch (level) {
		case 1:
			_medal1.setVisible(true);
			Animation.getInstance().executeMoveByDuration(_medal1,
					new int[] { 300 }, new float[] { 900, 227.5f, 640.5f, 227.5f });
			break;
		case 2:
			_medal2.setVisible(true);
			Animation.getInstance().executeMoveByDuration(_medal2,
					new int[] { 300 }, new float[] { 900, 227.5f, 681.5f, 227.5f });
			break;
		case 3:
			_medal3.setVisible(true);
			Animation.getInstance().executeMoveByDuration(_medal3,
					new int[] { 300 }, new float[] { 900, 227.5f, 722.5f, 227.5f });
			break;
		case 4:
			_medal4.setVisible(true);
			Animation.getInstance().executeMoveByDuration(_medal4,
					new int[] { 300 }, new float[] { 900, 227.5f, 762.5f, 227.5f });
			break;
		default:
			break;
		}
	}

	/**
	 * Locked guns show an empty bullet count rather than 0.
	 */
	private void refreshBullets() {
		if (GunDatas.currentGun.isUnlocked) {
			_bulletsText.setText(GunDatas.currentGun.currentBullets + "");
		} else {
			_bulletsText.setText("");
		}
	}

	/**
	 * The level text is updated even when the block is hidden.
	 */
	private void checkUnlockAtOnceInfo(boolean tag) {
		_unlockAtOnceInfo.setVisible(tag);
		_unlockAtOnceText.setVisible(tag);
		_unlockAtOnceLv.setVisible(tag);
		_unlockAtOnceLv.setText(GunDatas.currentGun.unlockLevel + "");
	}

	/**
	 * Unlocked guns get ammo plus either an upgrade price or the max label. Locked guns get a cash
	 * unlock when the rating suffices, a gold unlock with the unlock-level info when
	 * canBuyInAdvance, and otherwise no purchase controls. The shared checks after the branch then
	 * sync equip, cooling, bullets, stars, medals, model and gallery.
	 */
	public void refresh() {
		// First judge if this gun is unlocked.
		if (GunDatas.currentGun.isUnlocked) {

			// Then judge whether it can still be upgraded
			if (!GunDatas.currentGun.isMaxLevel()) {
				enableAmmo();
				enableUpgrade();
				disableUnlock();

				_upgradeCostText.setText(GunDatas.currentGun.upgradeCost[GunDatas.currentGun.currentLevel + 1]
						+ "c");
				enableUpgradeText();
			} else {
				enableAmmo();
				disableUnlock();
				disableUpgrade();
				enableMaxText();
			}

			// Picks the currency glyph for the ammo price, for example "50g" when bullets cost
			// gold.
			String s = GunDatas.currentGun.isBuyBulletsCostGold ? "g"
					: "c";

			_clipBulletsCostText
					.setText(GunDatas.currentGun.buyBulletsCost + s);

			checkUnlockAtOnceInfo(false);

		} else {
			if (GunDatas.currentGun.unlockLevel <= Profile.currentRating) {
				enableUnlock();
				disableUpgrade();
				disableAmmo();

				_unlockCostText
						.setText(GunDatas.currentGun.upgradeCost[0] + "c");
				// The unlock button textures are set in both unlock branches because the gold
				// branch swaps in other regions.
				_btnUnlock.setTextureRegions(ResourcesManager.getInstance()
						.getMenuRegion("unlock_cost"), ResourcesManager
						.getInstance().getMenuRegion("unlock_cost_p"));
				checkUnlockAtOnceInfo(false);

			} else if (GunDatas.currentGun.canBuyInAdvance) {
				enableUnlock();
				disableUpgrade();
				disableAmmo();

				_btnUnlock.setTextureRegions(ResourcesManager.getInstance()
						.getMenuRegion("unlock_cost_in_advance"),
						ResourcesManager.getInstance().getMenuRegion(
								"unlock_cost_in_advance_p"));
				_unlockCostText.setText(GunDatas.currentGun.unlockCostGold
						+ "g");
				checkUnlockAtOnceInfo(true);
			} else {
				disableAmmo();
				disableUnlock();
				disableUpgrade();
				checkUnlockAtOnceInfo(false);

			}
			// Runs for every locked gun, including the case where the unlock button stays hidden.
			enableUnlockText();

		}

		checkEquip();
		checkBtnCoolDown();
		refreshBullets();
		refreshStar();
		medalInfo();
		checkBullet();
		checkGunShow();
		_gallery.checkUnlock();
		checkGunInfo();

	}

	/**
	 * At 20 or more stored overheat the warning replaces the gun info. Otherwise the texture is
	 * looked up as "guninfo_" plus the gun's name, so a gun named m92f uses "guninfo_m92f".
	 */
	private void checkGunInfo() {
		if (GunDatas.currentGun.overheat >= 20) {
			_overHeatWarn.setVisible(true);
			_overHeatInfo.setVisible(true);
			_gunInfo.setVisible(false);
		} else {
			_overHeatWarn.setVisible(false);
			_overHeatInfo.setVisible(false);

			_gunInfo.setVisible(true);
			_gunInfo.setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("guninfo_" + GunDatas.currentGun.name));
			_gunInfo.moveTLTo(12, 415);
		}
	}

	/**
	 * Hides every model, then shows only the current gun's.
	 */
	private void checkGunShow() {
		for (int i = 0; i < GunDatas.guns.length; i++) {
			GunDatas.guns[i].gameNode.setVisible(false);
		}
		GunDatas.currentGun.gameNode.setVisible(true);
	}

	/**
	 * Locked guns always show the disabled button and an empty bar. For unlocked guns the bar
	 * ratio is overheat / 100, so 50 gives 0.5, shows the active button and also arms the pulse,
	 * since 50 reaches COOL_LIMIT.
	 */
	private void checkBtnCoolDown() {
		if (GunDatas.currentGun.isUnlocked) {
			if (GunDatas.currentGun.overheat > 0) {
				_btnCooldown.setVisible(true);
				_btnCooldownDisable.setVisible(false);

				if (GunDatas.currentGun.overheat >= COOL_LIMIT) {
					_isScaleEnd = true;
				} else {
					_isScaleEnd = false;
				}

			} else {
				_btnCooldown.setVisible(false);
				_btnCooldownDisable.setVisible(true);
			}

			checkBarColor(GunDatas.currentGun.overheat);
			_cooldownProgressBar
					.setRatio((float) GunDatas.currentGun.overheat
							/ (float) 100);

		} else {
			_btnCooldown.setVisible(false);
			_btnCooldownDisable.setVisible(true);
			_cooldownProgressBar.setRatio(0);
		}
	}

	private void checkBullet() {
		if (GunDatas.currentGun.isUnlocked) {
			_labelBullet.setVisible(true);

			// Shell guns use the shell icon in the ammo row.
			if (GunDatas.currentGun.isShell) {
				_labelBullet.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("shells_icon"));
			} else {
				_labelBullet.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("bullet_icon"));
			}

		} else {
			_labelBullet.setVisible(false);
		}
	}

	/**
	 * The equip sprite is hidden for locked guns and otherwise shows the equip or equipped
	 * texture.
	 */
	public void checkEquip() {
		if (GunDatas.currentGun.isUnlocked) {
			_btnEquip.setVisible(true);
			if (GunDatas.currentGun.isEquipped) {
				_btnEquip.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("equipped"));
			} else {
				_btnEquip.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("equip"));
			}

		} else {
			_btnEquip.setVisible(false);

		}

	}

	private void enableMaxText() {
		_btnCircleMaxText.setVisible(true);
		_btnCircleUnlockText.setVisible(false);
		_btnCircleUpgradeText.setVisible(false);
	}

	private void enableUnlockText() {
		_btnCircleMaxText.setVisible(false);
		_btnCircleUnlockText.setVisible(true);
		_btnCircleUpgradeText.setVisible(false);
	}

	private void enableUpgradeText() {
		_btnCircleMaxText.setVisible(false);
		_btnCircleUnlockText.setVisible(false);
		_btnCircleUpgradeText.setVisible(true);
	}

	public void enableAmmo() {
		_buyAmmo.setVisible(true);
		_clipBulletsCostText.setVisible(true);
	}

	public void disableAmmo() {
		_buyAmmo.setVisible(false);
		_clipBulletsCostText.setVisible(false);
	}

	public void enableUnlock() {
		_btnUnlock.setVisible(true);
		_unlockCostText.setVisible(true);
	}

	public void disableUnlock() {
		_btnUnlock.setVisible(false);
		_unlockCostText.setVisible(false);
	}

	public void enableUpgrade() {
		_btnUpgrade.setVisible(true);
		_upgradeCostText.setVisible(true);
	}

	public void disableUpgrade() {
		_btnUpgrade.setVisible(false);
		_upgradeCostText.setVisible(false);
	}

	/**
	 * Applies only to direct children of the root node, so deeper nodes keep their own setting.
	 */
	public void setTouchable(boolean isTouchable) {
		for (int i = 0; i < gameNode.size(); i++) {
			gameNode.childByIndex(i).setTouchable(isTouchable);
		}
	}

	/**
	 * Tutorial step: everything is disabled except the gallery, which can be tapped but not
	 * scrolled.
	 */
	public void chooseM92F() {
		setTouchable(false);
		_gallery.galleryNode.setTouchable(true);
		_gallery.galleryNode.setMoveable(false);
	}

	/**
	 * Tutorial step: only the unlock button stays touchable and the gallery is frozen.
	 */
	public void buyM92F() {
		_gallery.galleryNode.setTouchable(false);
		_gallery.galleryNode.setMoveable(false);

		setTouchable(false);
		_btnUnlock.setTouchable(true);

	}

	/**
	 * Tutorial step: only the upgrade button stays touchable.
	 */
	public void upgradeM92F() {
		_gallery.galleryNode.setTouchable(false);
		_gallery.galleryNode.setMoveable(false);

		setTouchable(false);
		_btnUpgrade.setTouchable(true);

	}

	/**
	 * Tutorial step: only the buy-ammo button stays touchable; the gallery's moveable flag is left
	 * as it was.
	 */
	public void buyAmmo() {
		setTouchable(false);
		_buyAmmo.setTouchable(true);

	}

	public void equipM92F() {
		setTouchable(false);

		_btnEquip.setTouchable(true);
	}

	/**
	 * Undoes the tutorial locks: all children become touchable and the gallery can scroll again.
	 */
	public void recoveryTouchable() {
		setTouchable(true);
		_gallery.galleryNode.setMoveable(true);

	}

	/**
	 * Re-syncs every panel before the gallery is scrolled to and focused on the current gun.
	 */
	public void show() {
		gameNode.setVisible(true);
		refresh();
		_gallery.galleryNode.moveIndexToPosition(GunDatas.currentGun.id, 1);
		_gallery.focus(GunDatas.currentGun.id);
	}

}
