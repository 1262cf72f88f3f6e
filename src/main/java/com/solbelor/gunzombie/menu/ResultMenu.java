/*
 * Result screen that applies the player's equipped bonus entries one by one and offers a back
 * button to the title scene. collectUnlocked records which GameState.bonusEquipped flags are set.
 * startUnlock then disables root input and makes a trigger body visible, and that body's per-tick
 * listener passes each recorded index, with a free slot from menuContent, to
 * upgradeShop.tryUseItem. Root input comes back once every index has been tried.
 */
package com.solbelor.gunzombie.menu;

import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;

public class ResultMenu
{
  private Sprite bg;
  private Sprite backBtn;
  public StartMenu menuContent;
  public StartMenuPanel upgradeShop;
  private int unlockCount = 0;
  /**
   * Sized once to bonusEquipped's length, which bounds unlockCount, since collectUnlocked stores
   * at most one index per flag.
   */
  private int[] unlockIndices = new int[GameState.bonusEquipped.length];
  private int unlockCursor = 0;

  /**
   * Tick counter; the next entry is applied only once it reaches 3.
   */
  private int unlockDelay = 0;
  
  public Body root = new Body();

  
  private Body unlockTrigger;


  
  public ResultMenu(Body parent) {
    parent.addChild(root);
    
    bg = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuBg"));
    root.addChild(bg);
    backBtn = new Sprite(TextureManager.getInstance().getSprite("startMenuBackBtn"));
    
    menuContent = new StartMenu(root);
    root.addChild(backBtn);

    upgradeShop = new StartMenuPanel(root);
    
    bg.setTopLeft(0.0F, 480.0F);
    // This is the rest position. Touch down shifts the button to 38, 135 and touch up puts it
    // back.
    backBtn.setPosition(36.0F, 137.0F);

    bindBackButton();

    unlockTrigger = new Body();
    root.addChild(unlockTrigger);
    bindUnlockStep();
  }

  private void returnToStart() {
    upgradeShop.resetPendingItems();
    GameMain.sceneManager.title.rootLayer.setVisible(true);
    GameMain.sceneManager.title.rootLayer.setEnabled(true);
    GameMain.sceneManager.title.overlay.setEnabled(true);
    GameMain.sceneManager.title.refreshStats();
    GameMain.sceneManager.title.animateButtonsIn();
    root.setVisible(false);
    GameMain.sceneManager.title.showMission();
    GameMain.sceneManager.title.showMainLayer();
    menuContent.refresh();
    GameSettings.tempCounter = 0;
  }

  private void bindBackButton() {
    backBtn.setTouchDownListener(new PressAction()
        {
          @Override
          public void onTouchDown(float x, float y) {
            backBtn.setPosition(38.0F, 135.0F);
          }
        });
    backBtn.setTouchUpListener(new ReleaseAction()
      { 
        @Override
        public void onTouchUp(float x, float y) {
          backBtn.setPosition(36.0F, 137.0F);
        }
      });
    backBtn.setClickListener(new ClickListener()
      {
        @Override
        public void onClick(float x, float y) {
          SoundPlayer.play(400);
          ResultMenu.this.returnToStart();
        }
      });
  }


  
  /**
   * Only toggles input on root; visibility is left unchanged.
   */
  public void setShown(boolean enabled) {
    root.setEnabled(enabled);
  }

  
  public void collectUnlocked() {
    // For example, flags {false, true, true} give unlockIndices[0] = 1, unlockIndices[1] = 2 and
    // unlockCount 2. Slots past unlockCount keep stale values but are never read.
    this.unlockCount = 0; for (int i = 0; i < GameState.bonusEquipped.length; i++) {
      if (GameState.bonusEquipped[i]) {
        this.unlockIndices[this.unlockCount] = i;
        this.unlockCount++;
      } 
    } 
  }

  public void setItemsEnabled(boolean enabled) {
    // Only root's direct children are toggled, among them the backdrop, the back button and the
    // trigger body.
    for (int i = 0; i < root.getChildCount();) { root.getChild(i).setEnabled(enabled); i++; }
  
  }
  
  // Applies the collected entries one at a time, waiting a few ticks between them.
  private void bindUnlockStep() {
    unlockTrigger.setUpdateListener(new Tickable()
        {
          @Override
          public void onUpdate() {
            // With nothing collected, unlockCount is 0 and the first tick ends the run at once.
            if (unlockCursor == unlockCount)
            {
              root.setEnabled(true);
              unlockTrigger.setVisible(false);
              
              return;
            } 
            
            // After a reset to 0 the delay climbs to 1, 2 and 3 over three ticks, and the fourth
            // tick applies the next entry. A failure sets it to 2, so only one idle tick passes.
            if (unlockDelay >= 3) {
              
              int i = menuContent.findFreeSlot();
              // Indices 0 and 1 always reset the delay and ignore tryUseItem's result. Other
              // indices wait the full gap only when tryUseItem returns true.
              if (unlockIndices[unlockCursor] == 0 || unlockIndices[unlockCursor] == 1)
              {
                unlockDelay = 0;
                upgradeShop.tryUseItem(
                  unlockIndices[unlockCursor], i);
              }
              else if (upgradeShop.tryUseItem(
                  unlockIndices[unlockCursor], i))
              {
                unlockDelay = 0;
              }
              else
              {
                unlockDelay = 2;
              }
              
              // The cursor advances whether or not the entry was used, so each index is tried
              // exactly once.
              unlockCursor++;
            } else {
              

              unlockDelay++;
            } 
          }
        });
  }

  /**
   * Call this after collectUnlocked so that unlockCount is current. Starting the delay at 3 makes
   * the very first tick apply the first entry.
   */
  public void startUnlock() {
    unlockTrigger.setVisible(true);
    root.setEnabled(false);
    unlockCursor = 0;
    unlockDelay = 3;
  }
}
