/*
 * Builds the in-game top bar under a parent node and keeps it in step with the static Profile and
 * GunDatas state. init creates the sprites, adds them to one child node, places them, wires the
 * click handlers, then fills the item and bullet counters, so it must run before any other method.
 * Other code pushes changes in through the refresh and update methods: health, armor, boss health,
 * overheat, bullets, props and gun outline. The medikit, grenade and bullet buttons spend Profile
 * stock or money, or open another menu when the stock is empty. check(mode) decides which mode
 * widgets are shown.
 */
package com.solbelor.gunzombie.menu.gamemenu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.enemy.AbsEnemy;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.Gun;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.menu.StartMenuBonusInfo;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.pool.BuyBulletEffectPool;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;

public class GameMenuTopbar
{
	/**
	 * Parent of every sprite in the bar; click handlers set it untouchable when they open another
	 * menu.
	 */
	public GameNode2D gameNode;
	public Sprite2D pauseBtn;

	public Sprite2D dailyBonusInfo;

	private Sprite2D _firstPic, _secondPic;
	public Sprite2D clock, zombieHead;
	private Sprite2D _medikitBg, _grenadeBg;
	private Sprite2D _firstBloodBarBg, _firstBloodBar;
	private Sprite2D _secondBloodBarBg, _secondBloodBar;
	private Sprite2D _bossHp, _bossHpBar, _bossHpBarBg;

	private Sprite2D _useBloodBagIcon, _useGrenadeIcon;

	// Bullets
	private Sprite2D _bulletBg;
	private TextSprite _currentBulletNumText, _totalBulletNumText;
	private TextSprite _medikitNumText, _grenadeNumText;
	public TextSprite timeSprite, remainZombieText, debugText;

	/**
	 * Five slots for bonus props; they start hidden and initProps fills them.
	 */
	private Sprite2D[] _propsSprite = new Sprite2D[5];

	private Sprite2D _overHeatBar;
	private Sprite2D _slashTab;

	private boolean _clickMedikit = false, _clickGrenade = false, _clickBuyBullet = false;
	public boolean canClickMedi = true, canClickGrenade = true, canClickBuyBullet = true;

	/**
	 * Static lock on grenade use: a grenade click sets it false, and nothing in this class sets it
	 * back to true.
	 */
	public static boolean canUseGrenade = true;

	private Sprite2D _gunPic;

	private boolean _isStartReload = false;

	/**
	 * The helpers below must run in this order: elements must exist before they are added, and
	 * added before moveElement places them and writes their first counter text.
	 */
	public void init(GameNode2D fatherNode)
	{
		gameNode = new GameNode2D();

		fatherNode.addChild(gameNode);

		createElement();
		addElement();
		moveElement();
		registeClick();
		registeUpdate();
	}

