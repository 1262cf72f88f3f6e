/*
 * Tabbed shop screen: three side buttons select one of three pages numbered 1 to 3, and currentTab
 * holds the selected number (0 before the first show). A switch happens in two phases. First,
 * selectTab runs only if the target differs and every page reports ready; it then tells the old
 * page to exit and animates the buttons. Later the page calls setActiveTab, which plays the new
 * page's entry and only then updates currentTab. show always resets to tab 1.
 */
package com.solbelor.gunzombie.menu;

import app.anim.EffectManager;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;

public class ShopMenu
{
  /**
   * Set on the first show where ads are not removed, so the popup is opened through
   * setRewardMode(false) at most once per instance.
   */
  private boolean hintShown = false;
  
  public Body root;
  
  private Sprite overBg;
  
  private Sprite backDownBtn;
  private Sprite itemUpBtn;
  private Sprite additionBtn;
  /**
   * 0 means no tab yet. Values 1, 2 and 3 map to backTab, itemTab and additionTab, and to the
   * buttons at y 341, 255 and 171.
   */
  public int currentTab = 0;
  public CoinShopPage backTab;
  public ShopPanel itemTab;
  public ShopItemPage additionTab;
  
  public ShopMenu(Body parent) {
    root = new Body();
    parent.addChild(root);
    
    overBg = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuBg"));
    backDownBtn = new Sprite(TextureManager.getInstance().getSprite("shopMenuBackDown"));
    itemUpBtn = new Sprite(TextureManager.getInstance().getSprite("shopMenuItemUp"));
    additionBtn = new Sprite(TextureManager.getInstance().getSprite("shopMenuAdditionUp"));
    
    root.addChild(overBg);
    root.addChild(backDownBtn);
    root.addChild(itemUpBtn);
    root.addChild(additionBtn);
    
    backTab = new CoinShopPage(root);
    itemTab = new ShopPanel(root);
    additionTab = new ShopItemPage(root);
    
    // Buttons rest at 0.9 scale. The tween values for a selected button run from 1.0 to 1.1111112,
    // which is 1/0.9.
    backDownBtn.setScale(0.9F);
    itemUpBtn.setScale(0.9F);
    additionBtn.setScale(0.9F);
    
    overBg.setBottomLeft(0.0F, 0.0F);
    backDownBtn.setPosition(797.0F, 341.0F);
    itemUpBtn.setPosition(797.0F, 255.0F);
    additionBtn.setPosition(797.0F, 171.0F);
    
    bindTabButtons();
  }

  
  private void bindTabButtons() {
    backDownBtn.setClickListener(new ClickListener()
      {
        @Override
        public void onClick(float x, float y) {
          SoundPlayer.play(400);
          selectTab(1);
        }
      });
    itemUpBtn.setClickListener(new ClickListener()
    { 
      @Override
      public void onClick(float x, float y) {
        SoundPlayer.play(400);
        selectTab(2);
      }
    });
    additionBtn.setClickListener(new ClickListener()
      {
        @Override
        public void onClick(float x, float y) {
          SoundPlayer.play(400);
          selectTab(3);
        }
      });
  }

  
  /**
   * Returns false while any page is mid-transition. ShopPanel, for one, clears interactive during
   * its fades, so selectTab drops clicks made then.
   */
  public boolean isReady() {
    return (backTab.inputEnabled && itemTab.interactive && additionTab.inputEnabled);
  }

  
  public void show() {
    root.setVisible(true);
    // Runs before currentTab changes, so the old highlight is cleared first. From the initial 0
    // only tab 1's highlight runs; if tab 1 was already current, it is deselected and then
    // reselected.
    animateTabs(currentTab, 1);
    currentTab = 1;

    
    backTab.playEnterAnimation();
    // Pages 2 and 3 are hidden directly, without their exit animations.
    itemTab.root.setVisible(false);
    additionTab.root.setVisible(false);
    if (!GameState.adsRemoved && !this.hintShown) {
      hintShown = true;
      GameMain.sceneManager.loading.shopPanel.setRewardMode(false);
    } 
  }

  public boolean isBackTabSelected() {
    return (currentTab == 1);
  }

  public void refresh() {
    itemTab.refreshPrices();
    additionTab.refresh();
  }

