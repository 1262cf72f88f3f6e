/*
 * Builds and runs the pre-game loadout panel: a play button, five bonus slots, two equipped-weapon
 * slots, medkit and grenade counters with buy buttons, an armor upgrade and repair section, and a
 * free-gold picture that keeps spawning stars. Construction creates every sprite, attaches it
 * under gameNode, positions it, registers press and per-frame handlers, then click handlers, and
 * finally reads the equipped guns from GunDatas. The buy-type clicks only compare Profile.gold or
 * Profile.cash with a price and open a confirm or no-money dialog. The public methods buyBloodBag,
 * buyGrenade, unLockBox, updateArmor, startMendArmor and coolDown are what change Profile, save
 * through DBHelper and refresh the view. Armor repair is animated by an update handler over 20
 * frames, driven by fields that startMendArmor and updateArmor set. reload() re-fetches every
 * texture region and re-applies the layout.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.Gun;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.menu.item.Loading;
import com.solbelor.gunzombie.music.MusicManager;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.pool.Star2Pool;
import com.solbelor.gunzombie.pool.StarPool;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;
import com.solbelor.util.BuildUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The figures shown and changed here (gold, cash, medkit, grenade and bonus counts, armor level
 * and points) live in Profile's static fields. The gun slots come from GunDatas, and other screens
 * are reached through App.menu, App.dialog and App.game.
 */
public class StartMenuChooseBonusNode
{

    /**
     * Objects
     */
    private BonusBox[] _bonusBox = new BonusBox[5];

    /**
     * Mirrors GunDatas.gunsEquipped[0], set in init and refreshGun. It may be null when that slot
     * is empty, so every use checks for null first.
     */
    public Gun gun1;
    public Gun gun2;

    /**
     * Equals the length of _bonusBox. reset() loops with this constant while the other loops use
     * _bonusBox.length or a literal 5, so all three must change together.
     */
    public static final int BONOUS_BOX_NUM = 5;

    /**
     * Private variants
     */
    private GameNode2D _freeGoldNode;
    private Sprite2D _freeGoldPic;
    private Sprite2D _freeGoldText;

    /**
     * Parent of every armor widget, so showArmorNode and dismissArmorNode hide or show the whole
     * section with one setVisible call.
     */
    private GameNode2D _armorNode;
    private Sprite2D _armorPicture;
    private Sprite2D _gun1Mend;
    private Sprite2D _gun2Mend;
    private Sprite2D _mendArmorTip;

    private Sprite2D _addMedikitBtn;
    private TextSprite _medikitNumText;
    private Sprite2D _medikitPicture;
    private Sprite2D _addGrenadeBtn;
    private TextSprite _grenadeNumText;
    private Sprite2D _grenadePicture;
    private Sprite2D _updateArmorBtn;
    /**
     * Shows the maximum armor as "50+" followed by level*10, while _armorMendNumText shows current
     * points as a whole percentage of that maximum.
     */
    private TextSprite _armorBaseNumText;
    private Sprite2D _mendArmorBtn;
    private TextSprite _armorMendNumText;

    private Sprite2D _chooseNodeBg;
    private Sprite2D _playBtn;
    private Sprite2D _equippedText;

    private Sprite2D[] _weapon = new Sprite2D[2];
    private Sprite2D[] _changeWeaponBtn = new Sprite2D[2];

    /**
     * Centre points used by the bonus drop animation. Each is 30 to the right of and 30 below the
     * box's top-left corner set in moveElement; for example, box 0 at (16, 418) gives (46, 388).
     */
    private int[][] _boxLocation = { { 46, 388 }, { 113, 388 }, { 180, 388 },
            { 246, 388 }, { 312, 388 } };

    /**
     * True while the 20-frame armor refill runs. Both the upgrade and mend clicks are ignored
     * while it is set.
     */
    private boolean _startMendArmor = false;
    /**
     * Points added per frame during a refill. The refill works out each frame's value from
     * _beforeAddBlood rather than adding to the previous frame.
     */
    private float _perAddBlood;
    /**
     * Armor points at the moment the refill started.
     */
    private int _beforeAddBlood;
    /**
     * Frames done in the current refill, from 0 to 19. It is reset to 0 when it reaches 20.
     */
    private int _addBloodCounter;

    /**
     * Used together with _starCount and _starLocation by the free-gold update handler to drop a
     * star at a random one of six spots.
     */
    private Random _random = new Random();
    private int _starCount = 0;
    /**
     * Offsets measured from the free-gold picture's top-left (377, 196): x is added and y is
     * subtracted when a star is placed.
     */
    private int[][] _starLocation = { { 13, 36 }, { 60, 43 }, { 63, 9 },
            { 86, 6 }, { 84, 31 }, { 114, 43 } };

    /**
     * Stays -1 until a change-weapon button is used, then 0 or 1. refreshGun uses it to decide
     * which slot receives GunDatas.currentGun.
     */
    public int gunIndex = -1;

    /**
     * Must containers
     */
    public GameNode2D gameNode = new GameNode2D();

    /**
     * methods
     */
    public StartMenuChooseBonusNode(GameNode2D fatherNode)
    {
        // The panel is attached to the parent before anything else. The two star pools are built
        // before init because setBonus and armorPictureRefresh(true) take stars from them.
        fatherNode.addChild(gameNode);
        _starSpritePool = new StarPool(10);
        _freeGoldStarPool = new Star2Pool(15);
        init();
    }

    /**
     * The order matters: sprites must exist before they are attached, positioned and given
     * listeners. The guns are read last so refreshGun can put their textures on the weapon
     * sprites. gunIndex is still -1 here, so refreshGun leaves GunDatas.gunsEquipped untouched.
     */
    private void init()
    {
        createElement();
        addElement();
        moveElement();
        registeElement();
        registeClick();
        gun1 = GunDatas.gunsEquipped[0];
        gun2 = GunDatas.gunsEquipped[1];
        refreshGun();
    }

    /**
     * moveElement must follow reloadElement because reloadElement replaces the four number texts
     * with new sprites that have no position yet.
     */
    public void reload()
    {
        reloadElement();
        moveElement();
    }

    private void createElement()
    {
        // background
        _chooseNodeBg = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("ready_black_bg"));
        _chooseNodeBg.scaleSelf(100);

