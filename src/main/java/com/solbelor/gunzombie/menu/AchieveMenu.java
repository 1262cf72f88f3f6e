/*
 * Builds the profile and achievement panel of the title screen. It has two views: a stats view
 * filled from GameState and an AchieveGrid, switched by two tab buttons. init must run once before
 * anything else; it creates the sprites, builds the node tree, positions everything, binds touch
 * handlers and leaves the root hidden. show slides the panel and tabs in with EffectManager tweens
 * and enables touch only when achieveBtn's tween finishes. hide slides them out and then hands
 * input back to the title menu. The shared profileActive flag decides which tab keeps its pressed
 * texture and which tab clicks are ignored.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;

public class AchieveMenu {
	public Body root;

	// animation
	private boolean animating = true;

	public Sprite bg;
	private Sprite closeBtn;
	private Sprite profileBtn;
	private Sprite achieveBtn;

	private AchieveGrid achieveGrid;
	private Body panel;
	private Body statsGroup;

	/**
	 * Six separator line sprites, laid out in layoutStats 40 pixels apart.
	 */
	private Sprite[] lines = new Sprite[6];
	private Sprite progressBar;
	private Sprite progressBarBg;
	private Sprite levelText;
	private Sprite killsText;
	private Sprite criticalHitsText;
	private Sprite headShotsText;
	private Sprite missionsText;
	private Sprite slash;

	private NumberLabel levelNum;
	private NumberLabel experienceNum;
	private NumberLabel scoreNum;
	private NumberLabel killsNum;
	private NumberLabel criticalHitsNum;
	private NumberLabel headShotsNum;
	private NumberLabel missionsNum;

	// width of each digit glyph, indexed by the digit
	private static int digitWidths[] = { 18, 14, 19, 18, 19, 19, 18, 19, 19, 18 };

	private Sprite newRewardTip;
	/**
	 * True while the stats view is current. Release handlers use it to keep the active tab in its
	 * Down texture, and click handlers use it to ignore taps on the tab that is already open.
	 */
	private boolean profileActive = true;

	/**
	 * Only positions sprites, so createBaseViews and attachGroups must run first, as init does.
	 */
	private void layoutHeader() {
		panel.setPosition(0, 0);

		bg.setBottomLeft(0, 0);
		closeBtn.setPosition(678, 383);

		profileBtn.setPosition(628, 299);
		achieveBtn.setPosition(628, 245);
		newRewardTip.setPosition(650, 210);

		layoutStats();
	}

	private void layoutStats() {
		int i;
		int yOffset;
		levelText.setPosition(40, 396);
		progressBar.setScale(0.74f);
		progressBar.setPosition(41, 373);
		progressBarBg.setScale(0.74f);
		progressBarBg.setPosition(41, 373);

		// row one
		killsText.setPosition(40, 300);
		// row two
		criticalHitsText.setPosition(40, 260);
		// row three
		headShotsText.setPosition(40, 220);
		// row four
		missionsText.setPosition(40, 180);

		yOffset = 0;
		for (i = 0; i < 6; i++) {
			// Gives y values of 347, 307, 267, 227, 187 and 147, one line above each stat row.
			lines[i].setPosition(40, 347 - yOffset);
			yOffset += 40;
		}

		// Tints the experience digits with full red, 240/255 green and no blue.
		experienceNum.setColor(1, 240f / 255f, 0, 1);
		experienceNum.setScale(0.8f);
		scoreNum.setScale(0.8f);
		killsNum.setScale(0.8f);
		criticalHitsNum.setScale(0.8f);
		headShotsNum.setScale(0.8f);
		missionsNum.setScale(0.8f);

		// Only level and experience get fixed spots here. The slash, score and count labels are
		// placed in refreshStats, because their x depends on the width of the current digits.
		levelNum.setPosition(115, 390);
		experienceNum.setPosition(185, 388);

	}

	/**
	 * A press swaps a button to its Down texture. Close always swaps back on release, but each tab
	 * swaps back only if it is not the open view, so the open tab stays pressed.
	 */
	private void bindDownHandlers() {
		closeBtn.setTouchDownListener(new PressAction() {
			public void onTouchDown(float x, float y) {
				closeBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuCloseDown"));
			}
		});
		closeBtn.setTouchUpListener(new ReleaseAction() {
			public void onTouchUp(float x, float y) {
				closeBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuCloseUp"));
			}
		});

		profileBtn.setTouchDownListener(new PressAction() {

			public void onTouchDown(float x, float y) {
				profileBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuProfileBtnDown"));
			}
		});
		profileBtn.setTouchUpListener(new ReleaseAction() {

			public void onTouchUp(float x, float y) {
				if (!profileActive) {
					profileBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuProfileBtnUp"));
				}
			}
		});

		achieveBtn.setTouchDownListener(new PressAction() {

			public void onTouchDown(float x, float y) {
				achieveBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuAchieveBtnDown"));
			}
		});
		achieveBtn.setTouchUpListener(new ReleaseAction() {

			public void onTouchUp(float x, float y) {
				if (profileActive) {
					achieveBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuAchieveBtnUp"));
				}
			}
		});
		// pulse the reward tip once; a new pulse may start when it ends
		newRewardTip.setUpdateListener(new Tickable() {

			public void onUpdate() {
				// The animating flag starts true, so the first frame starts a scale pulse from 1
				// to 0.8 and back and clears the flag. The finish callback sets it again, so the
				// next frame starts another pulse and the tip keeps pulsing.
				if (animating) {
					animating = false;

					EffectManager.getInstance().scaleTween(newRewardTip, new int[] { 20, 20 }, new float[] { 1f, 0.8f, 1f });
					newRewardTip.setActionCallback(new ActionCallback() {

						public void onFinish() {
							animating = true;
						}
					});
				}
			}
		});
	}

	/**
	 * Each click plays sound 400 and then acts. Tab clicks do nothing while their view is already
	 * open.
	 */
	private void bindUpHandlers() {
		closeBtn.setClickListener(new ClickListener() {

			public void onClick(float x, float y) {
				SoundPlayer.play(400);
				hide();
			}
		});

		profileBtn.setClickListener(new ClickListener() {

			public void onClick(float x, float y) {
				if (!profileActive) {
					SoundPlayer.play(400);
					switchView(true, false);
					// switchView is called with false here, so it does not refresh the stats
					// itself, and the refresh is called separately.
					refreshStats();
				}
			}
		});

		achieveBtn.setClickListener(new ClickListener() {

			public void onClick(float x, float y) {
				if (profileActive) {
					SoundPlayer.play(400);
					switchView(false, false);
				}
			}
		});

		// The reward tip works as a shortcut to the achievement tab.
		newRewardTip.setClickListener(new ClickListener() {

			public void onClick(float x, float y) {
				if (profileActive) {
					SoundPlayer.play(400);
					switchView(false, false);
				}
			}
		});

	}

	/**
	 * The two tabs and the reward tip go on root rather than panel, so show and hide can tween
	 * them apart from the panel.
	 */
	private void attachGroups() {
		root.addChild(panel);
		panel.setPosition(0, 0);

		panel.addChild(bg);
		panel.addChild(statsGroup);

		// AchieveGrid adds its Gallery to panel itself; the show call gives the items their first
		// layout.
		achieveGrid = new AchieveGrid(panel);
		achieveGrid.grid.setTopLeft(0, 411);
		achieveGrid.show();

		panel.addChild(closeBtn);

		root.addChild(profileBtn);
		root.addChild(achieveBtn);

		root.addChild(newRewardTip);

		addStatsToGroup();
	}

	private void addStatsToGroup() {
		int i;
		statsGroup.addChild(progressBarBg);
		statsGroup.addChild(progressBar);
		statsGroup.addChild(slash);

		statsGroup.addChild(levelText);
		statsGroup.addChild(killsText);
		statsGroup.addChild(criticalHitsText);
		statsGroup.addChild(headShotsText);
		statsGroup.addChild(missionsText);
		for (i = 0; i < 6; i++) {
			statsGroup.addChild(lines[i]);
		}
		statsGroup.addChild(levelNum);
		statsGroup.addChild(experienceNum);
		statsGroup.addChild(scoreNum);
		statsGroup.addChild(killsNum);
		statsGroup.addChild(criticalHitsNum);
		statsGroup.addChild(headShotsNum);
		statsGroup.addChild(missionsNum);
	}

	/**
	 * Must run before attachGroups, which adds these nodes to the tree.
	 */
	private void createBaseViews() {
		bg = new Sprite(TextureManager.getInstance().getSprite("achieveMenuBg"));
		closeBtn = new Sprite(TextureManager.getInstance().getSprite("achieveMenuCloseUp"));
		profileBtn = new Sprite(TextureManager.getInstance().getSprite("achieveMenuProfileBtnUp"));
		achieveBtn = new Sprite(TextureManager.getInstance().getSprite("achieveMenuAchieveBtnUp"));
		newRewardTip = new Sprite((TextureManager.getInstance().getSprite("newRewardTip")));

		statsGroup = new Body();
		panel = new Body();

		createStatViews();
	}

	/**
	 * All seven number labels share the same 10-glyph digit series and the charset "0123456789",
	 * so only digit characters in their text map to glyphs.
	 */
	private void createStatViews() {
		progressBar = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuProgressBar"));
		progressBarBg = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuProgressBarBg"));
		levelText = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuLevelText"));
		killsText = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuKillsText"));
		criticalHitsText = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuCriticalHitsText"));
		headShotsText = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuHeadShotsText"));
		missionsText = new Sprite(TextureManager.getInstance().getSprite("achieveMenuMissions"));
		slash = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuSlash"));

		int i;
		for (i = 0; i < 6; i++) {
			lines[i] = new Sprite(TextureManager.getInstance().getSprite("achieveMenuLine"));
		}

		levelNum = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
		experienceNum = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
		scoreNum = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
		killsNum = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
		criticalHitsNum = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
		headShotsNum = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
		missionsNum = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries("overMenuWriteNum", 10), "0123456789");
	}

	/**
	 * Also sets the tab textures from profileActive, so the buttons match the current view
	 * whenever the stats are redrawn.
	 */
	public void refreshStats() {
		// fill the stats view with GameState
		if (profileActive) {
			profileBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuProfileBtnDown"));
			achieveBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuAchieveBtnUp"));
		} else {
			profileBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuProfileBtnUp"));
			achieveBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuAchieveBtnDown"));
		}

		levelNum.setText(String.valueOf(GameState.level));
		experienceNum.setText(String.valueOf(GameState.experience));
		// Place the slash just after the experience digits, which start at x 185, leaving about a
		// 10-pixel gap.
		slash.setPosition(calcNumberWidth(GameState.experience) + 195, 388);

		// Below level 32 the target is levelThresholds[level - 1], so level 1 reads index 0, and
		// GameState.level must be at least 1 here. From level 32 upward the target is fixed at
		// 100000.
		if (GameState.level < 32)
			scoreNum.setText(String.valueOf(GameBalance.levelThresholds[GameState.level - 1]));
		else
			scoreNum.setText(String.valueOf(100000));

		// The score target starts 5 pixels after the slash's right edge, so it follows the
		// experience digits whatever their width.
		scoreNum.setPosition(slash.getRight() + 5, 388);

		killsNum.setText(String.valueOf(GameState.killCount));
		criticalHitsNum.setText(String.valueOf(GameState.criticalHits));
		headShotsNum.setText(String.valueOf(GameState.headshots));
		missionsNum.setText(String.valueOf(GameState.missions));

		// Counts are right-aligned at x 590. For example, a killCount of 25 measures (19 + 19) *
		// 0.8 = 30.4, truncated to 30, so the label starts at 560.
		killsNum.setPosition(590 - calcNumberWidth(GameState.killCount), 287);
		criticalHitsNum.setPosition(590 - calcNumberWidth(GameState.criticalHits), 247);
		headShotsNum.setPosition(590 - calcNumberWidth(GameState.headshots), 207);
		missionsNum.setPosition(590 - calcNumberWidth(GameState.missions), 167);

		// The progress bar shows experience as a fraction of the same target shown in scoreNum. For
		// example, 50 of 200 clips the bar to 0.25 of its width.
		if (GameState.level < 32)
			progressBar.setClipRect(0, 0, (GameState.experience * 1.0f) / (GameBalance.levelThresholds[GameState.level - 1]), 1);
		else
			progressBar.setClipRect(0, 0, (GameState.experience * 1.0f) / 100000, 1);
	}

	/**
	 * Must be called once before show, hide or switchView, since they use the sprites and grid
	 * built here.
	 */
	public void init(Body rootSpr) {
		root = new Body();
		rootSpr.addChild(root);

		createBaseViews();
		attachGroups();
		layoutHeader();

		bindDownHandlers();
		bindUpHandlers();

		root.setVisible(false);

	}

	/**
	 * Shows or hides the reward tip. The pulse listener keeps ticking either way.
	 */
	public void setRewardMarkVisible(boolean show) {
		newRewardTip.setVisible(show);
	}

	// canSFX: when switching to the profile view, refresh the stats too
	public void switchView(boolean profile, boolean canSFX) {
		if (profile) {
			profileBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuProfileBtnDown"));
			achieveBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuAchieveBtnUp"));
			profileActive = true;

			// The profile branch hides the grid and shows the stats, refreshing them only when the
			// second argument is true. The grid branch ignores that argument and always calls
			// achieveGrid.show, so items refresh each time the grid opens.
			achieveGrid.grid.setVisible(false);
			statsGroup.setVisible(true);
			if (canSFX) {
				refreshStats();
			}

		} else {
			profileBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuProfileBtnUp"));
			achieveBtn.setTexture(TextureManager.getInstance().getSprite("achieveMenuAchieveBtnDown"));
			profileActive = false;

			achieveGrid.grid.setVisible(true);
			achieveGrid.show();
			statsGroup.setVisible(false);
		}

	}

	/**
	 * Adds the glyph width of each decimal digit, taking the lowest digit first, and treats 0 as a
	 * single "0" glyph. The sum is then multiplied by 0.8 to match the labels' 0.8 scale and
	 * truncated. For example, 507 gives 19 + 18 + 19 = 56, then 44.8, which returns 44. Meant for
	 * non-negative counts.
	 */
	private int calcNumberWidth(int score) {
		int width = 0;

		if (score == 0) {
			width = digitWidths[0];
		} else {
			while (score != 0) {
				width += digitWidths[score % 10];
				score /= 10;
			}
		}

		return (int) (width * 0.8f);
	}

	public void hide() {
		// Touch stays off until the panel's slide-out callback turns it back on, so no button can
		// act during the animation.
		root.setTouchable(false);

		GameSettings.effectsEnabled = true;

		GameMain.sceneManager.title.refreshStats();

		// The panel slides to x -800 while both tabs move out to x 1000.
		EffectManager.getInstance().animate(panel, new int[] { 2, 12 }, new float[] { 0, 0, 0, 0, -800f, 0 });
		EffectManager.getInstance().animate(profileBtn, new int[] { 1, 5 }, new float[] { 741, 277, 741, 277, 1000, 277 });
		EffectManager.getInstance().animate(achieveBtn, new int[] { 5 }, new float[] { 741, 223, 1000, 245 });
		// When achieveBtn's tween ends, the title buttons are animated back in.
		achieveBtn.setActionCallback(new ActionCallback() {

			public void onFinish() {
				GameMain.sceneManager.title.animateButtonsIn();
			}
		});

		// Cleanup waits for the panel's tween to end. It then restores touch, hides the root,
		// re-enables the title menu and selects its default item, makes the overlay touchable, and
		// calls sendCode400.
		panel.setActionCallback(new ActionCallback() {

			public void onFinish() {
				root.setTouchable(true);
				root.setVisible(false);

				GameMain.sceneManager.title.setMenuEnabled(true);
				GameMain.sceneManager.title.selectDefaultItem();

				GameMain.sceneManager.title.overlay.setTouchable(true);

				GameActivity.instance.sendCode400();
			}
		});
	}

	public void show(final boolean isProfile) {
		GameActivity.instance.bootstrapEngine();
		// An early return when already visible keeps a second call from restarting the slide-in
		// tweens.
		if (root.isVisible()) {
			return;
		}

		root.setVisible(true);
		root.setTouchable(false);

		// The view is set without a stats refresh at first. The onFinish call below repeats it
		// with true, which fills the stats once the slide-in ends.
		switchView(isProfile, false);

		GameMain.sceneManager.title.animateButtonsOut();

		EffectManager.getInstance().animate(panel, new int[] { 12 }, new float[] { -800, 0, 0, 0 });
		EffectManager.getInstance().animate(profileBtn, new int[] { 10, 5 }, new float[] { 1000, 277, 1000, 277, 741, 277 });
		EffectManager.getInstance().animate(achieveBtn, new int[] { 11, 5 }, new float[] { 1000, 245, 1000, 245, 741, 223 });
		// Everything that needs the panel in place is hung on the end of achieveBtn's tween:
		// turning touch on, clearing effectsEnabled, refreshing the title stats, resetting the tip
		// position and hiding the title's tip A.
		achieveBtn.setActionCallback(new ActionCallback() {

			public void onFinish() {
				switchView(isProfile, true);
				root.setTouchable(true);

				GameSettings.effectsEnabled = false;
				GameMain.sceneManager.title.refreshStats();

				newRewardTip.setPosition(650, 210);
				GameMain.sceneManager.title.setNewRewardTipAVisible(false);
			}
		});
	}
}
