/*
 * Shows a bonus popup. show() grants a reward chosen by GameData.getCristBonus(), fills the
 * picture and amount text, and places root at x 427. The update hook registered in the constructor
 * then runs a state machine on state. While showing, root eases toward (0,0); it then holds for a
 * count of updates, accelerates back to x 427, hides itself and clears the current level's
 * isCristBonusAdd flag. The speed field is the velocity that update() and moveNodeWithK share
 * during the exit.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;

public class CristBonusMenu
{
	/**
	 * Reward id from GameData.getCristBonus(); getBonus() handles the values 0 to 20.
	 */
	public int type;
	/**
	 * One of the STATE_ constants; it starts at STATE_NULL, so update() does nothing until show()
	 * is called.
	 */
	public int state=-1;
	/**
	 * Number of updates spent in STATE_SHOW; show() resets it.
	 */
	public int count=0;
	public GameNode2D root=new GameNode2D();
	public Sprite2D rewardPic;
	/**
	 * Per-update velocity used only while dismissing; update() zeroes it before entering
	 * STATE_DISMISSING, so each exit starts from rest.
	 */
	public Point2f speed=new Point2f();
	public TextSprite text;
	public static final int STATE_NULL = -1;
	public static final int STATE_SHOWING = 0;
	public static final int STATE_SHOW = 1;
	public static final int STATE_DISMISSING = 2;

	
	public CristBonusMenu(final GameNode2D fatherNode)
	{
		
		// The glyph string has 11 characters, matching the 11 regions requested, so later text may
		// use only digits and '*'.
		text=new TextSprite(ResourcesManager.getInstance().getMenuRegions("crist_num", 11),"0123456789*");
		text.setAlign(1);
		rewardPic=new Sprite2D();
		
	
		fatherNode.addChild(root);
		root.addChild(rewardPic);
		root.addChild(text);
		move();
		root.setVisible(false);
		// The state machine is driven from root's own update hook, so update() runs without any
		// outside caller.
		root.registeUpdate(new IUpdateHandler()
		{
			
			@Override
			public void onUpdate()
			{
				update();			
			}
		});
	}

	public void update()
	{
		switch (state)
		{
		case STATE_SHOWING:
			// Moves root 20% of the remaining way to (0,0) on each update; from x 427 it takes
			// about 48 updates for the distance to fall below 0.01.
			if (moveNodeSpecial(root, 0, 0, 0.2f))
			{
				state = STATE_SHOW;

			}
			break;
		case STATE_SHOW:
			// The popup stays in place until this branch runs for the 26th time.
			count++;
			if(count>25)
			{
				speed.x=0;
				speed.y=0;
				state=STATE_DISMISSING;
			}
			break;
		case STATE_DISMISSING:
			// Spring-style move back to x 427 with acceleration 0.04 times the remaining distance;
			// the first step is about 17 units, and the move ends once x passes 427 while still
			// moving right.
			if (moveNodeWithK(root, 427,0, 0.04f, speed))
			{
				state = STATE_NULL;
				// App.game.levelManager.currentLevel has to be non-null when the popup finishes,
				// or this line throws.
				App.game.levelManager.currentLevel.isCristBonusAdd=false;
				
				root.setVisible(false);
			}
			break;
		case STATE_NULL:
			break;
		}
	}
	
	/**
	 * Puts root at the origin and lays out the picture and text; the text's x depends on
	 * rewardPic.right(), so this must run after the picture's texture is set.
	 */
	public void move()
	{
		root.moveTo(0,0);
		rewardPic.moveTo(380, 335);
		text.moveTo(rewardPic.right()+10, 335);
	}
	
	public void getBonus()
	{
		// Each case sets the picture and the amount text and adds the same amount to the profile;
		// a value outside 0 to 20 matches no case, so nothing is granted and the previous picture
		// and text stay.
		type=GameData.getCristBonus();
		FLog.e("type>> "+type);
		switch (type)
		{
		 // Cases 0 to 5 add grenades or blood boxes and then call DBHelper.updateProfileData();
		 // cases 6 to 15 go through Profile.updateGold or Profile.updateCash with no save call in
		 // this method.
		 case 0:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_grender"));
			text.setText("*1");
			Profile.grenadeNum++;
			DBHelper.updateProfileData();
			break;
		 case 1:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_grender"));
			text.setText("*3");
			Profile.grenadeNum+=3;
			DBHelper.updateProfileData();
			break;
		 case 2:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_grender"));
			text.setText("*5");
			Profile.grenadeNum+=5;
			DBHelper.updateProfileData();
			break;
		 case 3:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_bloodbag"));
			text.setText("*1");
			Profile.bloodBoxNum++;
			DBHelper.updateProfileData();
			break;
		 case 4:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_bloodbag"));
			text.setText("*3");
			Profile.bloodBoxNum+=3;
			DBHelper.updateProfileData();
			break;
		 case 5:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_bloodbag"));
			text.setText("*5");
			Profile.bloodBoxNum+=5;
			DBHelper.updateProfileData();
			break;
		 case 6:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_gold"));
			text.setText("*1");
			Profile.updateGold(1);
			break;
		 case 7:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_gold"));
			text.setText("*2");
			Profile.updateGold(2);
			break;
		 case 8:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_gold"));
			text.setText("*5");
			Profile.updateGold(5);
			break;
		 case 9:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_gold"));
			text.setText("*10");
			Profile.updateGold(10);
			break;
		 case 10:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_cash"));
			text.setText("*200");
			Profile.updateCash(200);
			break;
		 case 11:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_cash"));
			text.setText("*300");
			Profile.updateCash(300);
			break;
		 case 12:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_cash"));
			text.setText("*500");
			Profile.updateCash(500);
			break;
		 case 13:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_cash"));
			text.setText("*1000");
			Profile.updateCash(1000);
			break;
		 case 14:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_cash"));
			text.setText("*2000");
			Profile.updateCash(2000);
			break;
		 case 15:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_cash"));
			text.setText("*5000");
			Profile.updateCash(5000);
			break;
		 // Cases 16 to 20 each add one to a different bonusNumInfo slot (5, 3, 2, 4, 6) and then
		 // save.
		 case 16:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_double_cash"));
			text.setText("*1");
			Profile.bonusNumInfo[5]++;
			DBHelper.updateProfileData();
			break;
		 case 17:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_double_exp"));
			text.setText("*1");
			Profile.bonusNumInfo[3]++;
			DBHelper.updateProfileData();
			break;
		 case 18:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_power_up"));
			text.setText("*1");
			Profile.bonusNumInfo[2]++;
			DBHelper.updateProfileData();
			break;
		 case 19:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_double_frate"));
			text.setText("*1");
			Profile.bonusNumInfo[4]++;
			DBHelper.updateProfileData();
			break;
		 case 20:
			rewardPic.setTextureRegion(ResourcesManager.getInstance().getRegion("t_game_bonus_crit_up"));
			text.setText("*1");
			Profile.bonusNumInfo[6]++;
			DBHelper.updateProfileData();
			break;
	
		}
	}
	
	public void show()
	{
		root.setVisible(true);
		state=STATE_SHOWING;
		count=0;
		// Order matters: getBonus() sets the texture before move() measures it, and move() resets
		// root to the origin, so root is pushed to x 427 afterwards as the slide-in start.
		getBonus();
		move();
		root.moveTo(427,0);  
		// The top bar counts are redrawn because getBonus() may have changed the grenade or blood
		// box numbers.
		GameMenu.getInstance().topbarNode.medikitNumRefresh();
		GameMenu.getInstance().topbarNode.grenadeNumRefresh();
	}
	
	/**
	 * Only hides root; state and count are left unchanged, so update() keeps running the current
	 * state.
	 */
	public void dismiss()
	{
		root.setVisible(false);
	}
	
	/**
	 * Moves node a fraction k of the remaining distance toward (desX, desY) and returns true once
	 * the sum of the absolute distances on both axes is under 0.01; with k between 0 and 1, the
	 * distance shrinks by a factor of 1 - k per call.
	 */
	public boolean moveNodeSpecial(BaseNode2D node, float desX, float desY,
			float k)
	{
		float x = node.translateX();
		float y = node.translateY();

		x += (desX - x) * k;
		y += (desY - y) * k;
		node.moveTo(x, y);

		if (Math.abs(desX - x) + Math.abs(desY - y) < 0.01f)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Adds k times the remaining distance to speed and then moves by speed, so the node
	 * accelerates toward the target and overshoots it; speed is changed in place, and the caller
	 * zeroes it before starting a new move.
	 */
	public boolean moveNodeWithK(BaseNode2D node, float desX, float desY,
			float k, Point2f speed)
	{

		float x = node.translateX();
		float y = node.translateY();

		speed.x += (desX - x) * k;
		speed.y += (desY - y) * k;

		x += speed.x;
		y += speed.y;
		node.moveTo(x, y);

		// true once the node has passed the target on either axis
		if (isSame(desX - x, speed.x) && isSame(desY - y, speed.y))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Returns false only when the two values have strictly opposite signs; zero counts as
	 * matching, so an axis with no distance and no speed, like y in the exit move, never reports
	 * arrival.
	 */
	boolean isSame(float x, float y)
	{
		boolean result = (x > 0 && y < 0) || (x < 0 && y > 0) ? false : true;
		return result;
	}
}