        // PlayBtn
        _playBtn = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "startMenuPlayBtn"));

        // ChooseBonous
        for (int i = 0; i < 5; i++)
        {
            // Each box reads Profile.bonusBoxNum here to choose between the locked and the
            // unlocked look.
            _bonusBox[i] = new BonusBox(i);
        }

        _equippedText = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuEquippedText"));

        // Weapon
        _weapon[0] = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "gun_ak"));

        // Both weapon sprites start with the same placeholder region. refreshGun swaps it for each
        // equipped gun's smallTexture, or hides the sprite when the slot is empty.
        _weapon[1] = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "gun_ak"));

        // ArmorNode
        _armorNode = new GameNode2D();

        // Both change buttons share the "Up" region. The press listeners in registeElement swap it
        // for the "Down" region and back.
        _changeWeaponBtn[0] = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuChangeBtnUp"));

        _changeWeaponBtn[1] = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuChangeBtnUp"));

        _gun1Mend = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "startMenuArmorMend"));

        _gun2Mend = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "startMenuArmorMend"));

        _addMedikitBtn = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuPlusBtnUp"));

        _addGrenadeBtn = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuPlusBtnUp"));

        _updateArmorBtn = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuUpdateArmorBtn"));

        _mendArmorBtn = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuMendArmorBtn"));

        _mendArmorTip = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuArmorMend"));

        _medikitPicture = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuBloodBag"));

        _grenadePicture = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuGrenade"));

        _armorPicture = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuArmor1"));

        // The armor picture gets its level-based region only when the rating is at least 5.
        // refresh() uses the same threshold to show or hide the whole armor section.
        if (Profile.currentRating >= 5)
        {
            armorPictureRefresh(false);
        }

        // The charset string has 12 characters, matching the 12 regions requested. Every text set
        // on these sprites uses only digits, '+' and '%'.
        _medikitNumText = new TextSprite(ResourcesManager.getInstance()
                .getMenuRegions("startMenuWriteNum", 12), "0123456789%+");

        _grenadeNumText = new TextSprite(ResourcesManager.getInstance()
                .getMenuRegions("startMenuWriteNum", 12), "0123456789%+");

        _armorBaseNumText = new TextSprite(ResourcesManager.getInstance()
                .getMenuRegions("startMenuWriteNum", 12), "0123456789%+");

        _armorMendNumText = new TextSprite(ResourcesManager.getInstance()
                .getMenuRegions("startMenuWriteNum", 12), "0123456789%+");

        _freeGoldNode = new GameNode2D();
        _freeGoldPic = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "freegoldpic"));
        _freeGoldText = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("free_gold_text"));
    }

    /**
     * Re-fetches regions for sprites that keep their identity. The weapon sprites and
     * _armorPicture are not re-fetched here; refreshGun and the armor-picture methods set their
     * regions.
     */
    private void reloadElement()
    {
        // background
        _chooseNodeBg.setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("ready_black_bg"));
        // PlayBtn
        _playBtn.setTextureRegion(ResourcesManager.getInstance().getMenuRegion(
                "startMenuPlayBtn"));

        // ChooseBonous
        for (int i = 0; i < 5; i++)
        {
            // Also resets the box's state and name from Profile.bonusBoxNum, so any equipped bonus
            // is dropped.
            _bonusBox[i].reload(i);
        }

        _equippedText.setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("startMenuEquippedText"));

        _changeWeaponBtn[0].setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("startMenuChangeBtnUp"));

        _changeWeaponBtn[1].setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("startMenuChangeBtnUp"));

        _addMedikitBtn.setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("startMenuPlusBtnUp"));

        _addGrenadeBtn.setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("startMenuPlusBtnUp"));

        _updateArmorBtn.setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("startMenuUpdateArmorBtn"));

        _mendArmorBtn.setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("startMenuMendArmorBtn"));

        _mendArmorTip.setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("startMenuArmorMend"));

        _medikitPicture.setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("startMenuBloodBag"));

        _grenadePicture.setTextureRegion(ResourcesManager.getInstance()
                .getMenuRegion("startMenuGrenade"));

        // The number texts are replaced by new objects, which take the old ones' places in the
        // node tree.
        _medikitNumText.removeSelf();
        _medikitNumText = new TextSprite(ResourcesManager.getInstance()
                .getMenuRegions("startMenuWriteNum", 12), "0123456789%+");
        gameNode.addChild(_medikitNumText);

        _grenadeNumText.removeSelf();
        _grenadeNumText = new TextSprite(ResourcesManager.getInstance()
                .getMenuRegions("startMenuWriteNum", 12), "0123456789%+");
        gameNode.addChild(_grenadeNumText);

        _armorBaseNumText.removeSelf();
        _armorBaseNumText = new TextSprite(ResourcesManager.getInstance()
                .getMenuRegions("startMenuWriteNum", 12), "0123456789%+");
        // The armor texts go back under _armorNode rather than gameNode, so they still hide and
        // show with the armor section.
        _armorNode.addChild(_armorBaseNumText);

        _armorMendNumText.removeSelf();
        _armorMendNumText = new TextSprite(ResourcesManager.getInstance()
                .getMenuRegions("startMenuWriteNum", 12), "0123456789%+");
        _armorNode.addChild(_armorMendNumText);

        if (!BuildUtil.isAmazonVersion())
        {
            gameNode.addChild(_freeGoldNode);
        }
        _freeGoldPic.setTextureRegion(ResourcesManager.getInstance()
                .getRegion("freegoldpic"));
    }

    /**
     * The armor widgets are placed under _armorNode, and the free-gold picture and text under
     * _freeGoldNode. This lets each group be shown or hidden as one unit.
     */
    private void addElement()
    {
        gameNode.addChild(_chooseNodeBg);
        gameNode.addChild(_playBtn);
        gameNode.addChild(_equippedText);
        gameNode.addChild(_weapon[0]);
        gameNode.addChild(_weapon[1]);

        gameNode.addChild(_changeWeaponBtn[0]);
        gameNode.addChild(_changeWeaponBtn[1]);

        gameNode.addChild(_gun1Mend);
        gameNode.addChild(_gun2Mend);

        gameNode.addChild(_addMedikitBtn);
        gameNode.addChild(_addGrenadeBtn);

        gameNode.addChild(_armorNode);
        _armorNode.addChild(_armorPicture);
        _armorNode.addChild(_updateArmorBtn);
        _armorNode.addChild(_mendArmorBtn);
        _armorNode.addChild(_mendArmorTip);

        _armorNode.addChild(_armorBaseNumText);
        _armorNode.addChild(_armorMendNumText);

        gameNode.addChild(_medikitPicture);
        gameNode.addChild(_grenadePicture);

        gameNode.addChild(_medikitNumText);
        gameNode.addChild(_grenadeNumText);

        // Each box contributes three sprites, added in three separate passes: the box frame, the
        // bonus icon, and the exit icon that flies off when a bonus is removed.
        for (int i = 0; i < 5; i++)
        {
            gameNode.addChild(_bonusBox[i].sprite);
        }

        for (int i = 0; i < 5; i++)
        {
            gameNode.addChild(_bonusBox[i].bonusSprite);
        }

        for (int i = 0; i < 5; i++)
        {
            gameNode.addChild(_bonusBox[i].exitSprite);
        }

        if (!BuildUtil.isAmazonVersion())
        {
            gameNode.addChild(_freeGoldNode);
        }
        // The free-gold children are attached to their node even when the node itself is not added
        // to gameNode.
        _freeGoldNode.addChild(_freeGoldPic);
        _freeGoldNode.addChild(_freeGoldText);
    }

    /**
     * Runs both at construction and on every reload. Box top-left x values step by about 66
     * pixels, matching the centre offsets kept in _boxLocation.
     */
    private void moveElement()
    {
        _chooseNodeBg.moveTLTo(-50, 600);
        _playBtn.moveTLTo(367, 477);

        _bonusBox[0].sprite.moveTLTo(16, 418);
        _bonusBox[1].sprite.moveTLTo(83, 418);
        _bonusBox[2].sprite.moveTLTo(150, 418);
        _bonusBox[3].sprite.moveTLTo(216, 418);
        _bonusBox[4].sprite.moveTLTo(282, 418);
        _equippedText.moveTLTo(723, 415);

        _weapon[0].moveTo(130, 304);

        _weapon[1].moveTo(380, 304);

        _weapon[0].flipXSelf();
        _weapon[1].flipXSelf();

        _changeWeaponBtn[0].moveTLTo(62, 262);
        _changeWeaponBtn[1].moveTLTo(310, 262);

        _gun1Mend.moveTLTo(160, 300);
        _gun2Mend.moveTLTo(410, 300);

        _addMedikitBtn.moveTLTo(506, 262);
        _addGrenadeBtn.moveTLTo(608, 262);

        _updateArmorBtn.moveTLTo(720, 262);
        _mendArmorBtn.moveTLTo(720, 181);
        _mendArmorTip.moveTLTo(792, 305);

        _medikitPicture.moveTLTo(507, 333);
        _grenadePicture.moveTLTo(621, 336);
        _armorPicture.moveTo(770, 318);

        _medikitNumText.moveTo(529, 245);
        _grenadeNumText.moveTo(631, 245);
        _armorBaseNumText.moveTo(728, 245);
        _armorMendNumText.moveTo(731, 164);

        // This position matches the 377 and 196 base values the star spawner adds to
        // _starLocation.
        _freeGoldPic.moveTLTo(377, 196);
        _freeGoldText.moveTLTo(355, 153);
    }

    /**
     * Registers press feedback for the change and plus buttons, plus two per-frame handlers: one
     * for the armor refill and one for the free-gold stars.
     */
    private void registeElement()
    {
        // Down shows the pressed region and up restores the normal one. Clicks are handled
        // separately in registeClick.
        _changeWeaponBtn[0].registeDownListener(new FDownListener()
        {
            public void onDown(float x, float y)
            {
                _changeWeaponBtn[0]
                        .setTextureRegion(ResourcesManager.getInstance()
                                .getMenuRegion("startMenuChangeBtnDown"));
            }
        });

        _changeWeaponBtn[0].registeUpListener(new FUpListener()
        {
            public void onUp(float x, float y)
            {
                _changeWeaponBtn[0].setTextureRegion(ResourcesManager
                        .getInstance().getMenuRegion("startMenuChangeBtnUp"));
            }
        });

        _changeWeaponBtn[1].registeDownListener(new FDownListener()
        {
            public void onDown(float x, float y)
            {
                _changeWeaponBtn[1]
                        .setTextureRegion(ResourcesManager.getInstance()
                                .getMenuRegion("startMenuChangeBtnDown"));
            }
        });

        _changeWeaponBtn[1].registeUpListener(new FUpListener()
        {
            public void onUp(float x, float y)
            {
                _changeWeaponBtn[1].setTextureRegion(ResourcesManager
                        .getInstance().getMenuRegion("startMenuChangeBtnUp"));
            }
        });

        _addMedikitBtn.registeDownListener(new FDownListener()
        {
            public void onDown(float x, float y)
            {
                _addMedikitBtn.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("startMenuPlusBtnDown"));
            }
        });

        _addMedikitBtn.registeUpListener(new FUpListener()
        {
            public void onUp(float x, float y)
            {
                _addMedikitBtn.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("startMenuPlusBtnUp"));
            }
        });

        _addGrenadeBtn.registeDownListener(new FDownListener()
        {
            public void onDown(float x, float y)
            {
                _addGrenadeBtn.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("startMenuPlusBtnDown"));
            }
        });

        _addGrenadeBtn.registeUpListener(new FUpListener()
        {
            public void onUp(float x, float y)
            {
                _addGrenadeBtn.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("startMenuPlusBtnUp"));
            }
        });

        // Each frame during a refill, mendArmor sets the points for step counter+1, then the
        // counter advances. On the 20th frame the flag clears, the profile is saved once, and the
        // armor picture is chosen from the final ratio.
        gameNode.registeUpdate(new IUpdateHandler()
        {
            public void onUpdate()
            {
                if (_startMendArmor)
                {
                    mendArmor();
                    _addBloodCounter++;
                    if (_addBloodCounter == 20)
                    {
                        _addBloodCounter = 0;
                        _startMendArmor = false;
                        DBHelper.updateProfileData();
                        showArmorPic();

                    }
                }
            }
        });

        // _starCount counts 0 to 7 and a star spawns on the update where it reaches 7, so one star
        // appears every 8 updates. For example, random index 2 places it at (63+377, 196-9) =
        // (440, 187).
        _freeGoldPic.registeUpdate(new IUpdateHandler()
        {
            public void onUpdate()
            {
                if (_starCount == 7)
                {
                    _starCount = 0;
                    int index = _random.nextInt(6);
                    StartMenuFreeGoldStar star = (StartMenuFreeGoldStar) _freeGoldStarPool
                            .getFreeElement();

                    // The star sprite is attached to the panel before initInfo receives its
                    // position and the pool it belongs to.
                    gameNode.addChild(star.starSprite);

                    star.initInfo(_starLocation[index][0] + 377,
                            196 - _starLocation[index][1], _freeGoldStarPool);

                }
                else
                {
                    _starCount++;
                }
            }
        });

    }

    private void registeClick()
    {
        _addMedikitBtn.registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                SoundManager.play(400);
                // Only the first entry of MEDKIT_PRICE is used. Gold is only compared here;
                // buyBloodBag does the deduction.
                if (Profile.gold >= Constant.MEDKIT_PRICE[0])
                {
                    App.dialog.confirmBuyDialog.show(7, 101,
                            Constant.MEDKIT_PRICE[0], -1);
                }
                else
                {
                    App.dialog.readyMenuNoMoneyDilaog.show(1,
                            Constant.MEDKIT_PRICE[0]);
                }
            }
        });

        _addGrenadeBtn.registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                SoundManager.play(400);
                // Same flow as the medkit button, priced from GRENADE_PRICE[0], with buyGrenade
                // doing the deduction.
                if (Profile.gold >= Constant.GRENADE_PRICE[0])
                {
                    App.dialog.confirmBuyDialog.show(8, 101,
                            Constant.GRENADE_PRICE[0], -1);
                }
                else
                {
                    App.dialog.readyMenuNoMoneyDilaog.show(1,
                            Constant.GRENADE_PRICE[0]);
                }
            }
        });

        _updateArmorBtn.registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                SoundManager.play(400);
                if (!_startMendArmor)
                {
                    // Level 25 is the cap, and the price is indexed by the current level.
                    // Constant.updateArmor must therefore have entries for levels 0 to 24.
                    if (Profile.Armor.armorLevel < 25)
                    {
                        if (Profile.gold >= Constant.updateArmor[Profile.Armor.armorLevel])
                        {
                            App.dialog.confirmBuyDialog
                                    .show(5, 101,
                                            Constant.updateArmor[Profile.Armor.armorLevel],
                                            -1);
                        }
                        else
                        {
                            App.dialog.readyMenuNoMoneyDilaog
                                    .show(1,
                                            Constant.updateArmor[Profile.Armor.armorLevel]);
                        }
                    }
                    else
                    {
                        App.dialog.commonDialog.show(GameActivity.INSTANCE
                                .getString(R.string.armor_max_level));
                    }

                }
            }
        });

        _mendArmorBtn.registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                SoundManager.play(400);
                // num is the number of missing armor points: maximum (level*10 + 50) minus
                // current. For example, level 3 with 60 points gives 80 - 60 = 20 points at 25
                // cash each, 500 in total. With nothing missing the click does nothing.
                int num = Profile.Armor.armorLevel * 10 + 50
                        - Profile.Armor.currentBlood;
                if (!_startMendArmor && num != 0)
                {
                    if ((num * 25) <= Profile.cash)
                    {
                        // The point count num goes in the last argument, and startMendArmor takes
                        // the same count and charges the same 25 per point.
                        App.dialog.confirmBuyDialog
                                .show(13, 100, num * 25, num);
                    }
                    else
                    {
                        App.dialog.readyMenuNoMoneyDilaog
                                .show(0, num * 25);
                    }
                }
            }
        });

        _playBtn.registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                SoundManager.play(400);
                // At least one gun must be equipped. Otherwise a message shows and the menus stay
                // as they are.
                if (GunDatas.getEquippedGunNum() > 0)
                {
                    // Hides both menu layers and shows the game node before the level is chosen
                    // and started. setBonusInfo then uses up one of each equipped bonus and hands
                    // their names to the game top bar.
                    App.menu.menuNode.setVisible(false);
                    App.menu.startMenu.gameNode.setVisible(false);
                    Loading.getInstance().showDark();
                    App.game.gameNode.setVisible(true);
                    App.game.levelManager.choosLevel();
                    App.game.levelManager.start();
                    setBonusInfo();
                    if (Profile.isTutorial)
                    {
                        TutorialManager.getInstance().startGame();
                    }
                    MusicManager.pause();
                    GameData.gameState = 4;
                }
                else
                {
                    App.dialog.commonDialog.show(GameActivity.INSTANCE
                            .getString(R.string.no_gun), 1);
                }
            }
        });

        _changeWeaponBtn[0].registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                SoundManager.play(400);
                // An empty slot leaves GunDatas.currentGun unchanged. A filled slot makes its gun
                // current before the weapon menu opens.
                if (gun1 != null)
                {
                    GunDatas.currentGun = gun1;
                }
                changeGun1();
            }
        });

        _gun1Mend.registeClickListener(new FClickListener()
        {

            @Override
            public void onClick(float x, float y)
            {

            }
        });

        _weapon[0].registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                SoundManager.play(400);
                // The tap only acts while the repair mark is visible, which checkGunMend allows
                // only at overheat 50 or more. The cost is cooldownCost times overheat; for
                // example, 3 * 60 = 180 cash.
                if (gun1 != null && _gun1Mend.isVisible())
                {
                    int num = gun1.cooldownCost * gun1.overheat;
                    if (num > 0)
                    {
                        if (num <= Profile.cash)
                        {
                            // The last argument 1 names the slot. coolDown treats 1 as gun1 and
                            // any other value as gun2.
                            App.dialog.confirmBuyDialog.show(14, 100, num, 1);

                        }
                        else
                        {
                            App.dialog.readyMenuNoMoneyDilaog
                                    .show(0, num);
                        }
                    }
                }

            }
        });

        _changeWeaponBtn[1].registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                SoundManager.play(400);
                if (gun2 != null)
                {
                    GunDatas.currentGun = gun2;
                }
                changeGun2();
            }
        });

        _gun2Mend.registeClickListener(new FClickListener()
        {

            @Override
            public void onClick(float x, float y)
            {

            }
        });

        _weapon[1].registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                SoundManager.play(400);
                if (gun2 != null && _gun2Mend.isVisible())
                {
                    int num = gun2.cooldownCost * gun2.overheat;
                    if (num > 0)
                    {
                        if (num <= Profile.cash)
                        {
                            App.dialog.confirmBuyDialog.show(14, 100, num, 2);
                        }
                        else
                        {
                            App.dialog.readyMenuNoMoneyDilaog
                                    .show(0, num);
                        }
                    }
                }
            }
        });

        _freeGoldPic.registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                SoundManager.play(400);
                GameActivity.INSTANCE.showOfferWall();
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("where", "ready_menu");
            }
        });
    }

    /**
     * Charges the whole cost in one step, sets overheat back to 0 and saves the gun data.
     * checkGunMend then removes the mark and the tint, and the shared top node is refreshed.
     */
    public void coolDown(int index)
    {
        Gun gun;
        if (index == 1)
        {
            gun = gun1;
        }
        else
        {
            gun = gun2;
        }
        if (gun != null)
        {
            SoundManager.play(4);
            int num = gun.cooldownCost * gun.overheat;
            Profile.updateCash(-num);
            gun.overheat = 0;
            DBHelper.updateGunDatas();
            checkGunMend();
            App.menu.startMenu.publicNode.refresh();
        }
    }

    /**
     * When the weapon menu has not been built yet, a loading screen shows while a new thread
     * builds its resources and adds it, then navigates. Otherwise it navigates at once. The
     * tutorial hook runs only on the already-built branch.
     */
    private void changeGun1()
    {
        if (App.menu.weaponAndStoreMenu.weaponMenu == null)
        {
            Loading.getInstance().show();
            new Thread()
            {
                public void run()
                {
                    ResourcesManager.getInstance().initWeaponMenu();
                    (App.menu.weaponAndStoreMenu).addWeaponMenu();
                    Loading.getInstance().dismiss();
                    gotoWeapon();
                    // gunIndex is set in both branches so a later refreshGun knows which slot the
                    // chosen gun belongs in.
                    gunIndex = 0;
                }
            }.start();
        }
        else
        {
            if (Profile.isTutorial)
            {
                TutorialManager.getInstance().clickEquipInWeapon();
            }
            gotoWeapon();
            gunIndex = 0;
        }
    }

    /**
     * Same as changeGun1 for the second slot, except that no tutorial hook is called.
     */
    private void changeGun2()
    {
        if (App.menu.weaponAndStoreMenu.weaponMenu == null)
        {
            Loading.getInstance().show();
            new Thread()
            {
                public void run()
                {
                    ResourcesManager.getInstance().initWeaponMenu();
                    (App.menu.weaponAndStoreMenu).addWeaponMenu();
                    Loading.getInstance().dismiss();
                    gotoWeapon();
                    gunIndex = 1;
                }
            }.start();
        }
        else
        {
            gotoWeapon();
            gunIndex = 1;
        }
    }

    /**
     * _starSpritePool supplies the bursts on bonus equip and armor tier-up, and _freeGoldStarPool
     * supplies the free-gold stars.
     */
    private StarPool _starSpritePool;
    private Star2Pool _freeGoldStarPool;

    /**
     * num is a count of armor points, charged at 25 cash each. The profile is saved before the
     * animation starts, and the per-frame increment spreads num over 20 frames; for example, 20
     * points gives 1.0 per frame.
     */
    public void startMendArmor(int num)
    {
        Profile.updateCash(-num * 25);

        DBHelper.updateProfileData();
        App.menu.startMenu.publicNode.refresh();
        _startMendArmor = true;
        _addBloodCounter = 0;
        _beforeAddBlood = Profile.Armor.currentBlood;
        _perAddBlood = 1.0f * num / 20;
    }

    /**
     * Opens the weapon view of the weapon-and-store menu, hides this start menu and refreshes that
     * menu's top bar.
     */
    public void gotoWeapon()
    {
        App.menu.weaponAndStoreMenu.showMenu(1, 0);
        App.menu.startMenu.gameNode.setVisible(false);
        App.menu.weaponAndStoreMenu.topBar.refresh();
    }

    /**
     * The price is read before armorLevel is incremented, so it matches what the upgrade click
     * showed. The level goes up before _perAddBlood is worked out, so the refill target is the new
     * maximum. For example, level 2 with 70 points becomes level 3 with a maximum of 80, giving
     * 10/20 = 0.5 per frame.
     */
    public void updateArmor()
    {
        _startMendArmor = true;
        _addBloodCounter = 0;
        Profile.updateGold(-Constant.updateArmor[Profile.Armor.armorLevel]);
        Profile.Armor.armorLevel++;
        DBHelper.updateProfileData();

        final TextSprite addBloodSprite;
        addBloodSprite = new TextSprite(ResourcesManager.getInstance()
                .getMenuRegions("startMenuWriteNum", 12), "0123456789%+");
        gameNode.addChild(addBloodSprite);
        addBloodSprite.setText("+" + 10);
        // A "+10" label slides 50 units up from (755, 294) to (755, 244). When it ends, the base
        // text is set again and the label removes itself.
        Animation.getInstance().executeMove(
                addBloodSprite,
                new int[] { 10 },
                new float[] { 1.0f * 755, 1.0f * 294, 1.0f * 755,
                        1.0f * 294 - 50 });

        addBloodSprite.whenAnimationEnd(new AnimationEndListener()
        {

            @Override
            public void onAnimationEnd()
            {
                setArmorBaseNumText(Profile.Armor.armorLevel * 10);
                addBloodSprite.removeSelf();
            }
        });
        _beforeAddBlood = Profile.Armor.currentBlood;
        _perAddBlood = (1.0f * (Profile.Armor.armorLevel * 10
                + 50 - Profile.Armor.currentBlood) / 20);
        refresh();
        armorPictureRefresh(true);
    }

    /**
     * The value is computed from the start point each frame, so float steps do not accumulate, and
     * the cast truncates. With 0.5 per frame from 70, frame 0 gives (int) 70.5 = 70 and frame 19
     * gives 80.
     */
    private void mendArmor()
    {
        Profile.Armor.currentBlood = (int) (_perAddBlood
                * (_addBloodCounter + 1) + _beforeAddBlood);
        float num = 1.0f
                * Profile.Armor.currentBlood
                / (Profile.Armor.armorLevel * 10 + 50);
        setArmorMendNumText(num);
    }

    /**
     * Sets all counters and armor texts from Profile, then chooses whether the armor section is
     * visible from the rating threshold of 5.
     */
    public void refresh()
    {
        setMekitNumText(String.valueOf(Profile.bloodBoxNum));
        setGrenadeNumText(String.valueOf(Profile.grenadeNum));
        setArmorMendNumText(1.0f
                * Profile.Armor.currentBlood
                / (Profile.Armor.armorLevel * 10 + 50));
        setArmorBaseNumText(Profile.Armor.armorLevel * 10);
        App.menu.startMenu.publicNode.refresh();

        if (Profile.currentRating >= 5)
        {
            showArmorNode();
        }
        else
        {
            dismissArmorNode();
        }
    }

    public void setMekitNumText(String aStr)
    {
        _medikitNumText.setText(aStr);
    }

    public void setGrenadeNumText(String aStr)
    {
        _grenadeNumText.setText(aStr);
    }

    /**
     * The parameter is the level bonus, not the total; for example, level 3 passes 30 and shows
     * "50+30".
     */
    public void setArmorBaseNumText(int aFloat)
    {
        _armorBaseNumText.setText("50+" + aFloat);
    }

    /**
     * Takes a ratio from 0 to 1 and truncates it, so 0.755 shows as "75%".
     */
    public void setArmorMendNumText(float aFloat)
    {
        _armorMendNumText.setText((int) (100 * aFloat) + "%");
    }

    /**
     * Slides the panel from (427, 240) to (427, 640). nodeShowAnimation uses the same path in
     * reverse.
     */
    public void nodeDismissAnimation()
    {
        Animation.getInstance().executeMove(
                this.gameNode,
                new int[] { 10 },
                new float[] { 427, 240, 427, 640 });
    }

    public void nodeShowAnimation()
    {
        // Start-menu touches stay off until the slide-in ends, and are restored along with the
        // bonus buttons in the end listener.
        App.menu.startMenu.setTouchable(false);
        Animation.getInstance().executeMove(
                this.gameNode,
                new int[] { 10 },
                new float[] { 427, 640, 427, 240 });
        this.gameNode.whenAnimationEnd(new AnimationEndListener()
        {

            @Override
            public void onAnimationEnd()
            {
                App.menu.startMenu.showBtn();
                App.menu.startMenu.setTouchable(true);
                App.menu.startMenu.publicNode.setBonusTouchable(true);
            }
        });
    }

    /**
     * One bonus slot: the box frame, the dropped-in bonus icon, and an exit icon that flies away
     * and fades after the bonus is removed.
     */
    public class BonusBox
    {
        public static final int STATE_LOCKED = 1;
        public static final int STATE_EQUIPPED = 2;
        public static final int STATE_UNEQUIPPED = 3;

        /**
         * Exit-icon motion: x moves a fixed 3 per frame, y speed starts at 0 and gains g = -1 per
         * frame, alpha drops by 0.04 per frame and the spin angle grows by 1. Only setBonus resets
         * speedY, alpha and w.
         */
        float alpha;

        float speedX = 3;
        float speedY = 0;
        float g = -1;
        float w = 10;

        public Sprite2D sprite = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("startMenuLockedBox"));
        public Sprite2D bonusSprite = new Sprite2D();
        public Sprite2D exitSprite = new Sprite2D();
        public int state;
        /**
         * Key of the equipped bonus, or null when none is equipped. checkTheBonous compares
         * against it.
         */
        public String name;
        private int _index;

        public BonusBox(int index)
        {
            bonusSprite.setVisible(false);
            exitSprite.setVisible(false);

            if (index < Profile.bonusBoxNum)
            {
                state = STATE_UNEQUIPPED;
                sprite.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("startMenuUnlockedBox"));
            }
            else
            {
                state = STATE_LOCKED;
            }
            name = null;
            _index = index;
            registeClick();
            registeUpdate();
        }

        /**
         * Reload puts every box back to no bonus, locked or unlocked as Profile.bonusBoxNum holds.
         */
        public void reload(int index)
        {
            sprite.setTextureRegion(ResourcesManager.getInstance()
                    .getMenuRegion(index < Profile.bonusBoxNum ? "startMenuUnlockedBox"
                            : "startMenuLockedBox"));
            bonusSprite.setVisible(false);
            state = index < Profile.bonusBoxNum ? STATE_UNEQUIPPED : STATE_LOCKED;
            name = null;
            _index = index;
        }

        private void registeUpdate()
        {
            // The handler runs every frame even while the icon is hidden. Alpha starts at 1 and
            // falls below zero after roughly 25 updates, at which point the icon is hidden.
            exitSprite.registeUpdate(new IUpdateHandler()
            {
                public void onUpdate()
                {
                    exitSprite.move(speedX, speedY);
                    speedY = speedY + g;
                    alpha = alpha - 0.04f;
                    w = w + 1;
                    if (alpha >= 0)
                    {
                        exitSprite.setRGBA(1, 1, 1, alpha);
                        exitSprite.rotate(w);
                    }
                    else
                    {
                        exitSprite.setVisible(false);
                    }
                }
            });
        }

        private void registeClick()
        {
            sprite.registeClickListener(new FClickListener()
            {
                public void onClick(float x, float y)
                {
                    SoundManager.play(400);
                    switch (state)
                    {
                        case STATE_LOCKED:
                            // The unlock price is indexed by Profile.bonusBoxNum - 1, so any
                            // locked box offers the next unlock. For example, with 2 boxes open
                            // the price is unlockBonusBox[1]. unLockBox applies the same index.
                            if (Profile.gold >= Constant.unlockBonusBox[Profile.bonusBoxNum - 1])
                            {
                                App.dialog.confirmBuyDialog
                                        .show(4, 101,
                                                Constant.unlockBonusBox[Profile.bonusBoxNum - 1],
                                                -1);
                            }
                            else
                            {
                                App.dialog.readyMenuNoMoneyDilaog
                                        .show(1,
                                                Constant.unlockBonusBox[Profile.bonusBoxNum - 1]);
                            }
                            break;
                        // Tapping an equipped box tells the shared node to release that bonus,
                        // then empties the slot. Tapping an empty unlocked box does nothing.
                        case STATE_EQUIPPED:
                            App.menu.startMenu.publicNode
                                    .setTheBonusUnequipped(name);
                            setUnequipped();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        /**
         * The icon region name is the bonus key followed by "3". The exit icon gets the same
         * region and has its motion reset, but stays hidden until setUnequipped.
         */
        public void setBonus(String bonusName)
        {
            bonusSprite.setVisible(true);
            bonusSprite.setTextureRegion(ResourcesManager.getInstance()
                    .getMenuRegion(bonusName + "3"));
            exitSprite.setVisible(false);

            exitSprite.setTextureRegion(ResourcesManager.getInstance()
                    .getMenuRegion(bonusName + "3"));
            exitSprite.setRGBA(1, 1, 1, 1);
            speedY = 0;
            alpha = 1;
            w = 10;

            state = STATE_EQUIPPED;
            name = bonusName;
            // The matching bonus button is disabled until the drop animation ends, when the
            // listener below enables it again.
            App.menu.startMenu.publicNode.disableTheBonusBtn(name);

            Animation.getInstance().executeRotate(
                    bonusSprite,
                    new int[] { 4, 2, 2, 2, 1 },
                    _boxLocation[_index][0],
                    _boxLocation[_index][1],
                    new float[] { 0f, 0f, 10f, 0f, -10f, 0f });

            Animation.getInstance().executeScale(bonusSprite, new int[] { 4 },
                    new float[] { 5f, 1f });

            // For box 0 the icon moves from (46, 208) to (46, 308), then to (46, 328), then lands
            // at (46, 388). Meanwhile it scales from 5 down to 1 and wobbles between +10 and -10
            // degrees.
            Animation.getInstance().executeMove(
                    bonusSprite,
                    new int[] { 2, 1, 1 },
                    new float[] { _boxLocation[_index][0],
                            _boxLocation[_index][1] - 180,
                            _boxLocation[_index][0],
                            _boxLocation[_index][1] - 80,
                            _boxLocation[_index][0],
                            _boxLocation[_index][1] - 60,
                            _boxLocation[_index][0], _boxLocation[_index][1] });

            bonusSprite.whenAnimationEnd(new AnimationEndListener()
            {
                public void onAnimationEnd()
                {
                    App.menu.startMenu.publicNode.enableTheBonusBtn(name);
                }
            });

            // Ten pooled stars are spread within the box frame's edges; each star is given the
            // pool it came from.
            StartMenuStarSprite[] starSprites = new StartMenuStarSprite[10];
            for (int i = 0; i < 10; i++)
            {
                starSprites[i] = _starSpritePool.getFreeElement();
                App.menu.startMenu.gameNode.addChild(starSprites[i].starSprite);
                starSprites[i].initInfo((int) sprite.left(),
                        (int) sprite.right(), (int) sprite.top(),
                        (int) sprite.bottom(), _starSpritePool);
            }

            // The exit icon waits at the box centre, so it flies off from there when the bonus is
            // removed.
            exitSprite.moveTo(_boxLocation[_index][0], _boxLocation[_index][1]);
        }

        /**
         * Showing the exit icon starts its flight through the update handler. A box that never
         * held a bonus has alpha at or below zero, so the handler hides it on its next update.
         */
        public void setUnequipped()
        {
            name = null;
            if (state == STATE_EQUIPPED)
            {

            }
            state = STATE_UNEQUIPPED;

            bonusSprite.setVisible(false);
            exitSprite.setVisible(true);
            sprite.setTextureRegion(ResourcesManager.getInstance()
                    .getMenuRegion("startMenuUnlockedBox"));
        }
    }

    /**
     * Returns the slot index holding that bonus key, or -1. name must not be null; empty slots
     * hold null and never match.
     */
    public int checkTheBonous(String name)
    {
        int length = _bonusBox.length;
        for (int i = 0; i < length; i++)
        {
            if (name.equals(_bonusBox[i].name))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans left to right. The first unequipped slot wins, and a locked slot reached first returns
     * -1. If all five slots are equipped it returns 5, so callers must not treat the result as an
     * index without checking it. For example, [equipped, unlocked, locked, ...] gives 1.
     */
    public int getFreeBox()
    {
        int length = _bonusBox.length;
        for (int i = 0; i < length; i++)
        {
            if (_bonusBox[i].state == BonusBox.STATE_UNEQUIPPED)
            {
                return i;
            }
            else if (_bonusBox[i].state == BonusBox.STATE_LOCKED)
            {
                return -1;
            }
        }
        return length;
    }

    /**
     * index must be from 0 to 4.
     */
    public void equipTheBonus(int index, String name)
    {
        _bonusBox[index].setBonus(name);
    }

    public void UnequipTheBonus(int index, String name)
    {
        _bonusBox[index].setUnequipped();
    }

    /**
     * Unlocks only the first locked slot. Since locked slots always follow unlocked ones, that
     * slot's index equals bonusBoxNum. The charge is read before the count goes up; for example,
     * bonusBoxNum 2 opens box 2, charges unlockBonusBox[1] and becomes 3. With no locked slot it
     * does nothing.
     */
    public void unLockBox()
    {
        int length = _bonusBox.length;
        for (int i = 0; i < length; i++)
        {
            if (_bonusBox[i].state == BonusBox.STATE_LOCKED)
            {
                _bonusBox[i].setUnequipped();
                Profile.updateGold(-Constant.unlockBonusBox[Profile.bonusBoxNum - 1]);
                Profile.bonusBoxNum++;
                DBHelper.updateProfileData();
                refresh();
                return;
            }
        }
    }

    /**
     * Adds one medkit and charges MEDKIT_PRICE[0] in gold, the same price the plus button checked.
     */
    public void buyBloodBag()
    {
        Profile.bloodBoxNum++;
        Profile.updateGold(-Constant.MEDKIT_PRICE[0]);
        DBHelper.updateProfileData();
        refresh();
    }

    public void buyGrenade()
    {
        Profile.grenadeNum++;
        Profile.updateGold(-Constant.GRENADE_PRICE[0]);
        DBHelper.updateProfileData();
        refresh();
    }

    /**
     * Two passes over the 7 bonus flags: the first counts the equipped bonuses to size the array,
     * the second fills it from BONUS_NAMES and uses up one of each. For example, flags 0 and 3
     * give two names and lower bonusNumInfo[0] and bonusNumInfo[3] by one.
     */
    private void setBonusInfo()
    {
        int num = 0;
        for (int i = 0; i < 7; i++)
        {
            if (Profile.bonusIsEquippedState[i])
            {
                num++;
            }
        }
        String[] names = new String[num];
        int index = 0;
        for (int i = 0; i < 7; i++)
        {
            if (Profile.bonusIsEquippedState[i])
            {
                names[index] = StartMenuBonusInfo.BONUS_NAMES[i];
                Profile.bonusNumInfo[i]--;
                DBHelper.updateProfileData();
                index++;
            }
        }
        GameMenu.getInstance().topbarNode.initProps(names);
    }

    /**
     * Only equipped slots are emptied, each launching its exit icon. Locked and empty slots keep
     * their state.
     */
    public void reset()
    {
        for (int i = 0; i < BONOUS_BOX_NUM; i++)
        {
            if (_bonusBox[i].state == BonusBox.STATE_EQUIPPED)
            {
                _bonusBox[i].setUnequipped();
            }
        }
    }

    public void showArmorNode()
    {
        _armorNode.setVisible(true);
        showArmorPic();
    }

    /**
     * Tier: levels 0 to 17 use level/3 + 1 (1 to 6), 18 to 21 use 7, and 22 and above use 8. Below
     * half the armor points the broken picture is used, and below 80% the repair tip shows. For
     * example, level 4 with 40 of 90 points gives 0.44: broken picture 2 with the tip shown.
     */
    public void showArmorPic()
    {
        int index;
        if (Profile.Armor.armorLevel < 18)
        {
            index = Profile.Armor.armorLevel / 3 + 1;
        }
        else if (Profile.Armor.armorLevel >= 18 && Profile.Armor.armorLevel < 22)
        {
            index = 7;
        }
        else
        {
            index = 8;
        }
        if (Profile.Armor.armorLevel <= 25)
        {
            float num = 1.0f
                    * Profile.Armor.currentBlood
                    / (Profile.Armor.armorLevel * 10 + 50);
            if (num >= 0.5f)
            {
                _armorPicture.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("startMenuArmor" + index));
            }
            else
            {
                _armorPicture.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("startMenuBroArmor" + index));
            }
            if (num < 0.8f)
            {
                _mendArmorTip.setVisible(true);
            }
            else
            {
                _mendArmorTip.setVisible(false);
            }
        }
    }

    /**
     * Uses the same tiers as showArmorPic but always the intact picture. A level is new when it is
     * the first of its tier (0, 3, 6, 9, 12, 15, 18 or 22). Fifteen stars burst only when the
     * caller passes true and the level is new; for example, an upgrade to 9 gives tier 4 with a
     * burst.
     */
    public void armorPictureRefresh(boolean aIsNew)
    {
        int index;
        boolean isNew = false;
        if (Profile.Armor.armorLevel < 18)
        {
            index = Profile.Armor.armorLevel / 3 + 1;
            if (Profile.Armor.armorLevel % 3 == 0)
            {
                isNew = true;
            }
        }
        else if (Profile.Armor.armorLevel >= 18 && Profile.Armor.armorLevel < 22)
        {
            index = 7;
            if (Profile.Armor.armorLevel == 18)
            {
                isNew = true;
            }
        }
        else
        {
            index = 8;
            if (Profile.Armor.armorLevel == 22)
            {
                isNew = true;
            }
        }
        if (Profile.Armor.armorLevel <= 25)
        {
            _armorPicture.setTextureRegion(ResourcesManager.getInstance()
                    .getMenuRegion("startMenuArmor" + index));
        }

        if (aIsNew && isNew)
        {
            StartMenuStarSprite[] starSprites = new StartMenuStarSprite[15];
            for (int i = 0; i < 15; i++)
            {
                starSprites[i] = _starSpritePool.getFreeElement();
                App.menu.startMenu.gameNode.addChild(starSprites[i].starSprite);
                starSprites[i].initInfo((int) _armorPicture.left(),
                        (int) _armorPicture.right(),
                        (int) _armorPicture.top(),
                        (int) _armorPicture.bottom(), _starSpritePool);
            }
        }
    }

    public void dismissArmorNode()
    {
        _armorNode.setVisible(false);
    }

    /**
     * The repair mark shows at overheat 50 or more. The weapon tint is white below 50, yellow from
     * 50 to 74 and red at 75 or above. An empty slot hides its mark and leaves its tint as it was.
     */
    public void checkGunMend()
    {
        if (gun1 != null)
        {
            if (gun1.overheat >= 50)
            {
                _gun1Mend.setVisible(true);
            }
            else
            {
                _gun1Mend.setVisible(false);
            }
            if (gun1.overheat < 50)
            {
                _weapon[0].setRGBA(1, 1, 1, 1);
            }
            else if (gun1.overheat < 75)
            {
                _weapon[0].setRGBA(1, 1, 0, 1);
            }
            else
            {
                _weapon[0].setRGBA(1, 0, 0, 1);
            }
        }
        else
        {
            _gun1Mend.setVisible(false);
        }

        if (gun2 != null)
        {
            if (gun2.overheat >= 50)
            {
                _gun2Mend.setVisible(true);
            }
            else
            {
                _gun2Mend.setVisible(false);
            }
            if (gun2.overheat < 50)
            {
                _weapon[1].setRGBA(1, 1, 1, 1);
            }
            else if (gun2.overheat < 75)
            {
                _weapon[1].setRGBA(1, 1, 0, 1);
            }
            else
            {
                _weapon[1].setRGBA(1, 0, 0, 1);
            }
        }
        else
        {
            _gun2Mend.setVisible(false);
        }
    }

    /**
     * Only when GameData.backBtnState is 0 does the slot chosen by gunIndex receive
     * GunDatas.currentGun, with the previous gun's isEquipped cleared. After that, sprites and
     * gun1/gun2 are synced from gunsEquipped. An empty slot only hides its sprite.
     */
    public void refreshGun()
    {
        if (GameData.backBtnState == 0)
        {
            if (gunIndex == 0)
            {
                GunDatas.gunsEquipped[0] = GunDatas.currentGun;
                if (gun1 != null)
                {
                    gun1.isEquipped = false;
                }
            }
            else if (gunIndex == 1)
            {
                GunDatas.gunsEquipped[1] = GunDatas.currentGun;
                if (gun2 != null)
                {
                    gun2.isEquipped = false;
                }
            }
        }
        if (GunDatas.gunsEquipped[0] != null)
        {
            this._weapon[0].setVisible(true);
            this._weapon[0]
                    .setTextureRegion(GunDatas.gunsEquipped[0].smallTexture);
            this._weapon[0].setScaleSelf(0.72f);
            gun1 = GunDatas.gunsEquipped[0];
        }
        else
        {
            this._weapon[0].setVisible(false);
        }

        if (GunDatas.gunsEquipped[1] != null)
        {
            this._weapon[1].setVisible(true);
            this._weapon[1]
                    .setTextureRegion(GunDatas.gunsEquipped[1].smallTexture);
            this._weapon[1].setScaleSelf(0.72f);
            gun2 = GunDatas.gunsEquipped[1];
        }
        else
        {
            this._weapon[1].setVisible(false);
        }
        checkGunMend();
    }

    /**
     * Reaches direct children only. Widgets under _armorNode and _freeGoldNode are not changed one
     * by one; only their parent nodes are.
     */
    public void setChildrenTouchable(boolean aTag)
    {
        for (int i = 0; i < gameNode.size(); i++)
        {
            gameNode.childByIndex(i).setTouchable(aTag);
        }
    }

    /**
     * Locks every start-menu child and this panel's children, then re-enables only the first
     * change-weapon button. The button must be enabled last, or the children loop would turn it
     * off again.
     */
    public void setBtnEquipTouchable()
    {
        App.menu.startMenu.setChildrenTouchable(false);
        gameNode.setTouchable(true);

        setChildrenTouchable(false);
        _changeWeaponBtn[0].setTouchable(true);
    }

    /**
     * Same lock as setBtnEquipTouchable, but leaves only the play button touchable.
     */
    public void setPlayTouchable()
    {
        App.menu.startMenu.setChildrenTouchable(false);
        gameNode.setTouchable(true);

        setChildrenTouchable(false);
        _playBtn.setTouchable(true);
    }

    /**
     * Turns touch back on for all direct children of both the start menu and this panel.
     */
    public void recoveryTouchable()
    {
        App.menu.startMenu.setChildrenTouchable(true);
        setChildrenTouchable(true);
    }
}
