/*
 * Builds and runs an in-battle shop panel that slides in from the left. It lets the player choose
 * between a medikit (blood bag) tab and a grenade tab, and lists three packs per tab. attachTo
 * creates the sprite tree under a new root and wires its listeners. show and hide only raise
 * flags; the root's per-frame update turns those flags into slide animations. A tab change moves
 * the marker triangle and then calls setTab, which refills the three ItemBox rows. Tapping a row
 * checks gold and opens a shortage dialog or a confirm dialog, and onPurchased applies a purchase
 * by item id to GameState and refreshes the HUD.
 */
package com.solbelor.gunzombie.levelunlock;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.texture.TextureManager;
import engine.geometry.IntRect;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.listener.action.TouchPredicate;
import app.input.TouchInput;
import app.ui.scene.Body;
import ui.actor.animation.Animation2;
import ui.actor.animation.Sprite;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.TextureFrames;
import ui.actor.label.NumberLabel;

public class ShopPanel
{
  public Body root;
  private Sprite background;
  private Sprite chosenTriangle;
  private Sprite backButton;
  private Sprite backButtonPressed;
  // 1 = medikit tab, 2 = grenade tab
  private int currentTab;
  private Animation2 grenadeTab;
  private Animation2 medikitTab;
  private boolean showing;
  private boolean hiding;
  /**
   * Handed to BattleUiManager when the hide slide finishes. The back button sets it to 1, which
   * pairs it with 4 instead of 3.
   */
  private int closeMode;
  /**
   * Filled in createViews, so attachTo must run before setTab or a tab switch touches these rows.
   */
  private ItemBox[] itemBoxes;
  /**
   * Index 0 selects each tab's single idle frame and index 1 its ten-frame highlight series. Both
   * tab animations share these two state objects.
   */
  private AnimState[] tabStates;
  /**
   * Set once a slide starts. show and hide clear it, so each call lets one slide pass the guard in
   * playShowAnimation or playHideAnimation.
   */
  private boolean animating;
  private IntRect grenadeArea;
  private IntRect medikitArea;
  /**
   * Set on touch down inside a tab area and checked on touch up, so a tab switches only when press
   * and release land in the same area.
   */
  private boolean grenadePressed;
  private boolean medikitPressed;
  // frames until the selected tab restarts its animation
  private int tabFrameCounter;
  /**
   * Blocks a second switchTab while the triangle is still moving; the move's finish callback
   * clears it.
   */
  private boolean switching;
  
  public ShopPanel()
  {
    this.itemBoxes = new ItemBox[3];
    this.tabStates = new AnimState[] { new AnimState(0, 3), new AnimState(1, 3) };
    
    this.animating = false;
    
    this.grenadeArea = new IntRect();
    this.medikitArea = new IntRect();
    this.grenadePressed = false;
    this.medikitPressed = false;
    this.tabFrameCounter = 0;
    
    this.switching = false;
  }
  
  /**
   * The order matters: views must exist before addChildren and layout use them, and the listeners
   * are attached to the finished tree.
   */
  public void attachTo(Body parent)
  {
    this.root = new Body();
    parent.addChild(this.root);
    
    createViews();
    addChildren();
    layout();
    initListeners();
    initUpdateListeners();
    initBackButtonEffect();
  }
  
  private void createViews()
  {
    this.background = new Sprite(TextureManager.getInstance().getCachedSprite("shopBg"));
    this.chosenTriangle = new Sprite(TextureManager.getInstance().getCachedSprite("chosenTriangle"));
    
    this.backButton = new Sprite(TextureManager.getInstance().getCachedSprite("shopbackBtn"));
    for (int i = 0; i < 3; i++) {
      this.itemBoxes[i] = new ItemBox();
    }
    this.backButtonPressed = new Sprite(TextureManager.getInstance().getCachedSprite("shopbackBtn"));
    
    // In state 0 a tab shows one idle sprite; in state 1 it plays ten highlight sprites, each
    // given 2 in the timing array.
    TextureFrames grenadeIdle = new TextureFrames(TextureManager.getInstance().getCachedSpriteSeries("gameMenuShopGrenade", 1), this.tabStates[0]);
    
    TextureFrames grenadeHighlight = new TextureFrames(TextureManager.getInstance().getCachedSpriteSeries("gameMenuShopGrenade", 10), this.tabStates[1], new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 });
    