	private void createElement()
	{
		pauseBtn = new Sprite2D(ResourcesManager.getInstance().getRegion("pauseBtn"));

		_firstPic = new Sprite2D(ResourcesManager.getInstance().getRegion("armorPic"));
		_secondPic = new Sprite2D(ResourcesManager.getInstance().getRegion("hpPic"));

		_medikitBg = new Sprite2D(ResourcesManager.getInstance().getRegion("itembg1"));
		_grenadeBg = new Sprite2D(ResourcesManager.getInstance().getRegion("itembg1"));

		_firstBloodBarBg = new Sprite2D(ResourcesManager.getInstance().getRegion("bloodbarbg"));
		_firstBloodBar = new Sprite2D(ResourcesManager.getInstance().getRegion("hpblood"));

		_secondBloodBarBg = new Sprite2D(ResourcesManager.getInstance().getRegion("bloodbarbg"));
		_secondBloodBar = new Sprite2D(ResourcesManager.getInstance().getRegion("armorblood"));

		_bossHp = new Sprite2D(ResourcesManager.getInstance().getRegion("boss_mode_info"));
		_bossHpBarBg = new Sprite2D(ResourcesManager.getInstance().getRegion("bloodbarbg"));
		_bossHpBar = new Sprite2D(ResourcesManager.getInstance().getRegion("hpblood"));

		_slashTab = new Sprite2D(ResourcesManager.getInstance().getRegion("slash"));

		_useBloodBagIcon = new Sprite2D(ResourcesManager.getInstance().getRegion("bloodbagPic"));
		_useGrenadeIcon = new Sprite2D(ResourcesManager.getInstance().getRegion("grenadePic"));

		_bulletBg = new Sprite2D(ResourcesManager.getInstance().getRegion("itembg2"));

		// Empty sprites; initProps gives them textures.
		for (int i = 0; i < 5; i++)
		{
			_propsSprite[i] = new Sprite2D();
		}

		// Each digit text takes its glyph regions in the same order as the characters of its
		// string, e.g. 10 regions for "0123456789" and 11 for "0123456789:".
		_medikitNumText = new TextSprite(ResourcesManager.getInstance().getRegions("middleYellow", 10), "0123456789");
		_grenadeNumText = new TextSprite(ResourcesManager.getInstance().getRegions("middleYellow", 10), "0123456789");

		_totalBulletNumText = new TextSprite(ResourcesManager.getInstance().getRegions("smallBlue", 10), "0123456789");
		_currentBulletNumText = new TextSprite(ResourcesManager.getInstance().getRegions("bigBlue", 10), "0123456789");

		timeSprite = new TextSprite(ResourcesManager.getInstance().getRegions("clock_num", 11), "0123456789:");
		remainZombieText = new TextSprite(ResourcesManager.getInstance().getRegions("clock_num", 12), "0123456789:/");

		debugText = new TextSprite(ResourcesManager.getInstance().getRegions("clock_num", 12), "0123456789:/");

		_overHeatBar = new Sprite2D(ResourcesManager.getInstance().getRegion("cooldownbar"));
		clock = new Sprite2D(ResourcesManager.getInstance().getRegion("clock"));
		zombieHead = new Sprite2D(ResourcesManager.getInstance().getRegion("zombie_head"));
		_gunPic = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("outline_ak"));

