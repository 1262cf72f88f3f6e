/*
 * Builds the item shop page: six purchase buttons and two rows showing how many grenades and blood
 * bags the player owns, all read from and written to the static Profile fields. A click on a
 * button plays a sound and goes to buyItems, which only checks gold and opens either a confirm
 * dialog or a not-enough-money dialog. The actual purchase happens when buy is called with the
 * same index. Each row of Constant.shopItemPrice is read as price, grenade count, blood bag count.
 * showMenu and dismissMenu fade the page in and out, block touch while the fade runs and report
 * progress through animationFinish.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class ShopItemMenu {
    /**
     * Texture names for the two owned-count rows, indexed like _itemInfo: 0 is grenades and 1 is
     * blood bags, the same order updateItemInfo writes the counts in.
     */
    private static final String[] itemInfoNames = { "shop_grenade", "shop_bloodbag" };
    /**
     * False while a show or dismiss fade runs and set back to true by the animation end callback;
     * starts true because the constructor builds the page without animating.
     */
    public boolean animationFinish = true;
    /**
     * Slots 0 and 2 sell grenades only, 1 and 3 blood bags only, and 4 and 5 both; the slot index
     * also selects the row of Constant.shopItemPrice.
     */
    private ItemBtn[] _itemBtns = new ItemBtn[6];
    private ItemInfo[] _itemInfo = new ItemInfo[2];

    public GameNode2D gameNode = new GameNode2D();

    private GameNode2D _itemBtnNode;
    private GameNode2D _infoNode;

    public ShopItemMenu(GameNode2D fatherNode)
    {
        fatherNode.addChild(gameNode);

        _itemBtnNode = new GameNode2D();
        gameNode.addChild(_itemBtnNode);

        // Buttons are attached in descending index order, slot 5 first; each position is then set
        // by index, so this order only affects sibling order under _itemBtnNode.
        for (int i = 5; i >= 0; i--)
        {
            _itemBtns[i] = new ItemBtn(i);
            _itemBtnNode.addChild(_itemBtns[i].gameNode);
        }

        _infoNode = new GameNode2D();
        gameNode.addChild(_infoNode);

        for (int i = 0; i < 2; i++)
        {
            _itemInfo[i] = new ItemInfo(i);
            _infoNode.addChild(_itemInfo[i].sprite);
            _infoNode.addChild(_itemInfo[i].numInfo);
        }

        // Slots 0 to 3 form a two-column grid at x 82 and 380, and the wider bundle slots 4 and 5
        // sit alone at x 82; y steps by 85 per row (375, 290, 205, 120).
        _itemBtns[0].gameNode.moveTLTo(82, 375);
        _itemBtns[1].gameNode.moveTLTo(380, 375);
        _itemBtns[2].gameNode.moveTLTo(82, 290);
        _itemBtns[3].gameNode.moveTLTo(380, 290);
        _itemBtns[4].gameNode.moveTLTo(82, 205);
        _itemBtns[5].gameNode.moveTLTo(82, 120);

        _itemInfo[0].sprite.moveTLTo(556, 194);
        _itemInfo[1].sprite.moveTLTo(543, 107);

        _itemInfo[0].numInfo.moveTo(632, 150);
        _itemInfo[1].numInfo.moveTo(632, 68);
        // Fills the counts now so they are correct even before the first showMenu.
        updateItemInfo();
    }

    public void showMenu() {
        gameNode.setVisible(true);
        // Touch stays off until the fade-in ends, so no button can be pressed while the page is
        // still fading in.
        gameNode.setTouchable(false);
        animationFinish = false;
        // Alpha keyframes go from 0 to 1 with a single step of 5.
        Animation.getInstance().executeColor(gameNode, new int[] { 5 }, new float[][] { { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });
        gameNode.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                gameNode.setTouchable(true);
                animationFinish = true;
            }
        });
        // Counts are read again from Profile every time the page opens.
        updateItemInfo();
    }

    /**
     * nextState is final because the end listener captures it and passes it to shopMenu.doShow
     * once the fade-out finishes.
     */
    public void dismissMenu(final int nextState)
    {
        gameNode.setTouchable(false);
        animationFinish = false;
        // The info rows fade from alpha 1 to 0 in one step of 5, while the buttons hold full alpha
        // for a step of 4 and then fade in a step of 5, so the buttons vanish after the counts.
        Animation.getInstance().executeColor(_infoNode, new int[] { 5 }, new float[][] { { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
        Animation.getInstance().executeColor(_itemBtnNode, new int[] { 4, 5 }, new float[][] { { 1, 1, 1, 1 },
                                                                                              { 1, 1, 1, 1 },
                                                                                              { 1, 1, 1, 0 } });
        // Only the button node's end is awaited; its animation has the extra step, so the shorter
        // info fade has had its full time by then.
        _itemBtnNode.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                gameNode.setTouchable(true);
                // The page is hidden before control passes to the shop menu; touch is switched
                // back on here and turned off again by the next showMenu.
                gameNode.setVisible(false);
                animationFinish = true;
                App.menu.weaponAndStoreMenu.shopMenu.doShow(nextState);
            }
        });
    }

    public void updateItemInfo() {
        _itemInfo[0].numInfo.setText(String.valueOf(Profile.grenadeNum));
        _itemInfo[1].numInfo.setText(String.valueOf(Profile.bloodBoxNum));
    }

    /**
     * Only checks affordability and opens a dialog; no gold is taken and no items are added here.
     * With enough gold the confirm dialog gets the price and this slot index; otherwise the
     * no-money dialog gets the price.
     */
    private void buyItems(int index)
    {
        if (Profile.gold >= Constant.shopItemPrice[index][0])
        {
            App.dialog.confirmBuyDialog.show(3, 101, Constant.shopItemPrice[index][0], index);
        }
        else
        {
            App.dialog.weaponShopNoMoneyDialog.show(1, Constant.shopItemPrice[index][0]);
        }
    }

    /**
     * Performs the purchase for a slot; gold is checked again here, and with too little gold
     * nothing happens. For a row {300, 2, 1} and 500 gold, gold drops to 200, grenades rise by 2
     * and blood bags by 1.
     */
    public void buy(int index) {
        if (Profile.gold >= Constant.shopItemPrice[index][0])
        {
            // Gold is taken first, then the counts are raised and the labels and top bar redrawn,
            // and the profile is saved last so the stored data holds every change.
            Profile.updateGold(-Constant.shopItemPrice[index][0]);
            Profile.grenadeNum += Constant.shopItemPrice[index][1];
            Profile.bloodBoxNum += Constant.shopItemPrice[index][2];
            updateItemInfo();
            App.menu.weaponAndStoreMenu.topBar.refresh();
            DBHelper.updateProfileData();
        }
    }

    /**
     * One purchase button; its index picks the background family, which icons and counts are
     * shown, and which price row fills the labels.
     */
    public class ItemBtn
    {
        public GameNode2D gameNode = new GameNode2D();

        private Sprite2D _spriteBg = new Sprite2D();

        private Sprite2D _spritePic = new Sprite2D();
        private Sprite2D _spritePic2 = new Sprite2D();

        private Sprite2D _spriteMul2 = new Sprite2D();

        private Sprite2D _spriteMul = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("shop_multiply"));

        private TextSprite _price;
        private TextSprite _number;
        private TextSprite _number2;

        public ItemBtn(final int index)
        {
            _spriteMul2 = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("shop_multiply"));
            // The eleventh region is the gold icon, mapped to the character g, which is why the
            // price text is set as the number followed by g.
            _price = new TextSprite(ResourcesManager.getInstance().getMenuRegions("shop_num1_0", "shop_num1_1", "shop_num1_2",
                                                                                  "shop_num1_3", "shop_num1_4", "shop_num1_5",
                                                                                  "shop_num1_6", "shop_num1_7", "shop_num1_8",
                                                                                  "shop_num1_9", "shop_menu_gold"), "0123456789g");
            _number = new TextSprite(ResourcesManager.getInstance().getMenuRegions("shop_num1", 10), "0123456789");
            _number2 = new TextSprite(ResourcesManager.getInstance().getMenuRegions("shop_num1", 10), "0123456789");

            gameNode.addChild(_spriteBg);
            gameNode.addChild(_spritePic);
            gameNode.addChild(_spriteMul);
            gameNode.addChild(_spritePic2);
            gameNode.addChild(_spriteMul2);
            gameNode.addChild(_price);
            gameNode.addChild(_number);
            gameNode.addChild(_number2);

            // Grenade-only slots hide the second icon, its multiply sign and its count.
            if (index == 0 || index == 2)
            {
                _spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_item_bg1_1"));
                _spritePic.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_grenade"));
                _spritePic2.setVisible(false);
                _spriteMul2.setVisible(false);
                _number2.setVisible(false);

                _spritePic.moveTLTo(14, -10);
                _spriteMul.moveTLTo(90, -42);
                _number.moveTo(105, -43);
                _price.moveTo(223, -43);
            }
            else if (index == 1 || index == 3)
            {
                // Blood-bag-only slots use the second icon set and hide the first, so the shown
                // count comes from column 2 of the price row.
                _spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_item_bg2_1"));
                _spritePic2.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_bloodbag"));
                _spritePic.setVisible(false);
                _spriteMul.setVisible(false);
                _number.setVisible(false);

                _spritePic2.moveTLTo(19, -12);
                _spriteMul2.moveTLTo(110, -42);
                _number2.moveTo(125, -43);
                _price.moveTo(223, -43);
            }
            else if (index == 4 || index == 5)
            {
                // Bundle slots show both icons with their counts side by side, with the price
                // further right on the wider background.
                _spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_item_bg3_1"));
                _spritePic.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_grenade"));
                _spritePic2.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_bloodbag"));

                _spritePic.moveTLTo(14, -10);
                _spritePic2.moveTLTo(189, -10);
                _spriteMul.moveTLTo(90, -39);
                _spriteMul2.moveTLTo(280, -39);
                _number.moveTo(102, -40);
                _number2.moveTo(292, -40);
                _price.moveTo(367, -40);
            }
            _spriteBg.moveTLTo(0, 0);

            // Both count labels are always filled, including one that the branch above hid.
            _number.setText("" + Constant.shopItemPrice[index][1]);
            _number2.setText("" + Constant.shopItemPrice[index][2]);
            _price.setText(Constant.shopItemPrice[index][0] + "g");

            // Pressing swaps the background to the _2 variant of the slot's family, and the up
            // listener restores the _1 variant, so the two listeners must use matching families.
            _spriteBg.registeDownListener(new FDownListener() {
                @Override
                public void onDown(float x, float y) {
                    if (index == 0 || index == 2)
                    {
                        _spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_item_bg1_2"));
                    }
                    else if (index == 1 || index == 3)
                    {
                        _spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_item_bg2_2"));
                    }
                    else if (index == 4 || index == 5)
                    {
                        _spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_item_bg3_2"));
                    }
                }
            });

            _spriteBg.registeUpListener(new FUpListener() {
                @Override
                public void onUp(float x, float y) {
                    if (index == 0 || index == 2)
                    {
                        _spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_item_bg1_1"));
                    }
                    else if (index == 1 || index == 3)
                    {
                        _spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_item_bg2_1"));
                    }
                    else if (index == 4 || index == 5)
                    {
                        _spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_item_bg3_1"));
                    }
                }
            });

            _spriteBg.registeClickListener(new FClickListener() {
                @Override
                public void onClick(float x, float y) {
                    SoundManager.play(400);
                    buyItems(index);
                }
            });
        }
    }

    /**
     * One owned-count row: an icon named by itemInfoNames[index] and a number label; index must be
     * 0 or 1.
     */
    public class ItemInfo
    {
        public Sprite2D sprite;
        public TextSprite numInfo;

        public ItemInfo(int index)
        {
            this.sprite = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(itemInfoNames[index]));
            // Eleven regions map to the glyphs 0 to 9 and the minus sign; the label is drawn at
            // 0.8 scale.
            this.numInfo = new TextSprite(ResourcesManager.getInstance().getMenuRegions("menu", 11), "0123456789-");
            this.numInfo.scale(0.8f);
        }
    }

}