    TextureFrames bloodBagIdle = new TextureFrames(TextureManager.getInstance().getCachedSpriteSeries("gameMenuShopBloodBag", 1), this.tabStates[0]);
    
    TextureFrames bloodBagHighlight = new TextureFrames(TextureManager.getInstance().getCachedSpriteSeries("gameMenuShopBloodBag", 10), this.tabStates[1], new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 });
    

    // Each tab animation holds its idle and highlight frame sets and shows whichever one matches
    // the AnimState passed to setState.
    this.grenadeTab = new Animation2(new TextureFrames[] { grenadeIdle, grenadeHighlight });
    this.medikitTab = new Animation2(new TextureFrames[] { bloodBagIdle, bloodBagHighlight });
  }
  
  private void playShowAnimation()
  {
    // The guard stops the slide from restarting while animating is set; show clears animating
    // beforehand.
    if (!this.animating)
    {
      // The value list starts at the root's starting offset from layout (-600, 0), passes through
      // -300, and ends at (0, 0). playHideAnimation uses the same list in reverse.
      EffectManager.getInstance().animate(this.root, new int[] { 3, 5 }, new float[] { -600.0F, 0.0F, -300.0F, 0.0F, 0.0F, 0.0F });
      this.animating = true;
    }
  }
  
  private void layout()
  {
    this.background.setPosition(108.0F, 385.0F);
    this.chosenTriangle.setPosition(108.0F, 258.0F);
    this.backButton.setPosition(478.0F, 348.0F);
    this.itemBoxes[0].root.setPosition(290.0F, 345.0F);
    this.itemBoxes[1].root.setPosition(290.0F, 249.0F);
    this.itemBoxes[2].root.setPosition(290.0F, 153.0F);
    this.backButtonPressed.setPosition(478.0F, 348.0F);
    this.grenadeTab.setPosition(161.0F, 321.0F);
    this.medikitTab.setPosition(161.0F, 183.0F);
    
    // The root starts 600 to the left, matching the first value of the show slide, so the slide-in
    // begins from where the panel already sits.
    this.root.setPosition(-600.0F, 0.0F);
    
    this.backButtonPressed.setVisible(false);
    
    // Both tabs start idle. The highlight begins only through the update tickers or a finished
    // switchTab.
    this.grenadeTab.setState(this.tabStates[0]);
    this.medikitTab.setState(this.tabStates[0]);
  }
  
  private void initListeners()
  {
    this.backButton.setClickListener(new ClickListener()
    {
      @Override
      public void onClick(float x, float y)
      {
        // Records closeMode 1 before hiding, so the hide callback passes 4 to BattleUiManager.
        SoundPlayer.play(400);
        ShopPanel.this.closeMode = 1;
        ShopPanel.this.hide();
      }
    });
    // Hit areas for the two tabs, tested against the event position by the touch handler below.
    this.grenadeArea.set(108, 196, 285, 293);
    this.medikitArea.set(108, 86, 285, 183);
    

    this.root.setTouchListener(new TouchPredicate()
    {
      @Override
      public boolean onTouch(TouchInput event)
      {
        int x = (int)event.getX();
        int y = (int)event.getY();
        switch (event.getAction())
        {
        // touch down: remember which tab area was pressed
        case 0: 
          // The grenade area is tested first. A touch inside neither area sets no flag and plays
          // no sound.
          if (ShopPanel.this.grenadeArea.contains(x, y))
          {
            SoundPlayer.play(400);
            ShopPanel.this.grenadePressed = true;
          }
          else if (ShopPanel.this.medikitArea.contains(x, y))
          {
            SoundPlayer.play(400);
            ShopPanel.this.medikitPressed = true;
          }
          break;
        // touch up: switch tabs if released over the pressed area
        case 1: 
          // Only the flag set on touch down is checked. It is cleared whether or not the release
          // lands inside, so dragging out of the area cancels the press.
          if (ShopPanel.this.grenadePressed)
          {
            if (ShopPanel.this.grenadeArea.contains(x, y))
            {
              Logger.log("mytag", "grenade");
              
              // Tapping the tab that is already selected does nothing; otherwise switchTab flips
              // between the two tabs.
              if (ShopPanel.this.currentTab != 2) {
                ShopPanel.this.switchTab();
              }
            }
            ShopPanel.this.grenadePressed = false;
          }
          else if (ShopPanel.this.medikitPressed)
          {
            if (ShopPanel.this.medikitArea.contains(x, y))
            {
              Logger.log("mytag", "medikit");
              
              if (ShopPanel.this.currentTab != 1) {
                ShopPanel.this.switchTab();
              }
            }
            ShopPanel.this.medikitPressed = false;
          }
          break;
        }
        return false;
      }
    });
  }
  
  private void initBackButtonEffect()
  {
    this.backButton.setTouchDownListener(new PressAction()
    {
      @Override
      public void onTouchDown(float x, float y)
      {
        // The pressed overlay sits at the same position as the back button and is shown only while
        // it is held.
        ShopPanel.this.backButtonPressed.setVisible(true);
      }
    });
    this.backButton.setTouchUpListener(new ReleaseAction()
    {
      @Override
      public void onTouchUp(float x, float y)
      {
        ShopPanel.this.backButtonPressed.setVisible(false);
      }
    });
  }
  
  private void initUpdateListeners()
  {
    this.root.setUpdateListener(new Tickable()
    {
      @Override
      public void onUpdate()
      {
        // Flags set by show and hide are consumed on the next root update, so a slide starts one
        // tick after the call. showing is checked first.
        if (ShopPanel.this.showing)
        {
          ShopPanel.this.showing = false;
          ShopPanel.this.playShowAnimation();
        }
        else if (ShopPanel.this.hiding)
        {
          ShopPanel.this.hiding = false;
          ShopPanel.this.playHideAnimation();
        }
      }
    });
    this.grenadeTab.setUpdateListener(new Tickable()
    {
      @Override
      public void onUpdate()
      {
        // Only the selected tab advances tabFrameCounter; at 80 it resets and restarts the
        // highlight. Example: after setTab without a slide the counter is 78, so ticks give 79,
        // then 80, then the restart on the third tick. From 60 the restart comes on the 21st tick.
        if (ShopPanel.this.currentTab == 2) {
          if (ShopPanel.this.tabFrameCounter >= 80)
          {
            ShopPanel.this.tabFrameCounter = 0;
            ShopPanel.this.grenadeTab.setState(ShopPanel.this.tabStates[1]);
          }
          else
          {
            ShopPanel.this.tabFrameCounter++;
          }
        }
      }
    });
    this.medikitTab.setUpdateListener(new Tickable()
    {
      @Override
      public void onUpdate()
      {
        // Mirror of the grenade ticker for tab 1. The two tickers share one counter, which works
        // because only one tab matches currentTab at a time.
        if (ShopPanel.this.currentTab == 1) {
          if (ShopPanel.this.tabFrameCounter >= 80)
          {
            ShopPanel.this.tabFrameCounter = 0;
            ShopPanel.this.medikitTab.setState(ShopPanel.this.tabStates[1]);
          }
          else
          {
            ShopPanel.this.tabFrameCounter++;
          }
        }
      }
    });
  }
  
  private void playHideAnimation()
  {
    if (!this.animating)
    {
      // The same stepped slide as show, run from (0, 0) back to (-600, 0).
      EffectManager.getInstance().animate(this.root, new int[] { 3, 5 }, new float[] { 0.0F, 0.0F, -300.0F, 0.0F, -600.0F, 0.0F });
      this.animating = true;
      // The callback sits on root, so onFinish fires for this slide and hands closeMode to
      // BattleUiManager.
      this.root.setActionCallback(new ActionCallback()
      {
        @Override
        public void onFinish()
        {
          // closeMode 1 is paired with 4, and any other value with 3.
          if (ShopPanel.this.closeMode == 1) {
            BattleUiManager.getInstance().setState(ShopPanel.this.closeMode, 4);
          } else {
            BattleUiManager.getInstance().setState(ShopPanel.this.closeMode, 3);
          }
        }
      });
    }
  }
  
  private void switchTab()
  {
    if (this.switching) {
      return;
    }
    this.switching = true;
    // From tab 2 the triangle moves from y 270 to 141; from tab 1 it moves the other way.
    // currentTab keeps the old value until the move finishes, so the touch handler's same-tab
    // check still sees the old tab during the move.
    if (this.currentTab == 2)
    {
      EffectManager.getInstance().animate(this.chosenTriangle, new int[] { 6 }, new float[] { 114.0F, 270.0F, 114.0F, 141.0F });
      
      this.chosenTriangle.setActionCallback(new ActionCallback()
      {
        @Override
        public void onFinish()
        {
          // The new tab's highlight starts at once. setTab without a slide sets the counter to 78,
          // so the highlight restarts three ticks later, and it also reloads the three rows.
          ShopPanel.this.currentTab = 1;
          ShopPanel.this.medikitTab.setState(ShopPanel.this.tabStates[1]);
          ShopPanel.this.setTab(ShopPanel.this.currentTab, false);
          
          ShopPanel.this.switching = false;
        }
      });
    }
    else if (this.currentTab == 1)
    {
      EffectManager.getInstance().animate(this.chosenTriangle, new int[] { 6 }, new float[] { 114.0F, 141.0F, 114.0F, 270.0F });
      
      this.chosenTriangle.setActionCallback(new ActionCallback()
      {
        @Override
        public void onFinish()
        {
          ShopPanel.this.currentTab = 2;
          ShopPanel.this.grenadeTab.setState(ShopPanel.this.tabStates[1]);
          ShopPanel.this.setTab(ShopPanel.this.currentTab, false);
          
          ShopPanel.this.switching = false;
        }
      });
    }
  }
  
  private void addChildren()
  {
    this.root.addChild(this.background);
    this.root.addChild(this.chosenTriangle);
    this.root.addChild(this.backButton);
    this.root.addChild(this.itemBoxes[0].root);
    this.root.addChild(this.itemBoxes[1].root);
    this.root.addChild(this.itemBoxes[2].root);
    
    this.root.addChild(this.backButtonPressed);
    this.root.addChild(this.grenadeTab);
    this.root.addChild(this.medikitTab);
  }
  
  public void show()
  {
    // Only raises a flag; the slide starts on the root's next update. Clearing animating lets
    // playShowAnimation pass its guard.
    this.root.setEnabled(true);
    this.showing = true;
    this.animating = false;
  }
  
  public void hide()
  {
    // Disables the root, then, like show, defers the slide to the next update and clears animating
    // so playHideAnimation can run.
    this.root.setEnabled(false);
    this.hiding = true;
    this.animating = false;
  }
  
  /**
   * Stores the tab and fills each row from its slot index and the tab type. With animateSlide the
   * triangle is placed at a fixed start and the counter is set to 60, so the highlight restarts
   * after 21 ticks; without it the counter is 78, giving three ticks. A tab other than 1 or 2 is
   * stored but changes no rows.
   */
  public void setTab(int tab, boolean animateSlide)
  {
    this.currentTab = tab;
    int i;
    switch (this.currentTab)
    {
    case 1: 
      if (animateSlide)
      {
        this.chosenTriangle.setPosition(-492.0F, 151.0F);
        this.tabFrameCounter = 60;
      }
      else
      {
        this.tabFrameCounter = 78;
      }
      for (i = 0; i < 3; i++) {
        this.itemBoxes[i].setItem(i, 1);
      }
      break;
    case 2: 
      if (animateSlide)
      {
        this.chosenTriangle.setPosition(-492.0F, 280.0F);
        this.tabFrameCounter = 60;
      }
      else
      {
        this.tabFrameCounter = 78;
      }
      for (i = 0; i < 3; i++) {
        this.itemBoxes[i].setItem(i, 2);
      }
    }
  }
  
  /**
   * Ids 1007–1009 add GameBalance.mineCosts[n] to grenadeCount and take grenadeCosts[n] gold. Ids
   * 1001–1003 add turretCosts[n] to bloodBagCount and take rocketCosts[n]. These are the ids
   * ItemBox.buy gives the confirm dialog. Example: id 1008 uses index 1 of both arrays. Any other
   * id changes nothing but still refreshes both HUD counts.
   */
  public void onPurchased(int itemId)
  {
    switch (itemId)
    {
    case 1007: 
      GameState.grenadeCount += GameBalance.mineCosts[0];
      GameState.addGold(-GameBalance.grenadeCosts[0]);
      break;
    case 1008: 
      GameState.grenadeCount += GameBalance.mineCosts[1];
      GameState.addGold(-GameBalance.grenadeCosts[1]);
      break;
    case 1009: 
      GameState.grenadeCount += GameBalance.mineCosts[2];
      GameState.addGold(-GameBalance.grenadeCosts[2]);
      break;
    case 1001: 
      GameState.bloodBagCount += GameBalance.turretCosts[0];
      GameState.addGold(-GameBalance.rocketCosts[0]);
      break;
    case 1002: 
      GameState.bloodBagCount += GameBalance.turretCosts[1];
      GameState.addGold(-GameBalance.rocketCosts[1]);
      break;
    case 1003: 
      GameState.bloodBagCount += GameBalance.turretCosts[2];
      GameState.addGold(-GameBalance.rocketCosts[2]);
    }
    BattleUiManager.getInstance().hud.refreshFirstItemCount();
    BattleUiManager.getInstance().hud.refreshSecondItemCount();
  }
  
  /**
   * One shop row: a box sprite with an icon, a count label and a price label. setItem fixes its
   * slot and tab type, and tapping the box starts a purchase for that pair. mode starts at 3,
   * which matches neither branch of buy or setItem, so a tap before setItem does nothing.
   */
  public class ItemBox
  {
    // 1 = medikit, 2 = grenade
    private int mode = 3;
    private int slot = 0;
    public Body root;
    private Sprite box;
    private Sprite selectedBox;
    private Sprite multiplyIcon;
    private NumberLabel countLabel;
    private NumberLabel goldLabel;
    private Sprite grenadeIcon;
    private Sprite bloodBagIcon;
    
    public ItemBox()
    {
      this.root = new Body();
      
      this.box = new Sprite(TextureManager.getInstance().getCachedSprite("shopingBox"));
      
      this.selectedBox = new Sprite(TextureManager.getInstance().getCachedSprite("shopingBox2"));
      
      this.multiplyIcon = new Sprite(TextureManager.getInstance().getCachedSprite("shop_multiply"));
      
      this.countLabel = new NumberLabel(TextureManager.getInstance().getCachedSprites("shop_num1_0", "shop_num1_1", "shop_num1_2", "shop_num1_3", "shop_num1_4", "shop_num1_5", "shop_num1_6", "shop_num1_7", "shop_num1_8", "shop_num1_9"), "0123456789");
      


      // The character set gains 'g' alongside the extra gold sprite, matching setItem's prices,
      // which are written as the cost followed by 'g'.
      this.goldLabel = new NumberLabel(TextureManager.getInstance().getCachedSprites("shop_num1_0", "shop_num1_1", "shop_num1_2", "shop_num1_3", "shop_num1_4", "shop_num1_5", "shop_num1_6", "shop_num1_7", "shop_num1_8", "shop_num1_9", "shop_menu_gold"), "0123456789g");
      



      this.grenadeIcon = new Sprite(TextureManager.getInstance().getCachedSprite("gamemenu_shop_grenade"));
      
      this.bloodBagIcon = new Sprite(TextureManager.getInstance().getCachedSprite("gamemenu_shop_bloodbag"));
      
      this.root.addChild(this.box);
      this.root.addChild(this.selectedBox);
      this.root.addChild(this.grenadeIcon);
      this.root.addChild(this.bloodBagIcon);
      this.root.addChild(this.multiplyIcon);
      this.root.addChild(this.countLabel);
      this.root.addChild(this.goldLabel);
      this.root.setPosition(0.0F, 0.0F);
      this.box.setPosition(0.0F, 0.0F);
      this.selectedBox.setPosition(0.0F, 0.0F);
      this.multiplyIcon.setPosition(111.0F, -31.0F);
      
      this.countLabel.setPosition(126.0F, -32.0F);
      
      this.goldLabel.setPosition(111.0F, -69.0F);
      

      this.grenadeIcon.setPosition(15.0F, -20.0F);
      this.bloodBagIcon.setPosition(15.0F, -20.0F);
      
      // The pressed overlay and both icons start hidden; setItem reveals the icon for the tab.
      this.selectedBox.setVisible(false);
      
      this.grenadeIcon.setVisible(false);
      this.bloodBagIcon.setVisible(false);
      
      this.box.setTouchDownListener(new PressAction()
      {
        @Override
        public void onTouchDown(float x, float y)
        {
          ItemBox.this.selectedBox.setVisible(true);
        }
      });
      this.box.setTouchUpListener(new ReleaseAction()
      {
        @Override
        public void onTouchUp(float x, float y)
        {
          ItemBox.this.selectedBox.setVisible(false);
        }
      });
      this.box.setClickListener(new ClickListener()
      {
        @Override
        public void onClick(float x, float y)
        {
          SoundPlayer.play(400);
          // Uses the slot and mode last set by setItem.
          ItemBox.this.buy(ItemBox.this.slot, ItemBox.this.mode);
        }
      });
    }
    
    /**
     * Maps the tab type and slot to a cost and an item id: type 2 uses grenadeCosts with ids
     * 1007–1009, and type 1 uses rocketCosts with ids 1001–1003. Gold equal to the cost is enough.
     * With less gold the gold-short dialog opens with that cost. Other type or index values open
     * nothing.
     */
    private void buy(int index, int type)
    {
      if (type == 2) {
        switch (index)
        {
        case 0: 
          if (GameState.gold < GameBalance.grenadeCosts[0]) {
            GameMain.uiManager.goldShortDialog.show(1, GameBalance.grenadeCosts[0]);
          } else {
            GameMain.uiManager.confirmDialog.show(1007, 101, GameBalance.grenadeCosts[0], index);
          }
          break;
        case 1: 
          if (GameState.gold < GameBalance.grenadeCosts[1]) {
            GameMain.uiManager.goldShortDialog.show(1, GameBalance.grenadeCosts[1]);
          } else {
            GameMain.uiManager.confirmDialog.show(1008, 101, GameBalance.grenadeCosts[1], index);
          }
          break;
        case 2: 
          if (GameState.gold < GameBalance.grenadeCosts[2]) {
            GameMain.uiManager.goldShortDialog.show(1, GameBalance.grenadeCosts[2]);
          } else {
            GameMain.uiManager.confirmDialog.show(1009, 101, GameBalance.grenadeCosts[2], index);
          }
          break;
        }
      } else if (type == 1) {
        switch (index)
        {
        case 0: 
          if (GameState.gold < GameBalance.rocketCosts[0]) {
            GameMain.uiManager.goldShortDialog.show(1, GameBalance.rocketCosts[0]);
          } else {
            GameMain.uiManager.confirmDialog.show(1001, 101, GameBalance.rocketCosts[0], index);
          }
          break;
        case 1: 
          if (GameState.gold < GameBalance.rocketCosts[1]) {
            GameMain.uiManager.goldShortDialog.show(1, GameBalance.rocketCosts[1]);
          } else {
            GameMain.uiManager.confirmDialog.show(1002, 101, GameBalance.rocketCosts[1], index);
          }
          break;
        case 2: 
          if (GameState.gold < GameBalance.rocketCosts[2]) {
            GameMain.uiManager.goldShortDialog.show(1, GameBalance.rocketCosts[2]);
          } else {
            GameMain.uiManager.confirmDialog.show(1003, 101, GameBalance.rocketCosts[2], index);
          }
          break;
        }
      }
    }
    
    /**
     * The labels show a count from turretCosts or mineCosts and a price from rocketCosts or
     * grenadeCosts, the same pairs onPurchased applies, so a row displays what its purchase
     * grants. Example: index 2 with type 1 shows turretCosts[2] and rocketCosts[2] followed by
     * 'g'.
     */
    public void setItem(int index, int type)
    {
      this.mode = type;
      this.slot = index;
      switch (index)
      {
      case 0: 
        if (this.mode == 1)
        {
          this.countLabel.setText("" + GameBalance.turretCosts[0]);
          this.goldLabel.setText(GameBalance.rocketCosts[0] + "g");
        }
        else if (this.mode == 2)
        {
          this.countLabel.setText("" + GameBalance.mineCosts[0]);
          this.goldLabel.setText(GameBalance.grenadeCosts[0] + "g");
        }
        break;
      case 1: 
        if (this.mode == 1)
        {
          this.countLabel.setText("" + GameBalance.turretCosts[1]);
          this.goldLabel.setText(GameBalance.rocketCosts[1] + "g");
        }
        else if (this.mode == 2)
        {
          this.countLabel.setText("" + GameBalance.mineCosts[1]);
          this.goldLabel.setText(GameBalance.grenadeCosts[1] + "g");
        }
        break;
      case 2: 
        if (this.mode == 1)
        {
          this.countLabel.setText("" + GameBalance.turretCosts[2]);
          this.goldLabel.setText(GameBalance.rocketCosts[2] + "g");
        }
        else if (this.mode == 2)
        {
          this.countLabel.setText("" + GameBalance.mineCosts[2]);
          this.goldLabel.setText(GameBalance.grenadeCosts[2] + "g");
        }
        break;
      }
      // Only one icon is shown. A mode other than 1 or 2 leaves the icons as they were.
      if (this.mode == 2)
      {
        this.grenadeIcon.setVisible(true);
        this.bloodBagIcon.setVisible(false);
      }
      else if (this.mode == 1)
      {
        this.grenadeIcon.setVisible(false);
        this.bloodBagIcon.setVisible(true);
      }
    }
  }
}
