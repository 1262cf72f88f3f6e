/*
 * Item shop page with six purchase cells and two counters for owned grenades and blood bags. Each
 * cell reads its row from GameBalance.unlockRules[index] as {gold, grenades, blood bags}. A click
 * only opens a confirm dialog or a not-enough-gold dialog; purchase(index) is the step that
 * rechecks gold, converts it into the counts, refreshes the labels and saves progress. show and
 * onItemSelected fade the page with input off and interactive cleared until the fade's callback
 * runs, and that flag is what the owning shop screen polls before switching tabs.
 */
package com.solbelor.gunzombie.menu;

import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;

public class ShopPanel
{
  /**
   * QuickItemSlot indexes this array, so its order makes slot 0 grenades and slot 1 blood bags,
   * matching refreshPrices.
   */
  private static final String[] itemIds = { "shop_grenade", "shop_bloodbag" };
  public Body root;
  /**
   * Indexed by cell number, not by screen order; the constructor places each cell explicitly.
   */
  private ShopItemCell[] cells = new ShopItemCell[6];
  private QuickItemSlot[] slots = new QuickItemSlot[2];
  public boolean interactive = true;
  private Body slotGroup;
  private Body cellGroup;
  
  public ShopPanel(Body parent) {
    root = new Body();
    parent.addChild(root);
    
    cellGroup = new Body();
    root.addChild(cellGroup);
    // Built from 5 down to 0, so cells are added to cellGroup in reverse order.
    for (int i = 5; i >= 0; i--) {
      cells[i] = new ShopItemCell(i);
      cellGroup.addChild(cells[i].root);
    }

    slotGroup = new Body();
    root.addChild(slotGroup);
    for (int i = 0; i < 2; i++) {
      slots[i] = new QuickItemSlot(i);
      slotGroup.addChild(slots[i].icon);
      slotGroup.addChild(slots[i].countLabel);
    }

    // Cells 0 and 1 share the row at y 375, and cells 2 and 3 the row at 290. Cells 4 and 5 each
    // take a full row, at 205 and 120. The left column is at x 82 and the right at x 380.
    cells[2].root.setTopLeft(82.0F, 290.0F);
    cells[3].root.setTopLeft(380.0F, 290.0F);
    cells[0].root.setTopLeft(82.0F, 375.0F);
    cells[1].root.setTopLeft(380.0F, 375.0F);
    cells[4].root.setTopLeft(82.0F, 205.0F);
    cells[5].root.setTopLeft(82.0F, 120.0F);
    slots[0].icon.setTopLeft(556.0F, 194.0F);
    slots[1].icon.setTopLeft(543.0F, 107.0F);
    slots[0].countLabel.setPosition(632.0F, 150.0F);
    slots[1].countLabel.setPosition(632.0F, 68.0F);

    refreshPrices();
  }

  /**
   * Fades the page out and then hands control to the given tab through the shop page's
   * setActiveTab; input stays off until that fade ends.
   */
  public void onItemSelected(final int tab)
  {
    root.setEnabled(false);
    interactive = false;

    // slotGroup fades from alpha 1 to 0 in one segment. cellGroup holds alpha 1 through a first
    // segment of 4 and then fades over a segment of 5.
    EffectManager.getInstance().animateColor(slotGroup, 
      new int[] { 5 }, new float[][] { 
        { 1.0F, 1.0F, 1.0F, 1.0F }, 
        { 1.0F, 1.0F, 1.0F, 0.0F } });
    EffectManager.getInstance().animateColor(cellGroup, 
      new int[] { 4, 5 }, new float[][] { 
        { 1.0F, 1.0F, 1.0F, 1.0F }, 
        { 1.0F, 1.0F, 1.0F, 1.0F }, 
        { 1.0F, 1.0F, 1.0F, 0.0F } });
    // The callback hangs on cellGroup, whose two-segment fade outlasts slotGroup's single one. It
    // restores input but hides root, and it opens the next tab, so setActiveTab runs only after
    // the fade.
    cellGroup.setActionCallback(new ActionCallback()
    {
      @Override
      public void onFinish()
      {
        root.setEnabled(true);
        root.setVisible(false);
        interactive = true;
        GameMain.sceneManager.loading.weaponPanel.setActiveTab(tab);
      }
    });
  }

  
  /**
   * Only opens a dialog and never touches gold. If gold covers unlockRules[index][0],
   * confirmDialog opens with codes 3 and 101 plus the price and cell index; otherwise
   * noMoneyDialog opens with code 1 and the price.
   */
  private void tryPurchase(int index) {
    if (GameState.gold >= GameBalance.unlockRules[index][0])
    {
      GameMain.uiManager.confirmDialog.show(3, 101, 
        GameBalance.unlockRules[index][0], index);
    }
    else {
      
      GameMain.uiManager.noMoneyDialog.show(1, GameBalance.unlockRules[index][0]);
    }
  }

