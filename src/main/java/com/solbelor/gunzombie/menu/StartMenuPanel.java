/*
 * Builds the start menu's lower panel: backgrounds, gem and coin counters, an add-more button that
 * starts the game, and a row of seven StartMenuItem buttons, one per StartMenuItems.BUTTON_NAMES
 * entry. Each item mirrors the GameState arrays bonusLocked, bonusEquipped and bonusCounts at its
 * own index through a state number: 1 shows the count and clears bonusEquipped, 2 enlarges the
 * icon and sets bonusEquipped, and 4 shows a lock or hides the item. Purchase and upgrade methods
 * change GameState, save through GameDatabase, then call refresh to redraw from GameState.
 */
package com.solbelor.gunzombie.menu;

import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.ui.LoadingScreen;
import com.solbelor.gunzombie.ui.ReadyDialog;

public class StartMenuPanel
{
	public Body root;
	private Sprite background;
	private Sprite addMoreButton;
	private Sprite footerBackground;
	private Sprite chooseBonusText;
	private StartMenuItem[] items;
	private Body itemLayer;

	private NumberLabel secondCountLabel;
	private NumberLabel firstCountLabel;

	private ReadyDialog bonusItemView;

	// pixel widths of the digits 0-9 in the count font
	private final int[] digitWidths = { 11, 9, 12, 12, 12, 12, 11, 11, 11, 11 };

	/**
	 * root is attached to father before init fills it, and items must be sized 7 before initViews
	 * creates them.
	 */
	public StartMenuPanel(Body father)
	{
		root = new Body();
		items = new StartMenuItem[7];
		father.addChild(root);
		init();
	}

	/**
	 * Needs initViews to have run first, because every field added here is null until then.
	 */
	private void addChildren()
	{
		root.addChild(background);

		root.addChild(addMoreButton);

		root.addChild(secondCountLabel);

		root.addChild(firstCountLabel);

		root.addChild(footerBackground);

		root.addChild(chooseBonusText);

		root.addChild(itemLayer);

		for (int i = 0; i < 7; i++)
		{
			itemLayer.addChild(items[i].root);
		}

	}

	private void initViews()
	{
		background = new Sprite(TextureManager.getInstance().getSprite("startMenuBg1"));

		addMoreButton = new Sprite(TextureManager.getInstance().getSprite("btn_addmore"));

		footerBackground = new Sprite(TextureManager.getInstance().getSprite("startMenuBg3"));

		chooseBonusText = new Sprite(TextureManager.getInstance().getSprite("startMenuChooseBonusItemText"));

		for (int i = 0; i < 7; i++)
		{
			items[i] = new StartMenuItem(StartMenuItems.BUTTON_NAMES[i], i);
		}
		itemLayer = new Body();

		firstCountLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries("menu", 11), "0123456789-");
		firstCountLabel.setScale(0.8f);

		secondCountLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries("menu", 11), "0123456789-");

		secondCountLabel.setScale(0.8f);
	}

	/**
	 * Can run on the loader thread started in startGame as well as on the caller's thread.
	 */
	private void enterGame()
	{
		GameMain.sceneManager.loading.prepare(2, 1);

		GameMain.sceneManager.loading.topBar.refreshLabels();
		GameSettings.tempCounter = 2;

		GameMain.sceneManager.menu.root.setVisible(false);
		GameMain.sceneManager.menu.setShown(true);
	}

	/**
	 * Order matters: views must exist before they are added and positioned, and the ReadyDialog is
	 * added after the item layer.
	 */
	private void init()
	{
		initViews();
		addChildren();

		layoutViews();

		setupAddMoreButton();

		bonusItemView = new ReadyDialog();

		root.addChild(bonusItemView.root);
	}

	private void layoutViews()
	{
		background.setPosition(0, 480);

		addMoreButton.setPosition(303, 471);

		firstCountLabel.setBottomLeft(78, 454);

		secondCountLabel.setBottomLeft(210, 454);

		footerBackground.setBottomLeft(0, 0);

		chooseBonusText.setPosition(284, 120);

		items[0].root.setBottomLeft(34, 4);
		items[1].root.setPosition(152, 4);
		items[2].root.setPosition(270, 4);
		items[3].root.setPosition(385, 4);
		items[4].root.setPosition(499, 4);
		items[5].root.setPosition(613, 4);
		items[6].root.setPosition(725, 4);

	}

	private void setupAddMoreButton()
	{
		addMoreButton.setClickListener(new ClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				Logger.log("kim", "btnAddMore");
				startGame();
			}
		});
	}

	public void refresh()
	{
		setGemCount(GameState.cash);
		setCoinCount(GameState.gold);
		// Items 0 and 1 show "F" rather than a count, so only items from index 2 reload
		// bonusCounts before their state is rebuilt from GameState.
		for (int i = 0; i < 7; i++)
		{
			if (i >= 2)
			{
				items[i].syncCount();
			}
			items[i].refreshState();
		}

	}

	/**
	 * Every equipped item (state 2) gets its full count back and returns to state 1, which also
	 * clears its bonusEquipped flag.
	 */
	public void resetPendingItems()
	{
		for (int i = 0; i < 7; i++)
		{
			if (items[i].getState() == 2)
			{
				items[i].reloadCount();
				items[i].setState(1);
			}
		}
	}

	public void startGame()
	{
		GameMain.sceneManager.menu.setShown(false);
		SoundPlayer.play(400);
		// With no weaponPanel yet, textures are loaded and the shop screen is created before
		// entering; otherwise the game is entered directly.
		if (GameMain.sceneManager.loading.weaponPanel == null)
		{
			LoadingScreen.getInstance().dim();

			// loads the game scene off the UI thread before entering it
			new Thread()
			{
				public void run()
				{
					TextureManager.getInstance().loadShopMenu();
					GameMain.sceneManager.loading.createShopScreen();
					LoadingScreen.getInstance().hide();
					enterGame();
				}
			}.start();
		}
		else
		{
			enterGame();
		}

	}

	public void setGemCount(int count)
	{

		// Negative totals are shown as 0.
		if (count < 0)
		{
			firstCountLabel.setText("0");
		}
		else
		{
			firstCountLabel.setText(count + "");
		}

	}

	public void setCoinCount(int count)
	{
		if (count < 0)
		{
			secondCountLabel.setText("0");
		}
		else
		{
			secondCountLabel.setText(count + "");
		}

	}

	public void unlockItem(String id)
	{
		// id must be one of BUTTON_NAMES: an unknown id gives null, and unboxing it into int
		// throws NullPointerException.
		int index = StartMenuItems.BUTTON_INDEX.get(id);
		items[index].root.setEnabled(true);
	}

	public void addItemCount(String id)
	{
		// Adds one to the shown count and puts the item back in state 1, clearing bonusEquipped.
		int index = StartMenuItems.BUTTON_INDEX.get(id);
		items[index].incrementCount();
		items[index].setState(1);
	}

	public void initItem(int index)
	{
		items[index].resetToDefault();
	}

	public void recordItemPurchase(int itemIndex, int slot)
	{
		items[itemIndex].recordPurchase(slot);
	}

	public void buyFirstItem()
	{
		// Unlocks item 1 at the price missionRules[0][0]; buySecondItem below unlocks item 0 at
		// missionRules[1][0].
		GameState.bonusLocked[1] = false;
		GameState.addGold(-GameBalance.missionRules[0][0]);
		initItem(1);
		GameDatabase.saveProgress();
		refresh();
	}

	public void buySecondItem()
	{
		GameState.bonusLocked[0] = false;
		GameState.addGold(-GameBalance.missionRules[1][0]);
		initItem(0);
		GameDatabase.saveProgress();
		refresh();
	}

	public void lockItem(String id)
	{
		int index = StartMenuItems.BUTTON_INDEX.get(id);
		items[index].root.setEnabled(false);
	}

	public boolean tryUseItem(int itemIndex, int slot)
	{
		return items[itemIndex].tryUse(slot);
	}

	/**
	 * itemIndex must be 2 or more, since starRequirements is read at itemIndex - 2; item 2 costs
	 * starRequirements[0].
	 */
	public void upgradeItem(int itemIndex)
	{
		GameState.addGold(-GameBalance.starRequirements[itemIndex - 2]);
		GameState.bonusCounts[itemIndex]++;
		GameDatabase.saveProgress();
		refresh();
		int slotIndex = GameMain.sceneManager.menu.menuContent.findFreeSlot();
		// Auto-placement is skipped when findFreeSlot returns -1 or 5.
		if (slotIndex == -1 || slotIndex == 5)
		{
			return;
		}
		else
		{
			GameMain.sceneManager.menu.upgradeShop.tryUseItem(itemIndex, slotIndex);
		}

	}

	/**
	 * One bonus button; index is both its position in the row and its index into the GameState
	 * bonus arrays and BUTTON_INDEX.
	 */
	public class StartMenuItem
	{
		public String itemName;
		private int state;
		private int index;

		private Sprite icon;
		private NumberLabel countLabel;

		/**
		 * Set to -1 while locked; items 0 and 1 hold 1 otherwise, and the rest are loaded from
		 * bonusCounts and changed by use and return.
		 */
		private int count;

		public Body root;

		public StartMenuItem(String name, int index)
		{
			root = new Body();
			this.itemName = name;
			this.index = index;

			// Starts as locked; refreshState below replaces it from GameState.
			state = 4;

			icon = new Sprite(TextureManager.getInstance().getSprite(this.itemName + "5"));
			countLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries("startMenuSmallWrite", 12),
					"0123456789FX");

			root.addChild(icon);
			root.addChild(countLabel);
			icon.setBottomLeft(0, 0);

			countLabel.setBottomLeft(30, 13);

			refreshState();

			bindClick();

		}

		private void bindClick()
		{
			icon.setClickListener(new ClickListener()
			{

				@Override
				public void onClick(float x, float y)
				{
					bonusItemView.show(index, GameMain.sceneManager.menu.menuContent.findSlotByGun(itemName));
				}
			});
		}

		public void setState(int state)
		{
			this.state = state;
			switch (this.state)
			{
			case 1:
				countLabel.setVisible(true);
				icon.setScale(1.0f);
				icon.setTexture(TextureManager.getInstance().getSprite(itemName + "5"));
				GameState.bonusEquipped[index] = false;
				break;
			case 2:

				icon.setTexture(TextureManager.getInstance().getSprite(itemName + "5"));
				icon.setScale(1.3f);
				GameState.bonusEquipped[index] = true;

				break;
			case 4:
				countLabel.setVisible(false);

				// Locked items 0 and 1 stay visible with a lock texture; other locked items are
				// hidden, and resetToDefault shows them again.
				if (itemName.equals(StartMenuItems.BUTTON_NAMES[0]) || itemName.equals(StartMenuItems.BUTTON_NAMES[1]))
				{
					icon.setTexture(TextureManager.getInstance().getSprite(itemName + "Lock"));
				}
				else
				{
					root.setVisible(false);
				}

				break;

			}

		}

		public int getState()
		{
			return state;
		}

		public void refreshState()
		{
			// bonusLocked true means locked; bonusEquipped true means already picked for use.
			if (GameState.bonusLocked[StartMenuItems.BUTTON_INDEX.get(itemName)])
			{
				setState(4);
				count = -1;
			}
			else
			{
				if (GameState.bonusEquipped[StartMenuItems.BUTTON_INDEX.get(itemName)])
				{

					// An equipped item is shown with one unit already taken.
					useOne();
				}

				else
				{
					resetToDefault();
				}
			}

		}

		/**
		 * Same count reload as resetToDefault, but without changing state or visibility.
		 */
		public void reloadCount()
		{
			if (index == 0 || index == 1)
			{
				setLabelText("F");
				count = 1;
			}
			else
			{
				count = GameState.bonusCounts[StartMenuItems.BUTTON_INDEX.get(itemName)];

				setCountLabel(count);
			}

		}

		public void incrementCount()
		{
			count++;
			setCountLabel(count);
		}

		public void resetToDefault()
		{
			if (!root.isVisible())
			{
				root.setVisible(true);
			}

			setState(1);
			if (index == 0 || index == 1)
			{
				setLabelText("F");
				count = 1;
			}
			else
			{
				count = GameState.bonusCounts[StartMenuItems.BUTTON_INDEX.get(itemName)];

				setCountLabel(count);
			}

		}

		public void syncCount()
		{
			if (index == 0 || index == 1)
			{
				return;
			}
			else
			{
				count = GameState.bonusCounts[StartMenuItems.BUTTON_INDEX.get(itemName)];

				setCountLabel(count);
			}
		}

		private int digitsWidth(int count)
		{

			// Zero would skip the loop, so it returns the width of one "0" digit.
			if (count == 0)
			{
				return digitWidths[0];
			}
			int width = 0;
			// Adds the width of each decimal digit, lowest first; 27 gives digitWidths[7] +
			// digitWidths[2] = 11 + 12 = 23. count must not be negative, as a negative remainder
			// would index out of range; setCountLabel clamps before calling.
			while (count != 0)
			{
				width += digitWidths[count % 10];
				count /= 10;
			}
			return width;
		}

		public void useOne()
		{
			setState(2);
			if (index == 0 || index == 1)
			{
				setLabelText("F");
				count = 1;
			}
			else
			{
				count = GameState.bonusCounts[StartMenuItems.BUTTON_INDEX.get(itemName)];

				// With bonusCounts at 3, an equipped item shows X2.
				count--;
				setCountLabel(count);
			}

		}

		public void recordPurchase(int slot)
		{
			// Gives back the unit taken when the item was placed, then clears the slot and returns
			// the item to state 1.
			count++;

			setCountLabel(count);

			GameMain.sceneManager.menu.menuContent.clearSlot(slot, itemName);
			setState(1);
		}

		public void setCountLabel(int c)
		{
			int count_ = c;
			if (count_ < 0)
			{
				count_ = 0;
			}
			// the first two items show "F" instead of a count
			if (index == 0 || index == 1)
			{

			}
			else
			{
				countLabel.setText("X" + count_);

				int digitsWidth = digitsWidth(count_);

				// Example for index 3 and count 27: the width is 23 + 10 = 33, itemPosition is (3
				// - 2) * 114 + 310 = 424, and the centre x is 424 - 16 = 408, because 33 / 2 is
				// integer division.
				digitsWidth += 10;

				// centres the label under its item icon
				float itemPosition = (index - 2) * 114f + 310;
				countLabel.setCenter((int) (itemPosition - digitsWidth / 2), 17);
			}

		}

		public boolean tryUse(int slot)
		{
			// Items 0 and 1 need no count and can always be placed; the others need a count above
			// zero and spend one.
			if (index == 0 || index == 1)
			{
				SoundPlayer.play(104);
				GameMain.sceneManager.menu.menuContent.placeGunInSlot(slot, itemName);
				setState(2);
				icon.setScale(1.25f);

				return true;
			}
			else if (count > 0)
			{
				SoundPlayer.play(104);
				count--;
				setCountLabel(count);
				GameMain.sceneManager.menu.menuContent.placeGunInSlot(slot, itemName);
				setState(2);
				icon.setScale(1.25f);

				return true;
			}
			else
			{
				// With no units left, the slot is not filled, the state stays unchanged and false
				// is returned.
				SoundPlayer.play(400);
				return false;
			}
		}

		public void setLabelText(String s)
		{
			countLabel.setText(s);

		}
	}
}
