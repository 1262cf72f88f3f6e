/*
 * Builds one row of the achievement gallery and runs its three states: not achieved shows a
 * percentage, achieved shows a reward button, got shows a check mark. refresh recomputes progress
 * from Profile counters and promotes the row to achieved once its goal is met; a click on the
 * button in that state records the claim, pays cash or gold and saves to the database. The index
 * selects entries in Constant and Profile arrays with per-type offsets, and static counters choose
 * each row's images in creation order, so resetIndex must run before the gallery is built again.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.ui.Gallery2Item;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class AchieveGalleryItem extends Gallery2Item
{
    // achievement: gun - bonus - boss - killenemy
    public final static int TYPE_GUN = 1;
    public final static int TYPE_BONUS = 2;
    public final static int TYPE_KILLS_BOSS = 3;
    public final static int TYPE_KILLS_ENEMY = 4;

    // achievement rewards: cash - gold
    public final static int REWARDS_TYPE_GOLD = 1;
    public final static int REWARDS_TYPE_CASH = 2;

    public int achieveNum;

    public final static int STATE_NOT_ACHIEVE = 1;
    public final static int STATE_ACHIEVE = 2;
    public final static int STATE_GET = 3;

    public int type;
    public int rewardType;
    public int state;
    /**
     * Position in Profile.achieveGotState and the reward tables; gun rows subtract 17, bonus rows
     * 10 and boss rows 6 to index their own tables.
     */
    private int _index;
    /**
     * Counts non-gun rows built so far, so each takes the next achieve_medal_ and achieve_ image;
     * cleared by resetIndex.
     */
    private static int _medalIndex = 0;
    /**
     * Counts gun rows built so far for the achieve_gun_ images; cleared by resetIndex.
     */
    private static int _gunIndex = 0;
    private Sprite2D _achieveBg;
    private Sprite2D _achieveName;
    private Sprite2D _achieveRewards;
    private Sprite2D _achieveBtn;
    private Sprite2D _achieveChecked;
    private TextSprite _achieveProgress;

    public AchieveGalleryItem(int achieveType, int rType, int num, int index,
                              AchieveMenuGallery achieveMenuG)
    {
        _index = index;

        type = achieveType;
        rewardType = rType;

        // Claimed rows start as got; others start as not achieved and may be promoted by the
        // refresh at the end of the constructor.
        if (Profile.achieveGotState[_index] == true)
        {
            state = STATE_GET;
        } else
        {
            state = STATE_NOT_ACHIEVE;
        }

        _achieveBg = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "achieve_bg"));

        _achieveBg.setScaleSelf(1.396f);

        if (type == TYPE_GUN)
        {
            _achieveName = new Sprite2D(ResourcesManager.getInstance()
                    .getMenuRegion("achieve_gun_name_" + _gunIndex));
            _achieveRewards = new Sprite2D(ResourcesManager.getInstance()
                    .getMenuRegion("achieve_gun_" + _gunIndex));
            _gunIndex++;
        } else
        {
            _achieveName = new Sprite2D(ResourcesManager.getInstance()
                    .getMenuRegion("achieve_medal_" + _medalIndex));
            _achieveRewards = new Sprite2D(ResourcesManager.getInstance()
                    .getMenuRegion("achieve_" + _medalIndex));
            _medalIndex++;
        }

        _achieveBtn = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("achieve_blank"));
        _achieveChecked = new Sprite2D(ResourcesManager.getInstance()
                .getMenuRegion("achieve_check"));
        // The 11 regions map in order to the digits and the percent sign.
        _achieveProgress = new TextSprite(ResourcesManager.getInstance()
                .getRegions("overMenuWriteNum", 11), "0123456789%");

        addChild(_achieveBg);
        addChild(_achieveName);
        addChild(_achieveRewards);
        addChild(_achieveBtn);
        addChild(_achieveChecked);
        addChild(_achieveProgress);


        _achieveBg.move(0, -51);
        if (type == TYPE_GUN)
        {
            // 320 / 2 * 16 / 9 is integer arithmetic, 2560 / 9 = 284, so the name's left edge
            // lands at x = -260.
            _achieveName.move(
                    24 + _achieveName.width() / 2 - 320 / 2 * 16 / 9,
                    -11 * 2 - _achieveName.height() / 2);

            _achieveRewards.move(
                    24 + _achieveRewards.width() / 2 - 320 / 2 * 16 / 9,
                    -14 * 4 - _achieveRewards.height() / 2);
            _achieveBtn.move(216, -64);
            _achieveProgress.move(196, -60);
        } else
        {
            _achieveName.move(-302, -51);
            // Same layout as the gun rows but with a 116 offset, putting the reward image's left
            // edge at x = -168.
            _achieveRewards.move(
                    29 * 4 + _achieveRewards.width() / 2 - 320 / 2 * 16 / 9,
                    -11 * 2 - _achieveRewards.height() / 2);
            _achieveBtn.move(192,
                    -58);
            _achieveProgress.move(172,
                    -54);
        }
        _achieveChecked.move(-335,
                -11);

        _achieveBtn.registeClickListener(new FClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                // Only the achieved state pays out, so clicks on a row still in progress or
                // already claimed do nothing.
                if (STATE_ACHIEVE == state)
                {
                    SoundManager.play(9);
                    state = STATE_GET;
                    Profile.achieveGotState[_index] = true;
                    DBHelper.updateAchievementData();

                    // Kill and boss rows pay cash from achieveRewards by the full index, gun rows
                    // cash from achieveGunRewards, bonus rows gold from achieveBonusRewards.
                    switch (type)
                    {
                        case TYPE_KILLS_ENEMY:
                        case TYPE_KILLS_BOSS:
                            Profile.updateCash(Constant.achieveRewards[_index]);
                            break;
                        case TYPE_GUN:
                            Profile.updateCash(Constant.achieveGunRewards[_index - 17]);
                            break;
                        case TYPE_BONUS:
                            Profile.updateGold(Constant.achieveBonusRewards[_index - 10]);
                            break;
                        default:
                            break;

                    }

                    // The main menu shows the new balance before the profile is saved, then the
                    // row redraws as got.
                    App.menu.mainMenu.refresh();
                    DBHelper.updateProfileData();

                    refresh();
                }
            }
        });
        refresh();
    }

    public static void resetIndex()
    {
        _medalIndex = 0;
        _gunIndex = 0;
    }

    @Override
    public void onItemStop()
    {
    }

    @Override
    public void onFocusChanged(boolean hasFocus)
    {
    }

    public void refresh()
    {
        // Each case either shows a percentage or switches to achieved and calls refresh once more,
        // which falls into the achieved branch and shows the reward button.
        if (state == STATE_NOT_ACHIEVE)
        {
            _achieveChecked.setVisible(false);
            _achieveProgress.setVisible(true);
            _achieveBtn.setVisible(true);
            _achieveBtn.setTextureRegion(ResourcesManager.getInstance()
                    .getMenuRegion("achieve_blank"));

            switch (type)
            {
                case TYPE_GUN:
                {

                    // Gun progress comes from the gun's own completion percentage; 100 or more
                    // counts as done.
                    int percent = GunDatas.guns[_index - 17]
                            .achivementComplete();
                    if (percent < 100)
                    {
                        _achieveProgress.setText(percent + "%");
                    } else
                    {
                        state = STATE_ACHIEVE;
                        refresh();
                    }

                    break;
                }
                case TYPE_BONUS:
                {
                    // Bonus rows are all or nothing: 0% while the linked bonus is locked, achieved
                    // as soon as it unlocks.
                    if (Profile.bonusIsLockState[Constant.achieveBonusUnlock[_index - 10]])
                    {
                        _achieveProgress.setText("0%");
                    } else
                    {

                        state = STATE_ACHIEVE;
                        refresh();
                    }

                    break;
                }
                case TYPE_KILLS_ENEMY:
                {
                    if (Profile.killEnemyNum >= Constant.achieveKillNum[_index])
                    {
                        state = STATE_ACHIEVE;
                        refresh();
                    } else
                    {
                        // Progress truncates, e.g. 37 kills of 50 shows 74%.
                        _achieveProgress.setText((int) (Profile.killEnemyNum
                                * 100.0f / Constant.achieveKillNum[_index]) + "%");
                    }
                    break;
                }
                case TYPE_KILLS_BOSS:
                {
                    if (Profile.killBossNum >=
                            Constant.achieveKillBossNum[_index - 6])
                    {
                        state = STATE_ACHIEVE;
                        refresh();
                    } else
                    {
                        _achieveProgress.setText((int) (Profile.killBossNum
                                * 100.0f / Constant.achieveKillBossNum[_index - 6])
                                + "%");
                    }
                    break;
                }
                default:
                {
                    break;
                }
            }

        } else if (state == STATE_ACHIEVE)
        {
            // The button switches to the reward image so the player can claim.
            _achieveChecked.setVisible(false);
            _achieveProgress.setVisible(false);
            _achieveBtn.setVisible(true);
            _achieveBtn.setTextureRegion(ResourcesManager.getInstance()
                    .getMenuRegion("achieve_reward_btn"));
        } else if (state == STATE_GET)
        {
            // Once claimed the button is hidden, so the reward cannot be collected twice.
            _achieveChecked.setVisible(true);
            _achieveProgress.setVisible(false);
            _achieveBtn.setVisible(false);

        }
    }
}
