/*
 * Builds one row of the achievements grid: a background, a name image and icon picked by category,
 * a reward button, a check mark and a percentage label. Each row moves through three states.
 * refreshState reads game progress for the row's category and promotes an in-progress row to
 * reward-ready. The reward button's click listener claims the reward, pays cash or gold, saves and
 * redraws the row. Texture names come from two static counters shared by all rows, so
 * resetCounters must run before a new set of rows is built.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.weapon.WeaponManager;
import app.listener.action.ClickListener;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;
import app.ui.selectable.SelectableNode;

public class AchieveItem extends SelectableNode {
    private Sprite                     background;
    private Sprite                     nameImage;
    private Sprite                     iconImage;
    // 1: in progress, 2: reward ready, 3: reward claimed
    public  int                        state;
    public  int                        category;
    private Sprite                     rewardButton;
    private Sprite                     checkMark;
    private NumberLabel                progressText;

    /**
     * Shared by every instance; each non-gun row uses the current value for its medal textures and
     * then increments it.
     */
    private static int medalIndex;
    /**
     * Works like medalIndex, but only category 1 rows use and increment it.
     */
    private static int gunIndex;
    /**
     * Index into GameState.achievementsClaimed; the per-category progress and reward arrays
     * subtract an offset from it.
     */
    private        int achieveId;

    /**
     * Focus changes have no visual effect on a row.
     */
    @Override
    public void setFocused(boolean focus)
    {
    }

    public AchieveItem(int type, int i, int j, int achieveId, AchieveGrid grid)
	{
		this.achieveId = achieveId;
		this.category = type;
		// A claimed flag wins; otherwise the row starts in progress, and the refreshState call at
		// the end of the constructor may promote it to reward-ready.
		if (GameState.achievementsClaimed[this.achieveId]) {
			this.state = 3;
		} else {
			this.state = 1;
		}
		this.background = new Sprite(TextureManager.getInstance().getSprite("achieve_bg"));
		this.background.setScale(1.396f);

		// Category 1 uses gun textures; every other category uses medal textures.
		if (this.category == 1)
		{
			this.nameImage = new Sprite(TextureManager.getInstance().getSprite("achieve_gun_name_" + gunIndex));
			this.iconImage = new Sprite(TextureManager.getInstance().getSprite("achieve_gun_" + gunIndex));
			gunIndex++;
		} else {
			this.nameImage = new Sprite(TextureManager.getInstance().getSprite("achieve_medal_" + medalIndex));
			this.iconImage = new Sprite(TextureManager.getInstance().getSprite("achieve_" + medalIndex));
			medalIndex++;
		}
		this.rewardButton = new Sprite(TextureManager.getInstance().getSprite("achieve_blank"));
		this.checkMark = new Sprite(TextureManager.getInstance().getSprite("achieve_check"));
		// The eleven digit sprites line up with the eleven characters of the charset, so '%' is
		// the last glyph.
		this.progressText = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 11), "0123456789%");

		addChild(this.background);
		addChild(this.nameImage);
		addChild(this.iconImage);
		addChild(this.rewardButton);
		addChild(this.checkMark);
        addChild(this.progressText);

        this.background.translate(0.0f, -51.0f);
		if (this.category == 1)
		{
			// Half the image's width is added to x and half its height subtracted from y, so the
			// shift depends on each image's own size; the fixed part of the x offset is 24 - 349 =
			// -325.
			this.nameImage.translate(this.nameImage.getWidth() / 2.0f + 24.0f - 349.0f, -22.0f - this.nameImage.getHeight() / 2.0f);
			this.iconImage.translate(this.iconImage.getWidth() / 2.0f + 24.0f - 349.0f, -56.0f - this.iconImage.getHeight() / 2.0f);

			this.rewardButton.translate(216, -64.0f);
			this.progressText.translate(196, -60.0f);
		} else {
			this.nameImage.translate(-302.0f, -51.0f);
			this.iconImage.translate(this.iconImage.getWidth() / 2.0f + 116.0f - 349.0f, -22.0f - this.iconImage.getHeight() / 2.0f);
			this.rewardButton.translate(192, -58.0f);
			this.progressText.translate(172, -54.0f);
		}
		this.checkMark.translate(-335.0f, -11.0f);

		this.rewardButton.setClickListener(new ClickListener()
		{
			public void onClick(float x, float y)
			{
				// Only a reward-ready row reacts; clicks while in progress or after claiming do
				// nothing.
				if (2 == AchieveItem.this.state)
				{
					SoundPlayer.play(9);
					// The state and the claimed flag are set before
					// GameDatabase.updateAchievements runs.
					AchieveItem.this.state = 3;
					GameState.achievementsClaimed[AchieveItem.this.achieveId] = true;

					GameDatabase.updateAchievements();

                    // Categories 1 and 2 use the same offsets as refreshState, so achieveId 17
                    // reads gunAchieveRewards[0]. Categories 3 and 4 index coinRewards with the
                    // full achieveId.
                    switch (AchieveItem.this.category) {
                        case 1:
                            GameState.addCash(GameBalance.gunAchieveRewards[(AchieveItem.this.achieveId - 17)]);
                            break;
                        case 2:
                            GameState.addGold(GameBalance.bonusAchieveRewards[(AchieveItem.this.achieveId - 10)]);
                            break;
                        case 3:
                        case 4:
                            GameState.addCash(GameBalance.coinRewards[(AchieveItem.this.achieveId)]);
                            break;
                    }

					// After paying, the title stats are refreshed and progress is saved.
					// refreshState then shows the check mark and hides the button.
					GameMain.sceneManager.title.refreshStats();
					GameDatabase.saveProgress();
					AchieveItem.this.refreshState();
				}
			}
		});

		// Progress is checked right away, so a finished but unclaimed achievement shows the reward
		// button from the start.
		refreshState();
	}

    public static void resetCounters()
    {
        // Restarts texture numbering at 0 for both kinds of row.
        medalIndex = 0;
        gunIndex = 0;
    }

    /**
     * Sets visibility and label for the current state. When progress is complete it sets state 2
     * and calls itself once, so the state-2 branch draws the reward button. That branch does not
     * recurse, so the recursion ends there.
     */
    public void refreshState()
    {
        if (1 == state) {
            checkMark.setVisible(false);
            progressText.setVisible(true);
            rewardButton.setVisible(true);
            rewardButton.setTexture(TextureManager.getInstance().getSprite("achieve_blank"));

            switch (category) {
                case 1:
                    // Category 1 tracks the upgrade progress of weapon achieveId - 17, so
                    // achieveId 17 maps to weapon slot 0.
                    int progress = WeaponManager.weapons[(achieveId - 17)].getUpgradeProgress();
                    if (progress < 100)
                    {
                        progressText.setText(progress + "%");
                    }
                    else
                    {
                        state = 2;
                        refreshState();
                    }
                    break;
                case 2:
                    // Bonus achievements have no partial progress: the slot is either locked,
                    // shown as 0%, or the achievement is complete.
                    if (GameState.bonusLocked[GameBalance.slotIndices[(achieveId - 10)]])
                    {
                        progressText.setText("0%");
                    }
                    else {
                        state = 2;
                        refreshState();
                    }
                    break;
                case 3:
                    // Boss thresholds start at achieveId 6, so achieveId 6 reads
                    // bossKillThresholds[0].
                    if (GameState.bossKills >= GameBalance.bossKillThresholds[(achieveId - 6)])
                    {
                        state = 2;
                        refreshState();
                    }
                    else
                    {
                        // The percentage is truncated. For example, 7 boss kills of a 30 target
                        // gives 23%.
                        progressText.setText((int) (GameState.bossKills * 100.0f / GameBalance.bossKillThresholds[(achieveId - 6)]) + "%");
                    }
                    break;
                case 4:
                    // Kill thresholds are indexed by the raw achieveId; 150 kills against a target
                    // of 200 shows 75%.
                    if (GameState.killCount >= GameBalance.killThresholds[achieveId])
                    {
                        state = 2;
                        refreshState();
                    } else {
                        progressText.setText((int) (GameState.killCount * 100.0f / GameBalance.killThresholds[achieveId]) + "%");
                    }
                    break;
            }

        }
        else if (2 == state)
        {
            checkMark.setVisible(false);
            progressText.setVisible(false);
            rewardButton.setVisible(true);
            rewardButton.setTexture(TextureManager.getInstance().getSprite("achieve_reward_btn"));
        }
        else if (3 == state) {
            // Claimed rows show only the check mark.
            checkMark.setVisible(true);
            progressText.setVisible(false);
            rewardButton.setVisible(false);
        }
    }
}
