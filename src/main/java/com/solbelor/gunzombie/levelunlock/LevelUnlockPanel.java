/*
 * Builds and runs the reward screen shown after a level is won. It shows a large card with the gun
 * unlocked at the current level and, only for levels 2 to 7, a smaller card with an equipment
 * item. show() reads GameState.level to choose the layout and icons, and it makes the new gun
 * WeaponManager's default. In the tutorial, GameController runs a guide that calls applyGuideStep
 * to limit which parts accept touches. The gun card's text opens the weapon screen, building it on
 * a background thread the first time. The "got it" button hides the panel and brings back the
 * result menu with its continue option.
 */
package com.solbelor.gunzombie.levelunlock;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.ui.LoadingScreen;
import com.solbelor.gunzombie.weapon.WeaponManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import app.graphics.texture.Frame;

public class LevelUnlockPanel
{
  public Body stage = new Body();
  private Sprite overBg;

  private Sprite tint;

  private RewardPanel leftReward;

  private RewardPanel rightReward;

  private Sprite gotItButton;
  // Indexed by (level - 2): the item unlocked on levels 2..7
  private static final String[] unlockNames = { "levelUnlockPowerUp", "levelUnlockDoubleExp", "levelUnlockDoubleFrate", "levelUnlockArmor", "levelUnlcokDoubleCash", "levelUnlockCritUp" };
  /**
   * Indexed by level - 2, the same way as unlockNames. Each code is posted as a stat event when
   * the equipment card is clicked. For example, level 5 gives index 3, which posts 201.
   */
  private static final int[] unlockCodes = { 206, 204, 205, 201, 203, 202 };
  /**
   * Frame of the gun for the current level, shown on the left card.
   */
  private Frame unlockItem;
  /**
   * Frame of the equipment item for levels 2 to 7, shown on the right card.
   */
  private Frame unlockTexture;

  /**
   * Attaches the panel's own Body to the parent and builds both cards up front. The panel stays
   * hidden until show() is called.
   */
  public LevelUnlockPanel(Body parent)
  {
    parent.addChild(this.stage);
    this.overBg = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuBg"));

    this.tint = new Sprite();
    this.leftReward = new RewardPanel(true);
    this.rightReward = new RewardPanel(false);
    this.gotItButton = new Sprite(TextureManager.getInstance().getSprite("iGotItText"));

    this.stage.addChild(this.overBg);
    this.stage.addChild(this.tint);
    this.stage.addChild(this.leftReward.root);
    this.stage.addChild(this.rightReward.root);
    this.stage.addChild(this.gotItButton);

    this.overBg.setPosition(0.0F, 480.0F);
    this.gotItButton.setPosition(648.0F, 62.0F);

    bindGotItButton();

    this.stage.setVisible(false);
  }

  private void bindGotItButton()
  {
    // Closing the panel hides it through the BattleUiManager reference and restores the result
    // menu's continue option. In the tutorial it also tells GameController the panel was closed.
    // It then clears the gameOver flag.
    this.gotItButton.setClickListener(new ClickListener()
    {
      @Override
      public void onClick(float x, float y)
      {
        SoundPlayer.play(400);
        LevelUnlockPanel.this.stage.setVisible(true);
        BattleUiManager.getInstance().levelUnlockPanel.stage.setVisible(false);

        BattleUiManager.getInstance().resultMenu.root.setVisible(true);
        BattleUiManager.getInstance().resultMenu.showContinue();

        if (GameState.inTutorial)
        {
          GameController.getInstance().onLevelUnlockClosed();
        }
        GameState.gameOver = false;
      }
    });
  }

  /**
   * Only guide steps 12 and 13 change touchability, and any other step leaves it as it was. Step
   * 12 leaves only the equipment card touchable, and step 13 leaves only the "got it" button
   * touchable.
   */
  public void applyGuideStep(int step)
  {
    switch (step)
    {
    case 13:
      this.leftReward.root.setTouchable(false);
      this.rightReward.root.setTouchable(false);
      this.gotItButton.setTouchable(true);

      break;
    case 12:
      this.leftReward.root.setTouchable(false);
      this.rightReward.root.setTouchable(true);
      this.gotItButton.setTouchable(false);
    }
  }

  /**
   * Makes both cards and the button touchable again after guide steps have limited them.
   */
  public void resetButtons()
  {
    this.leftReward.root.setTouchable(true);
    this.rightReward.root.setTouchable(true);
    this.gotItButton.setTouchable(true);
  }