  public void show() {
    root.setVisible(true);
    // Input stays off during the fade from alpha 0 to 1; the callback below restores it and the
    // interactive flag.
    root.setEnabled(false);
    interactive = false;
    EffectManager.getInstance().animateColor(root, 
      new int[] { 5 }, new float[][] { 
        { 1.0F, 1.0F, 1.0F, 0.0F }, 
        { 1.0F, 1.0F, 1.0F, 1.0F } });
    root.setActionCallback(new ActionCallback()
    {
      @Override
      public void onFinish()
      {
        root.setEnabled(true);
        interactive = true;
      }
    });
    // Counts are refreshed at once, before the fade finishes.
    refreshPrices();
  }

  /**
   * Writes the owned grenade and blood bag counts into the two slot labels. Cell prices are set
   * only once, in the cell constructor.
   */
  public void refreshPrices() {
    slots[0].countLabel.setText(String.valueOf(GameState.grenadeCount));
    slots[1].countLabel.setText(String.valueOf(GameState.bloodBagCount));
  }

  public void purchase(int index) {
    // Gold is rechecked here, apart from tryPurchase; when it falls short, nothing changes and
    // nothing is saved. For example, with 500 gold and a row of {300, 2, 0}, gold drops to 200 and
    // grenades rise by 2.
    if (GameState.gold >= GameBalance.unlockRules[index][0]) {
      GameState.addGold(-GameBalance.unlockRules[index][0]);
      GameState.grenadeCount += GameBalance.unlockRules[index][1];
      GameState.bloodBagCount += GameBalance.unlockRules[index][2];
      refreshPrices();
      GameMain.sceneManager.loading.topBar.refreshLabels();
      // Saving happens after the counts and labels are updated.
      GameDatabase.saveProgress();
    } 
  }

  /**
   * Icon and counter for one of the two owned item types; index selects from itemIds, so only
   * 0 and 1 are valid.
   */
  public class QuickItemSlot
  {
    public NumberLabel countLabel;
    
    public Sprite icon;

