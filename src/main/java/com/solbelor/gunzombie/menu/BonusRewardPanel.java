/*
 * Shows a reward box that slides in from the right, holds, then slides back out, and grants the
 * item picked by GameSettings.chooseEquip when it starts. start() applies the bonus, lays out the
 * icon and count label, and parks the root 427 units to the right. The tick listener registered in
 * the constructor calls update(), which steps through STAGE_ENTER, STAGE_SHOW and STAGE_EXIT and
 * returns to STAGE_HIDE. Entry eases with moveToward, and exit accelerates with moveWithVelocity
 * using the shared A_Velocity. When the exit ends, the root is hidden and the current scene's
 * initialized flag is cleared.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.model.Logger;

import app.listener.Tickable;
import app.ui.scene.Node;
import app.ui.scene.Body;
import ui.actor.label.NumberLabel;
import ui.actor.animation.Sprite;
import engine.geometry.Complex;

public class BonusRewardPanel
{
	/**
	 * STAGE_HIDE is -1 and matches no case in update, so a hidden panel falls into the default
	 * branch and does nothing each tick.
	 */
	public static final int STAGE_ENTER = 0;
	public static final int STAGE_SHOW = 1;
	public static final int STAGE_EXIT = 2;
	public static final int STAGE_HIDE = -1;

	public int state = STAGE_HIDE;
	/**
	 * Counts ticks spent in STAGE_SHOW. start() resets it to 0.
	 */
	public int frameCounter = 0;

	public Body root = new Body();

	public Sprite icon;
	/**
	 * The series has 11 sprites, matched in order to the 11 characters of "0123456789*", so texts
	 * such as "*300" can use the star glyph.
	 */
	public NumberLabel countLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries("crist_num", 11), "0123456789*");

	public int bonusType;

	/**
	 * Builds the tree under the given parent, lays it out once, and starts hidden. The per-tick
	 * listener is what drives update().
	 */
	public BonusRewardPanel(Body parent)
	{
		countLabel.setAlignment(1);
		icon = new Sprite();

		parent.addChild(root);

		root.addChild(icon);
		root.addChild(countLabel);

		layout();

		root.setVisible(false);

		root.setUpdateListener(new Tickable()
		{

			@Override
			public void onUpdate()
			{
				update();
			}

		});
	}

	/**
	 * Maps bonusType 0 to 20 onto an icon, a "*n" label and a state change. Grenades, blood bags
	 * and bonusCounts slots are saved with GameDatabase.saveProgress here, while gold and cash go
	 * through addGold and addCash with no save call in this method. A value outside 0 to 20
	 * matches no case, so the previous icon and text stay and nothing is granted.
	 */
	public void applyBonus()
	{
		bonusType = GameSettings.chooseEquip();
		Logger.log("type>> " + bonusType);

		switch (bonusType)
		{
		case 0:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_grender"));
			countLabel.setText("*1");
			GameState.grenadeCount++;
			GameDatabase.saveProgress();
			break;
		case 1:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_grender"));
			countLabel.setText("*3");
			GameState.grenadeCount += 3;
			GameDatabase.saveProgress();
			break;
		case 2:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_grender"));
			countLabel.setText("*5");
			GameState.grenadeCount += 5;
			GameDatabase.saveProgress();
			break;
		case 3:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_bloodbag"));
			countLabel.setText("*1");
			GameState.bloodBagCount++;
			GameDatabase.saveProgress();
			break;
		case 4:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_bloodbag"));
			countLabel.setText("*3");
			GameState.bloodBagCount += 3;
			GameDatabase.saveProgress();
			break;
		case 5:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_bloodbag"));
			countLabel.setText("*5");
			GameState.bloodBagCount += 5;
			GameDatabase.saveProgress();
			break;
		case 6:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_gold"));
			countLabel.setText("*1");
			GameState.addGold(1);
			break;
		case 7:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_gold"));
			countLabel.setText("*2");
			GameState.addGold(2);
			break;
		case 8:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_gold"));
			countLabel.setText("*5");
			GameState.addGold(5);
			break;
		case 9:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_gold"));
			countLabel.setText("*10");
			GameState.addGold(10);
			break;
		case 10:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_cash"));
			countLabel.setText("*200");
			GameState.addCash(200);
			break;
		case 11:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_cash"));
			countLabel.setText("*300");
			GameState.addCash(300);
			break;
		case 12:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_cash"));
			countLabel.setText("*500");
			GameState.addCash(500);
			break;
		case 13:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_cash"));
			countLabel.setText("*1000");
			GameState.addCash(1000);
			break;
		case 14:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_cash"));
			countLabel.setText("*2000");
			GameState.addCash(2000);
			break;
		case 15:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_cash"));
			countLabel.setText("*5000");
			GameState.addCash(5000);
			break;
		case 16:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_double_cash"));
			countLabel.setText("*1");
			// Each of cases 16 to 20 raises one bonusCounts slot by one. Here it is slot 5, shown
			// with the double-cash icon.
			GameState.bonusCounts[5]++;
			GameDatabase.saveProgress();
			break;
		case 17:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_double_exp"));
			countLabel.setText("*1");
			GameState.bonusCounts[3]++;
			GameDatabase.saveProgress();
			break;
		case 18:
			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_power_up"));
			countLabel.setText("*1");
			GameState.bonusCounts[2]++;
			GameDatabase.saveProgress();
			break;

		case 19:
			icon.setTexture(TextureManager.getInstance().getCachedSprite(
					"t_game_bonus_double_frate"));
			countLabel.setText("*1");
			GameState.bonusCounts[4]++;
			GameDatabase.saveProgress();
			break;

		case 20:

			icon.setTexture(TextureManager.getInstance().getCachedSprite("t_game_bonus_crit_up"));
			countLabel.setText("*1");
			GameState.bonusCounts[6]++;
			GameDatabase.saveProgress();

			break;
		}

	}

	/**
	 * The icon is fixed at (380, 335) and the label is placed from the icon's current width, so
	 * the texture must be set before this runs.
	 */
	public void layout()
	{
		root.setPosition(0, 0);

		icon.setPosition(380, 335);
		// The label sits 10 units right of the icon's right edge. start() calls layout again after
		// applyBonus because a new sprite can change that width.
		countLabel.setPosition(icon.getRight() + 10, 335);

	}

	/**
	 * applyBonus must run before layout so the label is placed against the new icon. The HUD item
	 * counts are refreshed afterwards so grenade and blood bag gains show at once.
	 */
	public void start()
	{
		root.setVisible(true);

		state = STAGE_ENTER;
		frameCounter = 0;
		this.applyBonus();
		this.layout();
		// layout puts the root at (0, 0), so the start offset has to be set after it. Otherwise
		// the entry slide would begin already in place.
		root.setPosition(427, 0);

		BattleUiManager.getInstance().hud.refreshFirstItemCount();
		BattleUiManager.getInstance().hud.refreshSecondItemCount();

	}

	public void update()
	{
		switch (state)
		{
		case STAGE_ENTER:
		{
			// Each tick closes 20% of the gap, so x goes 427, 341.6, 273.28 and so on. The gap
			// drops below 0.01 after about 48 ticks.
			if (this.moveToward(root, 0, 0, 0.2f))
			{
				state = STAGE_SHOW;
			}
			break;
		}
		case STAGE_SHOW:
		{
			frameCounter++;
			// frameCounter starts at 0, so the box holds for 26 ticks before the exit begins.
			if (frameCounter > 25)
			{
				state = STAGE_EXIT;
				// A_Velocity keeps its value from the last exit, so it is zeroed here to make this
				// exit start from rest.
				A_Velocity.x = 0;
				A_Velocity.y = 0;
			}
			break;
		}
		case STAGE_EXIT:
		{
			// On the first tick the gap is 427, so velocity becomes 17.08 and x becomes 17.08.
			// Speed keeps growing until x passes 427, and the root may stop slightly beyond it.
			if (this.moveWithVelocity(root, 427, 0, 0.04f,
					A_Velocity))
			{
				state = STAGE_HIDE;
				// Cleared only once the panel is fully off screen, so the next kill streak can
				// bring another box.
				GameMain.context.scene.current.initialized = false;
				root.setVisible(false);

			}

			break;
		}
		default:
		{
			break;
		}
		}
	}

	/**
	 * Moves the node by factor times the remaining offset and reports arrival when the summed axis
	 * distance is under 0.01. A factor of 0 never arrives.
	 */
	public boolean moveToward(Node node, float desX, float desY, float factor)
	{
		final float nowX = node.getX();
		final float nowY = node.getY();
		final float disX = desX - nowX;
		final float disY = desY - nowY;

		final float newX = nowX + disX * factor;
		final float newY = nowY + disY * factor;

		node.setPosition(newX, newY);

		return Math.abs(desX - newX) + Math.abs(desY - newY) < 0.01f;
	}

	/**
	 * Adds factor times the remaining offset to velocity, which the caller owns and which is
	 * changed in place, then moves by velocity. Arrival means overshoot: on some axis, velocity
	 * and the remaining distance have opposite signs. An axis where either value is 0 never
	 * triggers it; on the y axis, which starts and stays at 0 here, that is why only x decides the
	 * end.
	 */
	public boolean moveWithVelocity(Node node, float desX, float desY, float factor,
			Complex velocity)
	{
		final float nowX = node.getX();
		final float nowY = node.getY();

		final float disX = desX - nowX;
		final float disY = desY - nowY;

		velocity.x += disX * factor;
		velocity.y += disY * factor;

		final float newX = nowX + velocity.x;
		final float newY = nowY + velocity.y;

		node.setPosition(newX, newY);

		final float newDisX = desX - newX;
		final float newDisY = desY - newY;

		// done once the velocity points away from the target on either axis
		return !notOppositeSigns(newDisX, velocity.x)
				|| !notOppositeSigns(newDisY, velocity.y);
	}

	/**
	 * True when either value is 0 or both share a sign.
	 */
	boolean notOppositeSigns(float a, float b)
	{
		return !(a > 0 && b < 0) && !(a < 0 && b > 0);
	}

	/**
	 * Written by moveWithVelocity during STAGE_EXIT and reset when STAGE_SHOW ends.
	 */
	public Complex A_Velocity = new Complex();
}
