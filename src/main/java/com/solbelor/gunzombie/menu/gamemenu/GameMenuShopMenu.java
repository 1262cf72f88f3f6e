/*
 * The shop panel of the game menu is a node that slides in from the left. It holds a background, a
 * tab marker, three purchase boxes, and two animated item icons that switch the boxes between
 * medkits and grenades. init builds and wires everything, and startEnter/startBack only raise
 * flags that the node's per-frame update turns into slide moves. Taps on the two tab areas move
 * the marker, and when that move ends _shopState flips and initShow refills the boxes. Clicking a
 * box checks Profile.gold and opens either a money-not-enough dialog or a confirm dialog carrying
 * an item code, which confirmBuy turns into profile changes.
 */
package com.solbelor.gunzombie.menu.gamemenu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.math.geom.Rect;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;

public class GameMenuShopMenu {

    /**
     * Root of the panel, parked at x -600 by moveElement and slid between -600 and 0 by the enter
     * and back animations; its touchable flag is switched on by startEnter and off by startBack.
     */
    public GameNode2D gameNode;

    private Sprite2D _bg;
    private Sprite2D _chosenTab;
    private Sprite2D _backBtn;

    /**
     * Three boxes stacked in one column: index 0 at top-left y 345, index 1 at 249, index 2 at
     * 153, all at x 290.
     */
    private ShopBox[] _shopBoxes = new ShopBox[3];

    /**
     * Same region and same spot as _backBtn; it is made visible only while the real button is held
     * down, as a pressed look.
     */
    private Sprite2D _backBtn2;

    /**
     * One-shot requests set by startEnter/startBack and cleared by the node's update handler on
     * its next run, so the move always starts from the frame loop rather than from the caller.
     */
    private boolean _isStartEnter;
    private boolean _isStartBack;

    private AnimitedSprite2D _grenade;
    private AnimitedSprite2D _bloodBag;
    /**
     * Index 0 selects the one-frame still sequence and index 1 the ten-frame sequence in both
     * animated sprites, which share these two Action objects.
     */
    private Action[] _action = {new Action(0, 3), new Action(1, 3)};
    /**
     * Guards enterAnimation/backAnimation so each start request issues a single move; startEnter
     * and startBack reset it.
     */
    private boolean _animationIsStart = false;
    /**
     * Tap areas for the grenade and blood-bag tabs, hard-coded in registeClick in the coordinates
     * the touch event reports rather than taken from the sprites, so moving the icons means
     * editing these too.
     */
    private Rect _grenadeRect = new Rect();
    private Rect _bloodBagRect = new Rect();
    /**
     * Set when a press begins inside the matching rect; the release only counts as a tap if it
     * also lands inside that same rect.
     */
    private boolean _clickGrenade = false;
    private boolean _clickBloodBag = false;

    /**
     * Frame counter shared by both icons; only the icon matching _shopState advances it, and at 80
     * it replays action 1 and resets. initShow seeds it with 60 or 78: from 78 the counter reaches
     * 80 after two updates and the replay fires on the third, from 60 it fires on the 21st.
     */
    private int _animitedSpriteCount = 0;
    /**
     * Passed to GameMenu.gameMenuChange when the slide-out ends; the back button sets it to 1.
     */
    private int _nextState;

    /**
     * Blocks a second tab move while one is running; cleared in the move's end listener.
     */
    private boolean _chosenTagIsStart = false;
    // 1: medkits shown, 2: grenades shown
    private int _shopState;