    public QuickItemSlot(int index) {
      icon = new Sprite(TextureManager.getInstance().getSprite(itemIds[index]));
      // Eleven frames from the "menu" series pair one by one with the characters of "0123456789-".
      countLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries("menu", 11), "0123456789-");
      countLabel.setScale(0.8F);
    }
  }

  public class ShopItemCell
  {
    public Body root = new Body();
    
    private Sprite background = new Sprite();
    
    private Sprite icon1 = new Sprite();
    private Sprite icon2 = new Sprite();
    private Sprite multiplySign = new Sprite();
    /**
     * multiplyMark and multiplySign both use the "shop_multiply" texture. The mark sits before the
     * grenade count and the sign before the blood bag count.
     */
    private Sprite multiplyMark = new Sprite(TextureManager.getInstance().getSprite("shop_multiply"));
    
    private NumberLabel goldLabel;
    
    private NumberLabel firstCountLabel;
    private NumberLabel secondCountLabel;
    
    public ShopItemCell(final int index) {
      multiplySign = new Sprite(TextureManager.getInstance().getSprite("shop_multiply"));
      // The eleven textures pair with "0123456789g", so 'g' draws the gold icon; a price of 120
      // renders as "120g".
      goldLabel = new NumberLabel(TextureManager.getInstance().getSprites("shop_num1_0", "shop_num1_1", "shop_num1_2", "shop_num1_3", "shop_num1_4", "shop_num1_5", "shop_num1_6", "shop_num1_7", "shop_num1_8", "shop_num1_9", "shop_menu_gold"), "0123456789g");
      firstCountLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries("shop_num1", 10), "0123456789");
      secondCountLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries("shop_num1", 10), "0123456789");
      root.addChild(background);
      root.addChild(icon1);
      root.addChild(multiplyMark);
      root.addChild(icon2);
      root.addChild(multiplySign);
      root.addChild(goldLabel);
      root.addChild(firstCountLabel);
      root.addChild(secondCountLabel);
      
      // Cells 0 and 2 show only grenades and cells 1 and 3 only blood bags. Cells 4 and 5 show
      // both items and push the price right to x 367. Offsets are relative to the cell's top-left.
      switch (index)
      { case 0:
        case 2:
          background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg1_1"));
          icon1.setTexture(TextureManager.getInstance().getSprite("shop_grenade"));
          icon2.setVisible(false);
          multiplySign.setVisible(false);
          secondCountLabel.setVisible(false);
          icon1.setTopLeft(14.0F, -10.0F);
          multiplyMark.setTopLeft(90.0F, -42.0F);
          firstCountLabel.setPosition(105.0F, -43.0F);
          goldLabel.setPosition(223.0F, -43.0F);
          break;
        case 1:
        case 3:
          background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg2_1"));
          icon2.setTexture(TextureManager.getInstance().getSprite("shop_bloodbag"));
          icon1.setVisible(false);
          multiplyMark.setVisible(false);
          firstCountLabel.setVisible(false);
          icon2.setTopLeft(19.0F, -12.0F);
          multiplySign.setTopLeft(110.0F, -42.0F);
          secondCountLabel.setPosition(125.0F, -43.0F);
          goldLabel.setPosition(223.0F, -43.0F);
          break;
        case 4:
        case 5:
          background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg3_1"));
          icon1.setTexture(TextureManager.getInstance().getSprite("shop_grenade"));
          icon2.setTexture(TextureManager.getInstance().getSprite("shop_bloodbag"));
          icon1.setTopLeft(14.0F, -10.0F);
          icon2.setTopLeft(189.0F, -10.0F);
          multiplyMark.setTopLeft(90.0F, -39.0F);
          multiplySign.setTopLeft(280.0F, -39.0F);
          firstCountLabel.setPosition(102.0F, -40.0F);
          secondCountLabel.setPosition(292.0F, -40.0F);
          goldLabel.setPosition(367.0F, -40.0F);
          break;
      }
      
      background.setTopLeft(0.0F, 0.0F);
      // Both amount labels are filled for every cell, even the one hidden in single-item cells.
      firstCountLabel.setText("" + GameBalance.unlockRules[index][1]);
      secondCountLabel.setText("" + GameBalance.unlockRules[index][2]);
      goldLabel.setText(GameBalance.unlockRules[index][0] + "g");
      // Touch down swaps the background to the _2 variant of its cell kind and touch up back to
      // _1, using the same grouping as above.
      background.setTouchDownListener(new PressAction()
        { 
          @Override
          public void onTouchDown(float x, float y) { switch (index)
            { case 0:
              case 2:
                background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg1_2"));
                break;
              case 1:
              case 3:
                background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg2_2"));
                break;
              case 4:
              case 5:
              background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg3_2")); break;
               }  } });
      
      background.setTouchUpListener(new ReleaseAction()
        { 
          @Override
          public void onTouchUp(float x, float y) { switch (index)
            { case 0:
              case 2:
              background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg1_1"));
              break;
              case 1:
              case 3:
              background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg2_1"));
              break;
              case 4:
              case 5:
              background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg3_1")); break;
               }  } });
      
      background.setClickListener(new ClickListener()
          {
            @Override
            public void onClick(float x, float y) {
              SoundPlayer.play(400);
              // Each listener captures the constructor's final index, so every cell buys from its
              // own unlockRules row.
              tryPurchase(index);
            }
          });
    }
  }
}