  public void show()
  {
    this.stage.setVisible(true);

    // unlockNames covers only levels 2 to 7 (indices 0 to 5). So level 1 and level 8 or higher
    // show only the gun card, centred at x 159, and never index that array.
    if ((GameState.level >= 8) || (GameState.level <= 1)) {
      this.leftReward.root.setVisible(true);
      this.rightReward.root.setVisible(false);

      this.leftReward.root.setPosition(159.0F, 383.0F);
    }
    else
    {
      this.leftReward.root.setVisible(true);
      this.rightReward.root.setVisible(true);
      this.leftReward.root.setPosition(27.0F, 383.0F);
      this.rightReward.root.setPosition(567.0F, 351.0F);
      this.rightReward.showWheel();

      // For example, level 4 gives index 2, so the right card shows the "levelUnlockDoubleFrate"
      // texture.
      this.unlockTexture = TextureManager.getInstance().getSprite(unlockNames[(GameState.level - 2)]);
      // Level 5 maps to the armor unlock (index 3), so it also sets the player's armor points to
      // 50.
      if (GameState.level == 5) {
        GameState.armor.points = 50;
      }
      this.rightReward.setIcon(this.unlockTexture);
    }

    // Weapons are indexed by level - 1, so level 1 reads weapons[0]. This needs level >= 1 and
    // within the weapons array.
    this.unlockItem = WeaponManager.weapons[(GameState.level - 1)].gunImage;
    this.leftReward.setIcon(this.unlockItem);
    this.leftReward.showWheel();

    // The newly unlocked gun becomes the default weapon from now on.
    WeaponManager.defaultWeapon = WeaponManager.weapons[(GameState.level - 1)];

    // In the tutorial, the guide decides which controls respond. Otherwise all three controls
    // become touchable at once.
    if (GameState.inTutorial)
    {
      GameController.getInstance().showLevelUnlockGuide();
    }
    else
    {
      showButtons();
    }
  }

  public void showButtons()
  {
    this.leftReward.root.setTouchable(true);
    this.rightReward.root.setTouchable(true);
    this.gotItButton.setTouchable(true);
  }

  /**
   * One reward card. forGuns chooses the large gun layout or the small equipment layout, the
   * wheel's spin direction, and what clicking the description text does.
   */
  public class RewardPanel
  {
    public Body root = new Body();
    private Sprite background;
    private Sprite titleText;
    private Sprite iconHolder;
    private Sprite descText;
    private Sprite effectHolder;
    private Body wheelGroup;
    private Sprite wheelImage;
    /**
     * Limits the stat event to once per card instance, because it is only reset in the
     * constructor.
     */
    private boolean clicked = false;