    /**
     * Builds the panel under fatherNode. Resource regions must already be loadable, and the steps
     * must run in this order because each later step uses the sprites createElement makes.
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
        registeElement();

    }

    private void createElement()
    {
        _bg = new Sprite2D(
                ResourcesManager.getInstance().getRegion("shopBg"));
        _chosenTab = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "chosenTriangle"));
        _backBtn = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "shopbackBtn"));

        for (int i = 0; i < 3; i++) {
            _shopBoxes[i] = new ShopBox();
        }

        _backBtn2 = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "shopbackBtn"));

        // Each icon gets a one-frame still tied to _action[0] and a ten-frame sequence tied to
        // _action[1], with a per-frame value of 2 for every frame. The animated sprite switches
        // between them through setAction.
        FrameSequence2D grenadeFS1 = new FrameSequence2D(
                ResourcesManager.getInstance().getRegions("gameMenuShopGrenade",
                        1), _action[0]);
        FrameSequence2D grenadeFS2 = new FrameSequence2D(
                ResourcesManager.getInstance().getRegions("gameMenuShopGrenade",
                        10), _action[1], new int[]{2, 2, 2, 2, 2, 2, 2, 2, 2,
                2});
        FrameSequence2D bloodBagFS1 = new FrameSequence2D(
                ResourcesManager.getInstance().getRegions(
                        "gameMenuShopBloodBag", 1), _action[0]);
        FrameSequence2D bloodBagFS2 = new FrameSequence2D(
                ResourcesManager.getInstance()
                        .getRegions("gameMenuShopBloodBag", 10), _action[1],
                new int[]{2, 2, 2, 2, 2, 2, 2, 2, 2, 2});
        _grenade = new AnimitedSprite2D(new FrameSequence2D[]{grenadeFS1,
                grenadeFS2});
        _bloodBag = new AnimitedSprite2D(new FrameSequence2D[]{bloodBagFS1,
                bloodBagFS2});

    }

    private void addElement()
    {
        // Children are added in this order; _backBtn2 follows _backBtn and sits at the same
        // position.
        gameNode.addChild(_bg);
        gameNode.addChild(_chosenTab);
        gameNode.addChild(_backBtn);

        gameNode.addChild(_shopBoxes[0].gameNode);
        gameNode.addChild(_shopBoxes[1].gameNode);
        gameNode.addChild(_shopBoxes[2].gameNode);

        gameNode.addChild(_backBtn2);
        gameNode.addChild(_grenade);
        gameNode.addChild(_bloodBag);
    }

    private void moveElement()
    {
        _bg.moveTLTo(108.0F, 385.0F);

        _chosenTab.moveTLTo(108.0F, 258.0F);
        _backBtn.moveTLTo(478.0F, 348.0F);

        _shopBoxes[0].gameNode.moveTLTo(290.0F, 345.0F);
        _shopBoxes[1].gameNode.moveTLTo(290.0F, 249.0F);
        _shopBoxes[2].gameNode.moveTLTo(290.0F, 153.0F);

        _backBtn2.moveTLTo(478.0F, 348.0F);
        _grenade.moveTLTo(161.0F, 321.0F);
        _bloodBag.moveTLTo(161.0F, 183.0F);

        // Moves the whole panel 600 to the left of its final spot; enterAnimation starts from
        // exactly this x.
        gameNode.moveTo(-600.0F, 0.0F);

        // Both icons start on the still frame until a tab becomes current and its counter reaches
        // 80.
        _backBtn2.setVisible(false);
        _grenade.setAction(_action[0]);
        _bloodBag.setAction(_action[0]);

    }

    /**
     * Touch is enabled right away, but the slide only starts on the next update of gameNode.
     */
    public void startEnter()
    {
        gameNode.setTouchable(true);
        _isStartEnter = true;
        _animationIsStart = false;

    }

    public void startBack()
    {
        // Touch is turned off first so no taps land on the panel while it slides out.
        gameNode.setTouchable(false);
        _isStartBack = true;
        _animationIsStart = false;

    }

    private void enterAnimation()
    {
        if (!_animationIsStart) {

            // Moves through three x,y points, -600 to -300 to 0 with y fixed at 0, with {3, 5}
            // given for the two legs.
            Animation.getInstance().executeMove(
                    gameNode,
                    new int[]{3, 5},
                    new float[]{-600.0F, 0.0F,
                            -300.0F, 0.0F, 0.0F, 0.0F});
            _animationIsStart = true;

        }

    }

    private void backAnimation()
    {
        if (!_animationIsStart) {

            // Mirror of the enter path: 0 to -300 to -600, using the same {3, 5} legs.
            Animation.getInstance().executeMove(
                    gameNode,
                    new int[]{3, 5},
                    new float[]{0.0F, 0.0F, -300.0F, 0.0F,
                            -600.0F, 0.0F});
            _animationIsStart = true;

            // Only when the slide-out finishes does GameMenu switch: if _nextState is 1 the second
            // argument is 4, otherwise 3.
            gameNode.whenAnimationEnd(new AnimationEndListener() {

                @Override
                public void onAnimationEnd()
                {

                    if (_nextState == 1) {
                        GameMenu.getInstance().gameMenuChange(_nextState, 4);
                    } else {
                        GameMenu.getInstance().gameMenuChange(_nextState, 3);
                    }

                }
            });

        }

    }

