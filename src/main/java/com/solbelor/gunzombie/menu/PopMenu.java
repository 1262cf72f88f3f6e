/*
 * Builds and runs a modal popup. attachTo creates a dimmed backdrop and a framed group holding two
 * buttons at the same spot, and it must run before setRewardMode or any click, since both use the
 * sprites it creates. setRewardMode disables the loading scene's content, hides its top bar
 * children, shows the popup with one of the two buttons and pops the group in with a scale tween.
 * Either button plays a sound, hides the popup and restores that content and top bar.
 */
package com.solbelor.gunzombie.menu;

import app.anim.EffectManager;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;

public class PopMenu
{
  /**
   * Set in attachTo; its visibility is the popup's open state, which setRewardMode turns on and
   * both click handlers turn off.
   */
  public Body root;
  private Body buttonGroup;
  private Sprite popBg;
  private Sprite okBtn;
  private Sprite rewardBtn;
  
  private void bindButtonActions()
  {
    // Undoes what setRewardMode did to the loading scene: the popup is hidden, the content
    // re-enabled and the top bar children shown again.
    okBtn.setClickListener(new ClickListener()
        {
          @Override
          public void onClick(float x, float y) {
            SoundPlayer.play(400);
            root.setVisible(false);
            GameMain.sceneManager.loading.content.setEnabled(true);
            GameMain.sceneManager.loading.topBar.setChildrenVisible(true);
          }
        });
    rewardBtn.setClickListener(new ClickListener()
      { 
        @Override
        public void onClick(float x, float y)
        {
          SoundPlayer.play(400);
          root.setVisible(false);
          GameMain.sceneManager.loading.content.setEnabled(true);
          GameMain.sceneManager.loading.topBar.setChildrenVisible(true);
          // Only the reward path also refreshes the top bar labels on close.
          GameMain.sceneManager.loading.topBar.refreshLabels();
        } 
      });
  } 
  
  private Sprite popFrame;
  
  public void attachTo(Body parent) {
    root = new Body();
    parent.addChild(root);
    buttonGroup = new Body();
    popBg = new Sprite(TextureManager.getInstance().getSprite("popMenuBg"));
    
    root.addChild(popBg);
    root.addChild(buttonGroup);
    
    popFrame = new Sprite(TextureManager.getInstance().getSprite("popMenu"));
    okBtn = new Sprite(TextureManager.getInstance().getSprite("popMenuBtn_up"));
    rewardBtn = new Sprite(TextureManager.getInstance().getSprite("popMenuRewardBtn_up"));
    
    buttonGroup.addChild(popFrame);
    buttonGroup.addChild(okBtn);
    buttonGroup.addChild(rewardBtn);
    
    buttonGroup.setPosition(427.0F, 240.0F);
    popFrame.setPosition(427.0F, 240.0F);
    
    // Scaled by 50 and drawn at half alpha, the backdrop becomes a translucent layer behind the
    // popup, centred like the group at 427, 240.
    popBg.setScale(50.0F);
    popBg.setColor(1.0F, 1.0F, 1.0F, 0.5F);
    popBg.setPosition(427.0F, 240.0F);
    
    // Both buttons share one top-left, and setRewardMode keeps exactly one of them visible, so
    // they never show together.
    okBtn.setTopLeft(326.0F, 88.0F);
    rewardBtn.setTopLeft(326.0F, 88.0F);
    
    bindButtonTextures();
    bindButtonActions();
  }

  
  /**
   * Each button swaps to its _down texture on touch down and back to _up on touch up, giving a
   * pressed look without moving the sprite.
   */
  private void bindButtonTextures() {
    okBtn.setTouchDownListener(new PressAction()
      {
        @Override
        public void onTouchDown(float x, float y) {
          okBtn.setTexture(TextureManager.getInstance().getSprite("popMenuBtn_down"));
        }
      });
    okBtn.setTouchUpListener(new ReleaseAction()
      {
        @Override
        public void onTouchUp(float x, float y) {
          okBtn.setTexture(TextureManager.getInstance().getSprite("popMenuBtn_up"));
        }
      });
    rewardBtn.setTouchDownListener(new PressAction()
      {
        @Override
        public void onTouchDown(float x, float y) {
          rewardBtn.setTexture(TextureManager.getInstance().getSprite("popMenuRewardBtn_down"));
        }
      });
    rewardBtn.setTouchUpListener(new ReleaseAction()
      {
        @Override
        public void onTouchUp(float x, float y) {
          rewardBtn.setTexture(TextureManager.getInstance().getSprite("popMenuRewardBtn_up"));
        }
      });
  }

  public void setRewardMode(boolean rewardMode) {
    GameMain.sceneManager.loading.content.setEnabled(false);
    GameMain.sceneManager.loading.topBar.setChildrenVisible(false);
    rewardBtn.setVisible(rewardMode);
    okBtn.setVisible(!rewardMode);
    root.setVisible(true);
    // The int array has two entries against three scale values, one per segment: the group grows
    // from 0.2 to 1.1 and settles at 1.0.
    EffectManager.getInstance().scaleTween(buttonGroup, 
      new int[] { 4, 1 }, new float[] { 0.2F, 1.1F, 1.0F });
  }
}