		dailyBonusInfo = new Sprite2D();
	}

	private void addElement()
	{
		gameNode.addChild(pauseBtn);

		gameNode.addChild(_medikitBg);
		gameNode.addChild(_grenadeBg);
		gameNode.addChild(_useBloodBagIcon);
		gameNode.addChild(_useGrenadeIcon);

		gameNode.addChild(_firstPic);
		gameNode.addChild(_secondPic);

		gameNode.addChild(_firstBloodBarBg);
		// Each bar is added right after its background, so it comes after it in the child order.
		gameNode.addChild(_firstBloodBar);

		gameNode.addChild(_secondBloodBarBg);
		gameNode.addChild(_secondBloodBar);

		// boss mode
		gameNode.addChild(_bossHp);
		gameNode.addChild(_bossHpBarBg);
		gameNode.addChild(_bossHpBar);

		gameNode.addChild(_bulletBg);
		gameNode.addChild(_gunPic);

		gameNode.addChild(dailyBonusInfo);

		for (int i = 0; i < 5; i++)
		{
			gameNode.addChild(_propsSprite[i]);
		}

		gameNode.addChild(_slashTab);
		gameNode.addChild(_overHeatBar);
		gameNode.addChild(clock);
		gameNode.addChild(zombieHead);
		gameNode.addChild(_medikitNumText);
		gameNode.addChild(_grenadeNumText);
		gameNode.addChild(_totalBulletNumText);
		gameNode.addChild(_currentBulletNumText);
		gameNode.addChild(timeSprite);
		gameNode.addChild(remainZombieText);
		gameNode.addChild(debugText);
	}

	private void moveElement()
	{
		pauseBtn.moveTLTo(6f, 473f);

		_firstPic.moveTLTo(72f, 466f);
		_secondPic.moveTLTo(72f, 445f);

		_firstBloodBarBg.moveTLTo(100f, 463f);
		_firstBloodBar.moveTLTo(100f, 463f);

		_secondBloodBarBg.moveTLTo(100f, 441f);
		_secondBloodBar.moveTLTo(100f, 441f);

		_bossHp.moveTLTo(356f, 421f);
		_bossHpBar.moveTLTo(444f, 415f);
		_bossHpBarBg.moveTLTo(444f, 415f);

		dailyBonusInfo.moveBLTo(17f, 389f);

		_medikitBg.moveTLTo(480f, 475f);
		_grenadeBg.moveTLTo(601f, 475f);
		_useBloodBagIcon.moveTLTo(487f, 469f);
		_useGrenadeIcon.moveTLTo(609f, 469f);

		_bulletBg.moveTLTo(722f, 475f);
		_overHeatBar.moveTLTo(727f, 412f);
		clock.moveTLTo(356f, 415f);
		zombieHead.moveTLTo(356f, 415f);
		// Prop slots sit 38 units apart, from x 312 to 464, placed by moveTo rather than by the
		// top-left corner.
		_propsSprite[0].moveTo(312f, 451f);
		_propsSprite[1].moveTo(350f, 451f);
		_propsSprite[2].moveTo(388f, 451f);
		_propsSprite[3].moveTo(426f, 451f);
		_propsSprite[4].moveTo(464f, 451f);

		_gunPic.moveTo(785f, 447f);

		for (int i = 0; i < 5; i++)
		{
			_propsSprite[i].setVisible(false);
		}

		_slashTab.moveBLTo(780f, 415f);

		_medikitNumText.moveTo(549f, 446f);
		_grenadeNumText.moveTo(670f, 446f);

		_totalBulletNumText.moveTo(785f, 421f);
		_currentBulletNumText.moveTo(733f, 428f);

		timeSprite.moveTo(396f, 402f);
		remainZombieText.moveTo(396f, 402f);

		debugText.moveTo(670f, 402f);

		// Gives every counter its first text: the totals show "099" and "99" until the gun refresh
		// methods run.
		medikitNumRefresh();
		grenadeNumRefresh();
		totalBulletRefresh();
		currentBulletRefresh();
	}

	public void medikitNumRefresh()
	{
		// Shows the stock count with no padding.
		_medikitNumText.setText(String.valueOf(Profile.bloodBoxNum));
	}

	public void grenadeNumRefresh()
	{
		_grenadeNumText.setText(String.valueOf(Profile.grenadeNum));
	}

	public void totalBulletRefresh()
	{
		_totalBulletNumText.setText(numberFormat(99, 100));
	}

	public void currentBulletRefresh()
	{
		_currentBulletNumText.setText(numberFormat(99, 10));
	}

	/**
	 * Clip sizes above 100 get three digits and all others two, e.g. 7 left in a 30-round clip
	 * shows "07"; a count too wide for its width shows as empty.
	 */
	public void refreshCurrentClipBullet(Gun gun)
	{
		if (gun.clipBullets > 100)
		{
			_currentBulletNumText.setText(numberFormat(gun.currentClipBullets, 100));
		}
		else if (gun.clipBullets > 10)
		{
			_currentBulletNumText.setText(numberFormat(gun.currentClipBullets, 10));
		}
		else
		{
			_currentBulletNumText.setText(numberFormat(gun.currentClipBullets, 10));
		}
	}

	public void refreshCurrentBullet(Gun gun)
	{
		// Reserve bullets always use three digits, e.g. 45 becomes "045".
		_totalBulletNumText.setText(numberFormat(gun.currentBullets, 100));
	}

	private void registeClick()
	{
		// Pausing resumes the gun node's game node, resets shooting, switches the menu, sets the
		// tutorial UI flag and blocks touches on this bar.
		pauseBtn.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				GameMenu.getInstance().gunNode.gameNode.resume();

				SoundManager.play(400);

				GameMenu.getInstance().gameMenuChange(3, 3);

				GameMenu.getInstance().gunNode.resetIsShoot();

				gameNode.setTouchable(false);

				// pause flag
				TutorialManager.isInUI = true;
				TutorialManager.getInstance().finishHint(124);
			}
		});

		_medikitBg.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				if (canClickMedi)
				{
					SoundManager.play(400);

					// With no medikits outside the tutorial, the bar stops taking touches and
					// switches to menu (2, 1) instead of healing; inside the tutorial the click
					// only plays the sound.
					if (Profile.bloodBoxNum == 0)
					{
						if (!Profile.isTutorial)
						{
							SoundManager.play(400);

							GameMenu.getInstance().gunNode.resetIsShoot();

							gameNode.setTouchable(false);

							GameMenu.getInstance().gameMenuChange(2, 1);
						}
					}
					else
					{
						// A medikit is used only below full health, and it sets health to exactly
						// 100, not +100; hint 123 is finished even when health is already full.
						if (Profile.currentBlood < 100)
						{
							SoundManager.play(101);

							Profile.bloodBoxNum--;

							medikitNumRefresh();

							Profile.currentBlood = 100;

							updateHP();
						}

						TutorialManager.getInstance().finishHint(123);
					}
				}
			}
		});

		_grenadeBg.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				if (canClickGrenade)
				{
					SoundManager.play(400);

					// Same empty-stock path as the medikit, but to menu (2, 1)'s sibling (2, 2).
					if (Profile.grenadeNum == 0)
					{
						if (!Profile.isTutorial)
						{
							SoundManager.play(400);
							GameMenu.getInstance().gunNode.resetIsShoot();

							gameNode.setTouchable(false);

							GameMenu.getInstance().gameMenuChange(2, 2);
						}
					}
					else
					{
						// The grenade is spent and the grenade screen shown only while
						// canUseGrenade is true; it is then cleared, so later clicks do nothing
						// until other code sets it again.
						if (canUseGrenade)
						{
							Profile.grenadeNum--;

							grenadeNumRefresh();

							App.instance.grenadeScreen.show();

							canUseGrenade = false;

							TutorialManager.getInstance().finishHint(122);
						}
					}
				}
			}
		});

		_bulletBg.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				if (canClickBuyBullet)
				{
					SoundManager.play(400);

					buyBullet();

					TutorialManager.getInstance().finishHint(118);
				}
			}
		});

		// Only the three item buttons are set to multi-touch; the pause button is not.
		_medikitBg.setMulTouch(true);
		_grenadeBg.setMulTouch(true);
		_bulletBg.setMulTouch(true);
	}

	private void buyBullet()
	{
		// Buying is allowed only while reserve plus clip is under 999; at 999 or more the click
		// does nothing beyond the sound and hint.
		if (GunDatas.currentGun.currentBullets + GunDatas.currentGun.currentClipBullets < 999)
		{
			GameMenuBuyBulletEffect _buyBulletEffect = BuyBulletEffectPool.getInstance().getFreeElement();

			SoundManager.play(102);

			// The gun's flag picks the currency: gold calls the not-enough dialog with 1, cash
			// with 0; on too little money the method returns before any bullets or money change.
			if (GunDatas.currentGun.isBuyBulletsCostGold)
			{
				if (Profile.gold < GunDatas.currentGun.buyBulletsCost)
				{
					// gold is not enough
					App.dialog.gameMoneyNotEnoughDialog.show(1,
							GunDatas.currentGun.buyBulletsCost);

					return;
				}
				else
				{
					// The effect text shows the cost with a "g" or "c" suffix, e.g. "-50g".
					_buyBulletEffect.setText("-" + GunDatas.currentGun.buyBulletsCost + "g");
					Profile.updateBuyBulletGold(-GunDatas.currentGun.buyBulletsCost);
				}
			}
			else
			{
				if (Profile.cash < GunDatas.currentGun.buyBulletsCost)
				{
					// cash is not enough
					App.dialog.gameMoneyNotEnoughDialog.show(0,
							GunDatas.currentGun.buyBulletsCost);

					return;
				}
				else
				{
					_buyBulletEffect.setText("-" + GunDatas.currentGun.buyBulletsCost + "c");
					Profile.updateBuyBulletCash(-GunDatas.currentGun.buyBulletsCost);
				}
			}

			// refresh current gun's bullets
			GunDatas.currentGun.currentBullets = GunDatas.currentGun.currentBullets
					+ GunDatas.currentGun.buyBulletsNum;

			// Caps the total at 999 after the purchase: reserve 950, clip 30 and 60 bought gives
			// 1010, then 999 - 30 = 969.
			if (GunDatas.currentGun.currentBullets + GunDatas.currentGun.currentClipBullets > 999)
			{
				GunDatas.currentGun.currentBullets = 999 - GunDatas.currentGun.currentClipBullets;
			}

			GameMenu.getInstance().topbarNode.refreshCurrentBullet(GunDatas.currentGun);

			gameNode.addChild(_buyBulletEffect.costCash);

			// The cost text rises in two steps of 10 from y 340 through 370 to 410 at x 700, while
			// the color keeps white and fades alpha from 1 to 0 over the last step.
			Animation.getInstance().executeMove(_buyBulletEffect.costCash, new int[]
			{ 10, 10 }, new float[]
			{ 700f, 340f, 700f, 370f, 700f, 410f });

			Animation.getInstance().executeColor(_buyBulletEffect.costCash, new int[]
			{ 10, 10 }, new float[][]
			{
			{ 1f, 1f, 1f, 1f },
			{ 1f, 1f, 1f, 1f },
			{ 1f, 1f, 1f, 0f } });

			// When the animation ends the effect goes back to the pool and its text leaves the
			// node, so each purchase reuses pooled effects.
			_buyBulletEffect.costCash.whenAnimationEnd(new AnimationEndListener()
			{

				@Override
				public void onAnimationEnd()
				{
					BuyBulletEffectPool.getInstance().free(_buyBulletEffect);

					_buyBulletEffect.costCash.removeSelf();
				}
			});
		}
	}

	public boolean getIsStartReload()
	{
		return _isStartReload;
	}

	private void registeUpdate()
	{

	}

	/**
	 * Index i holds i leading zeros.
	 */
	public static String[] zeroNumString =
	{ "", "0", "00" };

	// pads number with leading zeros; empty when it is too large for unit
	private String numberFormat(int number, int unit)
	{
		// Widths are set by unit: unit 10 gives two digits and unit 100 three. Examples: (99, 100)
		// gives "099", (99, 10) gives "99", (5, 10) gives "05", (5, 100) gives "005", and (1000,
		// 100) gives "".
		if (number >= unit * 10)
			return "";

		if (number >= unit)
		{
			return zeroNumString[0] + number;
		}
		else if (number >= unit / 10)
		{
			return zeroNumString[1] + number;
		}
		else if (number >= unit / 100)
		{
			// With unit 10, unit / 100 is 0 in integer math, so 0 reaches here and returns "00"
			// alone rather than "000".
			if (number == 0)
			{
				return zeroNumString[2];
			}
			else
			{
				return zeroNumString[2] + number;
			}
		}
		else if (number == 0)
		{
			return zeroNumString[2] + number;
		}
		return "";
	}

	public void updateHP()
	{
		// Health is out of 100 and armor out of armorLevel * 10 + 50, e.g. level 2 gives 70, so 35
		// armor is 0.5.
		float _currentBlood = Profile.currentBlood * 1f / 100f;
		float _currentArmor = Profile.Armor.currentBlood * 1f / (Profile.Armor.armorLevel * 10 + 50);

		// Both fractions are clamped to 0..1 before being passed to setPart as each bar's
		// horizontal extent.
		if (_currentBlood > 1f)
		{
			_currentBlood = 1f;
		}
		else if (_currentBlood < 0f)
		{
			_currentBlood = 0f;
		}

		if (_currentArmor > 1f)
		{
			_currentArmor = 1f;
		}
		else if (_currentArmor < 0f)
		{
			_currentArmor = 0f;
		}

		_firstBloodBar.setPart(0f, 0f, _currentBlood, 1f);
		_secondBloodBar.setPart(0f, 0f, _currentArmor, 1f);
	}

	public void updateBossHP(AbsEnemy boss)
	{
		// A boss with no positive original HP is given 1 so the division below cannot be by zero;
		// this writes to the boss object itself.
		if (boss.origanlHp <= 0)
		{
			boss.origanlHp = 1;
		}

		// E.g. 250 of 1000 HP gives 0.25, clamped to 0..1 like the player bars.
		float _currentBossHP = boss.hp * 1f / boss.origanlHp;

		if (_currentBossHP > 1f)
		{
			_currentBossHP = 1f;
		}
		else if (_currentBossHP < 0f)
		{
			_currentBossHP = 0f;
		}

		_bossHpBar.setPart(0f, 0f, _currentBossHP, 1f);
	}

	public void setBossHpVisible(boolean tag)
	{
		_bossHp.setVisible(tag);
		_bossHpBar.setVisible(tag);
		_bossHpBarBg.setVisible(tag);
	}

	public boolean _overHeatNumFlag = true;

	/**
	 * Clamps num to 0..100 and logs when it is out of range.
	 */
	public void updateOverHeat(int num)
	{
		// over 100
		if (num > 100)
		{
			num = 100;

			System.err.println("overheat > 100");
		}

		if (num < 0)
		{
			num = 0;

			System.err.println("overheat < 100");
		}

		// Below 50 uses the normal bar texture, 50 to 74 the "_y" one, and 75 or more the "_r"
		// one.
		if (num < 50)
		{
			_overHeatBar.setTextureRegion(ResourcesManager.getInstance().getRegion("cooldownbar"));
		}
		else if (num < 75)
		{
			_overHeatBar.setTextureRegion(ResourcesManager.getInstance().getRegion("cooldownbar_y"));
		}
		else
		{
			_overHeatBar.setTextureRegion(ResourcesManager.getInstance().getRegion("cooldownbar_r"));
		}

		// The part begins at (100 - num) / 100 and runs to 1, e.g. num 30 uses 0.7 to 1, so the
		// shown span grows with num.
		_overHeatBar.setPart((100 - num) * 1f / 100f, 0f, 1f, 1f);
	}

	/**
	 * Expects at most five props, one per slot; each prop key is mapped through bonusMenuMap to a
	 * region name, and any slots past the list are hidden again.
	 */
	public void initProps(String[] props)
	{
		int length = props.length;
		int i;
		for (i = 0; i < length; i++)
		{
			_propsSprite[i].setVisible(true);
			_propsSprite[i].setTextureRegion(ResourcesManager.getInstance().getRegion(
					StartMenuBonusInfo.bonusMenuMap.get(props[i])));
		}
		for (i = length; i < 5; i++)
		{
			_propsSprite[i].setVisible(false);
		}
	}

	public void updateOutline()
	{
		_gunPic.setTextureRegion(GunDatas.currentGun.outline);
	}

	/**
	 * dismissAll runs first, so only the chosen mode's widgets show: 0 the clock and time text, 1
	 * the zombie head and count, 2 the boss bar; any other mode shows none of them.
	 */
	public void check(int mode)
	{
		dismissAll();

		// The daily bonus badge shows only while remainBonus is positive, and setDailyBonusText
		// can still hide it.
		if (Profile.remainBonus <= 0)
		{
			dailyBonusInfo.setVisible(false);
		}
		else
		{
			dailyBonusInfo.setVisible(true);
			setDailyBonusText();
		}

		switch (mode)
		{
		case 0:
			clock.setVisible(true);
			timeSprite.setVisible(true);
			break;
		case 1:
			remainZombieText.setVisible(true);
			zombieHead.setVisible(true);
			break;
		case 2:
			_bossHp.setVisible(true);
			_bossHpBar.setVisible(true);
			_bossHpBarBg.setVisible(true);
			break;
		default:
			break;
		}
	}

	public void dismissAll()
	{
		_bossHp.setVisible(false);
		_bossHpBar.setVisible(false);
		_bossHpBarBg.setVisible(false);

		clock.setVisible(false);
		timeSprite.setVisible(false);
		dailyBonusInfo.setVisible(false);

		zombieHead.setVisible(false);
		remainZombieText.setVisible(false);
	}

	public void setDailyBonusText()
	{
		// Days 1 to 5 each pick a badge texture; any other day hides the badge.
		switch (Profile.daysCounter)
		{
		case 1:
			dailyBonusInfo.setTextureRegion(ResourcesManager.getInstance().getRegion("cashMul2"));
			break;
		case 2:
			dailyBonusInfo.setTextureRegion(ResourcesManager.getInstance().getRegion("expMul2"));
			break;
		case 3:
			dailyBonusInfo.setTextureRegion(ResourcesManager.getInstance().getRegion("cashMul3"));
			break;
		case 4:
			dailyBonusInfo.setTextureRegion(ResourcesManager.getInstance().getRegion("expMul3"));
			break;
		case 5:
			dailyBonusInfo.setTextureRegion(ResourcesManager.getInstance().getRegion("cashExpMul4"));
			break;
		default:
			dailyBonusInfo.setVisible(false);
			break;
		}

		// Re-anchors the badge by its bottom-left corner after the texture change, so the corner
		// stays at (17, 389) whatever the new region's size.
		dailyBonusInfo.moveBLTo(17f, 389f);
	}
}