  public void selectTab(int tab) {
    // A click on the current tab is ignored, which also avoids a second highlight animation on its
    // button.
    if (currentTab == tab)
      return; 
    if (isReady()) {
      // currentTab still names the old tab here. It changes only when setActiveTab runs, so a
      // click during the exit still compares against the old value.
      switchTabState(currentTab, tab);
      animateTabs(currentTab, tab);
    } 
  }

  
  /**
   * Each case sets the button's texture and runs two one-segment tweens, one for scale and one for
   * position. Deselecting scales from 1.0 to 0.9 and slides x from 790 back to 797; selecting
   * scales from 1.0 to 1.1111112 and slides x from 797 to 790, a shift of 7 to the left. Numbers
   * outside 1 to 3 match no case.
   */
  private void animateTabs(int fromTab, int toTab) {
    switch (fromTab) {
      case 1:
        backDownBtn.setTexture(TextureManager.getInstance().getSprite("shopMenuBackUp"));
        EffectManager.getInstance().scaleTween(backDownBtn, 
          new int[] { 4 }, new float[] { 1.0F, 0.9F });
        EffectManager.getInstance().animate(backDownBtn, 
          new int[] { 4 }, new float[] { 790.0F, 341.0F, 797.0F, 341.0F });
        break;

      
      case 2:
        itemUpBtn.setTexture(TextureManager.getInstance().getSprite("shopMenuItemUp"));
        EffectManager.getInstance().scaleTween(itemUpBtn, 
          new int[] { 4 }, new float[] { 1.0F, 0.9F });
        EffectManager.getInstance().animate(itemUpBtn, 
          new int[] { 4 }, new float[] { 790.0F, 255.0F, 797.0F, 255.0F });
        break;

      
      case 3:
        additionBtn.setTexture(TextureManager.getInstance().getSprite("shopMenuAdditionUp"));
        EffectManager.getInstance().scaleTween(additionBtn, 
          new int[] { 4 }, new float[] { 1.0F, 0.9F });
        EffectManager.getInstance().animate(additionBtn, 
          new int[] { 4 }, new float[] { 790.0F, 171.0F, 797.0F, 171.0F });
    } 

    
    switch (toTab) {
      case 1:
        backDownBtn.setTexture(TextureManager.getInstance().getSprite("shopMenuBackDown"));
        EffectManager.getInstance().scaleTween(backDownBtn, 
          new int[] { 4 }, new float[] { 1.0F, 1.1111112F });
        EffectManager.getInstance().animate(backDownBtn, 
          new int[] { 4 }, new float[] { 797.0F, 341.0F, 790.0F, 341.0F });
        break;

      
      case 2:
        itemUpBtn.setTexture(TextureManager.getInstance().getSprite("shopMenuItemDown"));
        EffectManager.getInstance().scaleTween(itemUpBtn, 
          new int[] { 4 }, new float[] { 1.0F, 1.1111112F });
        EffectManager.getInstance().animate(itemUpBtn, 
          new int[] { 4 }, new float[] { 797.0F, 255.0F, 790.0F, 255.0F });
        break;

      
      case 3:
        additionBtn.setTexture(TextureManager.getInstance().getSprite("shopMenuAdditionDown"));
        EffectManager.getInstance().scaleTween(additionBtn, 
          new int[] { 4 }, new float[] { 1.0F, 1.1111112F });
        EffectManager.getInstance().animate(additionBtn, 
          new int[] { 4 }, new float[] { 797.0F, 171.0F, 790.0F, 171.0F });
    } 
  }



  
  /**
   * The old page starts its exit and later calls setActiveTab(toTab) on this menu when it
   * finishes.
   */
  private void switchTabState(int fromTab, int toTab) {
    // Tabs 1 and 3 use exitToPage and tab 2 uses ShopPanel.onItemSelected. Any other fromTab does
    // nothing, so no setActiveTab follows.
    switch (fromTab) {
      case 1:
        backTab.exitToPage(toTab);
        return;

      
      case 2:
        itemTab.onItemSelected(toTab);
        return;

      
      case 3:
        additionTab.exitToPage(toTab);
        return;
    } 
  }


  
  /**
   * An unknown number skips the entry animation but still becomes currentTab.
   */
  public void setActiveTab(int tab) {
    switch (tab) {
      case 1:
        backTab.playEnterAnimation();
        break;

      
      case 2:
        itemTab.show();
        break;

      
      case 3:
        additionTab.playEnterAnimation();
        break;
    } 

    
    currentTab = tab;
  }
}