    private void registeClick()
    {
        // Plays sound 400, records 1 as the next state and starts the slide-out; the menu change
        // itself waits for the animation end.
        _backBtn.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y)
            {
                SoundManager.play(400);

                _nextState = 1;
                startBack();

            }
        });

        _grenadeRect.set(108, 196, 285, 293);
        _bloodBagRect.set(108, 86, 285, 183);

        // Case 0 records which tab area the press began in, and case 1 acts only if the same area
        // is under the release point.
        gameNode.registeScreenTouch(new FTouchListener() {

            @Override
            public boolean onTouchEvent(AbsTouchEvent event)
            {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case 0:
                        // The grenade rect is tested first, so at most one of the two flags is set
                        // per press.
                        if (_grenadeRect.contains(x, y)) {
                            SoundManager.play(400);

                            _clickGrenade = true;
                        } else if (_bloodBagRect.contains(x, y)) {
                            SoundManager.play(400);

                            _clickBloodBag = true;
                        }
                        break;
                    case 1:
                        if (_clickGrenade) {
                            if (_grenadeRect.contains(x, y)) {
                                FLog.w("mytag", "grenade");
                                // Tapping the tab already shown does nothing. Otherwise
                                // chosenTagAnimation toggles from the current state, so a grenade
                                // tap while medkits show moves toward grenades.
                                if (_shopState != 2) {
                                    chosenTagAnimation();
                                }

                            }
                            // Cleared even when released outside the rect, so dragging off a tab
                            // cancels it.
                            _clickGrenade = false;
                        } else if (_clickBloodBag) {
                            if (_bloodBagRect.contains(x, y)) {
                                FLog.w("mytag", "medikit");
                                if (_shopState != 1) {
                                    chosenTagAnimation();
                                }

                            }
                            _clickBloodBag = false;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    private void registeElement()
    {
        // Down and up listeners only swap the pressed overlay; the click listener in registeClick
        // does the work.
        _backBtn.registeDownListener(new FDownListener() {

            @Override
            public void onDown(float x, float y)
            {
                _backBtn2.setVisible(true);

            }
        });

        _backBtn.registeUpListener(new FUpListener() {

            @Override
            public void onUp(float x, float y)
            {
                _backBtn2.setVisible(false);

            }
        });

    }

    private void registeUpdate()
    {
        gameNode.registeUpdate(new IUpdateHandler() {

            @Override
            public void onUpdate()
            {

                // Enter is checked before back, so if both flags were set in one frame the back
                // request runs on the following update.
                if (_isStartEnter) {
                    _isStartEnter = false;
                    enterAnimation();

                } else if (_isStartBack) {
                    _isStartBack = false;
                    backAnimation();

                }
            }
        });

        // Because _shopState holds one value, only one of the two icon handlers advances the
        // shared counter at a time.
        _grenade.registeUpdate(new IUpdateHandler() {

            @Override
            public void onUpdate()
            {
                if (_shopState == 2) {
                    if (_animitedSpriteCount >= 80) {
                        _animitedSpriteCount = 0;
                        _grenade.setAction(_action[1]);
                    } else {
                        _animitedSpriteCount++;
                    }
                }

            }
        });

        _bloodBag.registeUpdate(new IUpdateHandler() {

            @Override
            public void onUpdate()
            {
                if (_shopState == 1) {
                    if (_animitedSpriteCount >= 80) {
                        _animitedSpriteCount = 0;
                        _bloodBag.setAction(_action[1]);
                    } else {
                        _animitedSpriteCount++;
                    }
                }
            }
        });
    }

    /**
     * Slides the marker between y 270 (grenades) and 141 (medkits) at x 114, with 6 given for the
     * move. _shopState only flips in the end listener, so taps during the move still see the old
     * state, and _chosenTagIsStart rejects them.
     */
    private void chosenTagAnimation()
    {
        if (!_chosenTagIsStart) {
            _chosenTagIsStart = true;
            if (_shopState == 2) {
                Animation.getInstance().executeMove(
                        _chosenTab,
                        new int[]{6},
                        new float[]{114.0F,
                                270.0F,
                                114.0F,
                                141.0F});
                _chosenTab.whenAnimationEnd(new AnimationEndListener() {

                    @Override
                    public void onAnimationEnd()
                    {
                        // Switching to medkits starts the blood-bag animation at once; initShow
                        // then refills the boxes and sets the counter to 78, so the next replay
                        // comes three updates later.
                        _shopState = 1;
                        _bloodBag.setAction(_action[1]);
                        initShow(_shopState, false);
                        _chosenTagIsStart = false;
                    }
                });

            } else if (_shopState == 1) {
                Animation.getInstance().executeMove(
                        _chosenTab,
                        new int[]{6},
                        new float[]{114.0F,
                                141.0F,
                                114.0F,
                                270.0F});
                _chosenTab.whenAnimationEnd(new AnimationEndListener() {

                    @Override
                    public void onAnimationEnd()
                    {
                        // Same as the medkit branch but for grenades: animate now, refill boxes
                        // for tag 2, counter to 78.
                        _shopState = 2;
                        _grenade.setAction(_action[1]);
                        initShow(_shopState, false);
                        _chosenTagIsStart = false;
                    }
                });
            }

        }
    }

    /**
     * Sets the shown list from outside or after a tab move. With tabMove true the marker is placed
     * directly and the counter starts at 60, so the first replay waits 21 updates. With false it
     * starts at 78 and waits 3. Tags other than 1 and 2 still set _shopState but touch nothing
     * else.
     */
    public void initShow(int tag, boolean tabMove)
    {
        _shopState = tag;
        switch (_shopState) {
            case 1:
                if (tabMove) {
                    // -492 is 108 minus the 600 offset the panel sits at before sliding in.
                    _chosenTab.moveTLTo(-492.0F,
                            151.0F);
                    _animitedSpriteCount = 60;
                } else {

                    _animitedSpriteCount = 78;

                }
                // Each box gets its own index and the current tag, so box i shows entry i of the
                // medkit or grenade tables.
                for (int i = 0; i < 3; i++) {
                    _shopBoxes[i].setBoxInfo(i, 1);
                }
                break;
            case 2:
                if (tabMove) {
                    _chosenTab.moveTLTo(-492.0F,
                            280.0F);
                    _animitedSpriteCount = 60;
                } else {

                    _animitedSpriteCount = 78;

                }
                for (int i = 0; i < 3; i++) {
                    _shopBoxes[i].setBoxInfo(i, 2);
                }
                break;
            default:
                break;
        }

    }

    /**
     * One purchasable slot: two backgrounds for normal and pressed looks, an item icon, a count
     * after a multiply sign, and a price. setBoxInfo decides what it shows and what a click buys.
     */
    public class ShopBox {
        public GameNode2D gameNode;

        private Sprite2D _bg1;
        private Sprite2D _bg2;

        private Sprite2D _spriteMul;
        private TextSprite _num;
        private TextSprite _price;

        private Sprite2D _spriteGrenade;
        private Sprite2D _spriteBloodBag;

        /**
         * Starts at 3, which matches neither 1 nor 2, so a box clicked before setBoxInfo runs buys
         * nothing and shows no icon.
         */
        private int _tag = 3;
        private int _index = 0;

        public ShopBox()
        {
            gameNode = new GameNode2D();
            _bg1 = new Sprite2D(ResourcesManager.getInstance().getRegion(
                    "shopingBox"));
            _bg2 = new Sprite2D(ResourcesManager.getInstance().getRegion(
                    "shopingBox2"));
            _spriteMul = new Sprite2D(ResourcesManager.getInstance().getRegion(
                    "shop_multiply"));
            // Each character of "0123456789" maps to the digit region at the same position; the
            // price sprite adds "g" mapped to the gold icon, so setText(price + "g") draws the
            // amount followed by the gold icon.
            _num = new TextSprite(ResourcesManager.getInstance().getRegions(
                    "shop_num1_0", "shop_num1_1", "shop_num1_2", "shop_num1_3",
                    "shop_num1_4", "shop_num1_5", "shop_num1_6", "shop_num1_7",
                    "shop_num1_8", "shop_num1_9"), "0123456789");
            _price = new TextSprite(ResourcesManager.getInstance().getRegions(
                    "shop_num1_0", "shop_num1_1", "shop_num1_2", "shop_num1_3",
                    "shop_num1_4", "shop_num1_5", "shop_num1_6", "shop_num1_7",
                    "shop_num1_8", "shop_num1_9", "shop_menu_gold"),
                    "0123456789g");

            _spriteGrenade = new Sprite2D(ResourcesManager.getInstance()
                    .getRegion("gamemenu_shop_grenade"));
            _spriteBloodBag = new Sprite2D(ResourcesManager.getInstance()
                    .getRegion("gamemenu_shop_bloodbag"));

            gameNode.addChild(_bg1);
            gameNode.addChild(_bg2);
            gameNode.addChild(_spriteGrenade);
            gameNode.addChild(_spriteBloodBag);
            gameNode.addChild(_spriteMul);
            gameNode.addChild(_num);
            gameNode.addChild(_price);

            gameNode.moveTo(0.0F, 0.0F);
            _bg1.moveTLTo(0.0F, 0.0F);
            _bg2.moveTLTo(0.0F, 0.0F);
            _spriteMul.moveTLTo(111.0F, -31.0F);
            _num.moveTo(126.0F, -32.0F);
            _price.moveTo(111.0F, -69.0F);
            _spriteGrenade.moveTLTo(15.0F, -20.0F);
            _spriteBloodBag.moveTLTo(15.0F, -20.0F);

            // The pressed background stays hidden until a press on _bg1 shows it.
            _bg2.setVisible(false);

            // Both item icons start hidden; setBoxInfo shows exactly one of them for tag 1 or 2.
            _spriteGrenade.setVisible(false);
            _spriteBloodBag.setVisible(false);

            _bg1.registeDownListener(new FDownListener() {

                @Override
                public void onDown(float x, float y)
                {
                    _bg2.setVisible(true);
                }
            });
            _bg1.registeUpListener(new FUpListener() {

                @Override
                public void onUp(float x, float y)
                {
                    _bg2.setVisible(false);

                }
            });

            // Reads _index and _tag at click time, so the box always buys what the latest
            // setBoxInfo assigned.
            _bg1.registeClickListener(new FClickListener() {

                @Override
                public void onClick(float x, float y)
                {
                    SoundManager.play(400);
                    buy(_index, _tag);

                }
            });

        }

        /**
         * Index picks the slot in the Constant tables and tag picks the table: 1 for medkits, 2
         * for grenades. For example, index 1 with tag 2 shows GRENADE_NUM[1] as the count and
         * GRENADE_PRICE[1] followed by "g". Any other index or tag leaves the texts unchanged.
         */
        public void setBoxInfo(int index, int tag)
        {
            _tag = tag;
            _index = index;

            switch (index) {
                case 0:
                    if (tag == 1) {
                        _num.setText("" + Constant.MEDKIT_NUM[0]);
                        _price.setText(Constant.MEDKIT_PRICE[0] + "g");
                    } else if (tag == 2) {
                        _num.setText("" + Constant.GRENADE_NUM[0]);
                        _price.setText(Constant.GRENADE_PRICE[0] + "g");
                    }
                    break;
                case 1:
                    if (tag == 1) {
                        _num.setText("" + Constant.MEDKIT_NUM[1]);
                        _price.setText(Constant.MEDKIT_PRICE[1] + "g");
                    } else if (tag == 2) {
                        _num.setText("" + Constant.GRENADE_NUM[1]);
                        _price.setText(Constant.GRENADE_PRICE[1] + "g");
                    }
                    break;
                case 2:
                    if (tag == 1) {
                        _num.setText("" + Constant.MEDKIT_NUM[2]);
                        _price.setText(Constant.MEDKIT_PRICE[2] + "g");
                    } else if (tag == 2) {
                        _num.setText("" + Constant.GRENADE_NUM[2]);
                        _price.setText(Constant.GRENADE_PRICE[2] + "g");
                    }
                    break;
                default:
                    break;
            }

            // Icon choice depends only on the tag, so any index still gets the right icon.
            if (tag == 2) {
                _spriteGrenade.setVisible(true);
                _spriteBloodBag.setVisible(false);
            } else if (tag == 1) {

                _spriteGrenade.setVisible(false);
                _spriteBloodBag.setVisible(true);
            }

        }

        // Opens the confirm dialog with the item code (1001-1003 medkits, 1007-1009 grenades)
        private void buy(int index, int tag)
        {
            // The comparison is strict, so gold equal to the price is enough. Item codes are 1007
            // plus index for grenades and 1001 plus index for medkits, the same codes confirmBuy
            // expects. Index 2 with tag 2 therefore opens the confirm dialog with 1009.
            if (tag == 2) {
                switch (index) {
                    case 0:
                        if (Profile.gold < Constant.GRENADE_PRICE[0]) {
                            // Shows the money-not-enough dialog with 1 and the price the player
                            // could not afford.
                            App.dialog.gameMoneyNotEnoughDialog.show(
                                    1, Constant.GRENADE_PRICE[0]);
                        } else {
                            App.dialog.confirmBuyDialog.show(1007,
                                    101, Constant.GRENADE_PRICE[0],
                                    index);
                        }
                        break;
                    case 1:
                        if (Profile.gold < Constant.GRENADE_PRICE[1]) {
                            App.dialog.gameMoneyNotEnoughDialog.show(
                                    1, Constant.GRENADE_PRICE[1]);
                        } else {
                            App.dialog.confirmBuyDialog.show(1008,
                                    101, Constant.GRENADE_PRICE[1],
                                    index);
                        }
                        break;
                    case 2:
                        if (Profile.gold < Constant.GRENADE_PRICE[2]) {
                            App.dialog.gameMoneyNotEnoughDialog.show(
                                    1, Constant.GRENADE_PRICE[2]);
                        } else {
                            App.dialog.confirmBuyDialog.show(1009,
                                    101, Constant.GRENADE_PRICE[2],
                                    index);
                        }
                        break;
                    default:
                        break;
                }
            } else if (tag == 1) {
                // Medkit branch, identical in shape to the grenade one but using MEDKIT_PRICE and
                // codes 1001 to 1003.
                switch (index) {
                    case 0:
                        if (Profile.gold < Constant.MEDKIT_PRICE[0]) {
                            App.dialog.gameMoneyNotEnoughDialog.show(
                                    1, Constant.MEDKIT_PRICE[0]);
                        } else {
                            App.dialog.confirmBuyDialog.show(1001,
                                    101, Constant.MEDKIT_PRICE[0],
                                    index);
                        }
                        break;
                    case 1:
                        if (Profile.gold < Constant.MEDKIT_PRICE[1]) {
                            App.dialog.gameMoneyNotEnoughDialog.show(
                                    1, Constant.MEDKIT_PRICE[1]);
                        } else {
                            App.dialog.confirmBuyDialog.show(1002,
                                    101, Constant.MEDKIT_PRICE[1],
                                    index);
                        }
                        break;
                    case 2:
                        if (Profile.gold < Constant.MEDKIT_PRICE[2]) {
                            App.dialog.gameMoneyNotEnoughDialog.show(
                                    1, Constant.MEDKIT_PRICE[2]);
                        } else {
                            App.dialog.confirmBuyDialog.show(1003,
                                    101, Constant.MEDKIT_PRICE[2],
                                    index);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Reverses the code scheme used in buy: 1001 to 1003 add MEDKIT_NUM[code - 1001] medkits, and
     * 1007 to 1009 add GRENADE_NUM[code - 1007] grenades. Gold is taken through updateGold with
     * the negated price. For example, 1008 adds GRENADE_NUM[1] to grenadeNum and subtracts
     * GRENADE_PRICE[1]. Unknown codes change nothing.
     */
    public void confirmBuy(int tag)
    {
        switch (tag) {
            case 1001:
                Profile.bloodBoxNum += Constant.MEDKIT_NUM[0];
                Profile.updateGold(-Constant.MEDKIT_PRICE[0]);

                break;
            case 1002:
                Profile.bloodBoxNum += Constant.MEDKIT_NUM[1];
                Profile.updateGold(-Constant.MEDKIT_PRICE[1]);

                break;
            case 1003:
                Profile.bloodBoxNum += Constant.MEDKIT_NUM[2];
                Profile.updateGold(-Constant.MEDKIT_PRICE[2]);

                break;
            case 1007:
                Profile.grenadeNum += Constant.GRENADE_NUM[0];
                Profile.updateGold(-Constant.GRENADE_PRICE[0]);

                break;
            case 1008:
                Profile.grenadeNum += Constant.GRENADE_NUM[1];
                Profile.updateGold(-Constant.GRENADE_PRICE[1]);

                break;
            case 1009:
                Profile.grenadeNum += Constant.GRENADE_NUM[2];
                Profile.updateGold(-Constant.GRENADE_PRICE[2]);

                break;
            default:
                break;

        }

        // Both top-bar counters are refreshed after every call, whichever item changed and even
        // for unknown codes.
        GameMenu.getInstance().topbarNode.medikitNumRefresh();
        GameMenu.getInstance().topbarNode.grenadeNumRefresh();

    }

}