    public RewardPanel(boolean forGuns)
    {
      if (forGuns)
      {
        this.background = new Sprite(TextureManager.getInstance().getSprite("levelUnlockBigBg"));
        this.titleText = new Sprite(TextureManager.getInstance().getSprite("levelUnlockUnlockNewGunsText"));
        this.iconHolder = new Sprite();
        this.descText = new Sprite(TextureManager.getInstance().getSprite("levelUnlockHaveALookText"));
        this.effectHolder = new Sprite();
      }
      else
      {
        this.background = new Sprite(TextureManager.getInstance().getSprite("levelUnlockSmallBg"));
        this.titleText = new Sprite(TextureManager.getInstance().getSprite("levelUnlockUnlockNewEquipText"));
        this.iconHolder = new Sprite();
        this.descText = new Sprite(TextureManager.getInstance().getSprite("levelUnlockHaveALookText"));

        this.effectHolder = new Sprite();
      }
      this.wheelGroup = new Body();
      this.wheelImage = new Sprite(TextureManager.getInstance().getSprite("levelUnlockRotateWheel"));

      this.root.addChild(this.background);
      this.root.addChild(this.wheelGroup);
      this.root.addChild(this.titleText);
      this.root.addChild(this.iconHolder);
      this.root.addChild(this.descText);
      this.root.addChild(this.effectHolder);

      if (forGuns)
      {
        this.descText.setTexture(TextureManager.getInstance().getSprite("levelUnlockHaveALookText"));
        this.titleText.setPosition(0.0F, 0.0F);
        this.background.setPosition(0.0F, -32.0F);

        this.descText.setPosition(0.0F, -217.0F);

        this.iconHolder.setCenter(268.0F, -123.0F);

        // The wheel group and wheel image share the icon's centre, so the wheel spins around the
        // icon.
        this.wheelGroup.setCenter(268.0F, -123.0F);
        this.wheelGroup.setCenteredSize(535.0F, 180.0F);
        this.wheelGroup.addChild(this.wheelImage);

        this.wheelImage.setCenter(268.0F, -123.0F);

        // Keep the wheel spinning every frame
        this.wheelImage.setUpdateListener(new Tickable()
        {
          @Override
          public void onUpdate()
          {
            // Rotates by -1.5 on each update, while the equipment card's wheel turns +1.5, the
            // opposite way.
            LevelUnlockPanel.RewardPanel.this.wheelImage.rotateBy(-1.5F);
          }
        });
      } else {
        this.descText.setTexture(TextureManager.getInstance().getSprite("levelUnlockReward"));

        this.titleText.setPosition(0.0F, 0.0F);
        this.background.setPosition(0.0F, -30.0F);

        this.descText.setPosition(0.0F, -185.0F);

        this.iconHolder.setCenter(136.0F, -106.0F);

        this.wheelGroup.setCenter(136.0F, -106.0F);
        this.wheelGroup.setCenteredSize(270.0F, 150.0F);
        this.wheelGroup.addChild(this.wheelImage);

        this.wheelImage.setCenter(136.0F, -106.0F);
        this.wheelImage.setUpdateListener(new Tickable()
        {
          @Override
          public void onUpdate()
          {
            LevelUnlockPanel.RewardPanel.this.wheelImage.rotateBy(1.5F);
          }
        });
      }
      // The same scale is used for both card sizes.
      this.wheelImage.setScale(1.184F);

      if (forGuns)
      {
        this.descText.setClickListener(new ClickListener()
        {
          @Override
          public void onClick(float x, float y)
          {
            // Clears gameOver before leaving for the weapon screen.
            GameState.gameOver = false;

            SoundPlayer.play(400);
            LevelUnlockPanel.this.stage.setVisible(true);
            // The weapon shop is loaded lazily behind a loading screen on first use
            if (GameMain.sceneManager.loading.hudLayer == null)
            {
              LoadingScreen.getInstance().show();
              // Texture loading and screen creation run off the calling thread while the loading
              // screen is up. The thread then applies the same visibility switch as the else
              // branch. That switch only happens after the screen exists, so prepare and
              // refreshLabels never run before createWeaponScreen.
              new Thread()
              {
                @Override
                public void run()
                {
                  TextureManager.getInstance().loadWeaponUi();
                  GameMain.sceneManager.loading.createWeaponScreen();
                  LoadingScreen.getInstance().hide();

                  BattleUiManager.getInstance().levelUnlockPanel.stage.setVisible(false);
                  GameMain.sceneManager.menu.root.setVisible(false);
                  GameMain.context.engine.setVisible(false);
                  GameMain.sceneManager.stage.setVisible(true);

                  GameMain.sceneManager.loading.prepare(1, 1);

                  GameMain.sceneManager.loading.topBar.refreshLabels();
                }
              }
              .start();
            }
            else {
              // The weapon screen already exists here, so the panel, menu and engine view are
              // hidden directly and the weapon stage is shown.
              BattleUiManager.getInstance().levelUnlockPanel.stage.setVisible(false);
              GameMain.sceneManager.menu.root.setVisible(false);
              GameMain.context.engine.setVisible(false);
              GameMain.sceneManager.stage.setVisible(true);

              GameMain.sceneManager.loading.prepare(1, 1);

              GameMain.sceneManager.loading.topBar.refreshLabels();
            }
          } } );
      }
      else
      {
        this.clicked = false;
        this.descText.setClickListener(new ClickListener()
        {
          @Override
          public void onClick(float x, float y)
          {
            SoundPlayer.play(400);
            GameState.gameOver = false;

            // Repeated clicks still play the sound and clear gameOver, but they post no further
            // stat events.
            if (!LevelUnlockPanel.RewardPanel.this.clicked)
            {
              LevelUnlockPanel.RewardPanel.this.clicked = true;
              // The level - 2 index is valid only for levels 2 to 7, which are the only levels
              // where show() makes this card visible.
              GameActivity.instance.postStatEvent(LevelUnlockPanel.unlockCodes[(GameState.level - 2)]);
            }
          }
        });
      }
    }

    public void setIcon(Frame frame)
    {
      this.iconHolder.setTexture(frame);
    }

    /**
     * Clips the wheel group to the size given by setCenteredSize: 535×180 for the gun card and
     * 270×150 for the equipment card. The scaled, rotating wheel is cut off at that box.
     */
    public void showWheel()
    {
      this.wheelGroup.setClipToBounds(true);
    }
  }
}
