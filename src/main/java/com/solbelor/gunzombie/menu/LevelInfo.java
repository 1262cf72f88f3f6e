/*
 * Builds a hidden full-screen hint panel under a parent node and shows it for one of seven hint
 * types. The panel has a background, two text lines, an enemy picture and a continue prompt. Each
 * hint type indexes a preset InfoData entry that holds its text, its text-board slots, a sprite
 * name and a tint. show() draws the text into slots of the shared normal text board, binds the
 * slot regions to the sprites, scales the enemy picture to maxHeight, places everything and makes
 * the node visible. A screen touch hides the panel, calls MusicManager.start(1) and calls
 * handleLoadFinish on the current level.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.MusicManager;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class LevelInfo {
	/**
	 * Height the enemy picture is scaled to in show(): a sprite reporting height 100 gets
	 * scaleSelf(2).
	 */
	public float maxHeight = 200;
	/**
	 * NO_INFO and any value outside 0..6 make show() return without displaying anything.
	 */
	public static final int NO_INFO = -1;
	/**
	 * Values 0..6 are indexes into datas.
	 */
	public static final int BOSS_0_INFO = 0;
	public static final int BOSS_1_INFO = 1;
	public static final int ZOMBIE_EXPLOSION_INFO = 2;
	public static final int ZOMBIE_FAST_EXIST = 3;
	public static final int ZOMBIE_SLOW_EXIST = 4;
	public static final int ZOMBIE_HURT_ANGRY = 5;
	public static final int BOSS_BOT_INFO = 6;
	int count = 0;
	/**
	 * Request passed to show(): infoType selects the datas entry, and enemyType is read only for
	 * types 3, 4 and 5 to choose the picture.
	 */
	public static class TinyData {
		public int infoType;
		public int enemyType;
	}

	/**
	 * id and id1 are the text-board slots the first and second lines are drawn into, and the
	 * colour is the enemy tint, white by default.
	 */
	static class InfoData {
		public String infoText;
		public String infoText1 = "";
		public int id1;
		public int id;
		public String enemySpriteName;
		public float enemyR = 1, enemyG = 1, enemyB = 1;

		public void setColor(float r, float g, float b) {
			enemyR = r;
			enemyG = g;
			enemyB = b;
		}

	}

	public Sprite2D infoText = new Sprite2D();
	public Sprite2D enemySprite = new Sprite2D();
	public Sprite2D infoText1 = new Sprite2D();
	public Sprite2D clickToContinue = new Sprite2D();
	public Sprite2D bg = new Sprite2D(ResourcesManager.getInstance()
			.getMenuRegion("gear_bg"));

	public InfoData[] datas;

	public GameNode2D gameNode;

	public LevelInfo(final GameNode2D fatherNode) {
		bg.setScaleSelf(20);
		// One entry per constant 0..6, which matches the bound checked in show().
		datas = new InfoData[7];
		datas[0] = new InfoData();
		datas[1] = new InfoData();
		datas[2] = new InfoData();
		datas[3] = new InfoData();
		datas[4] = new InfoData();
		datas[5] = new InfoData();
		datas[6] = new InfoData();

		// Entries 0, 1 and 6 share the boss hint text, slot 2 and the same pink tint, and differ
		// only in the picture.
		datas[0].enemySpriteName = "boss1_w_3";
		datas[0].infoText = ResourcesManager.getInstance().bossHint;
		datas[0].id = 2;
		datas[0].setColor(1, 0.6f, 0.6f);

		datas[1].enemySpriteName = "enemy5_w_4";
		datas[1].infoText = ResourcesManager.getInstance().bossHint;
		datas[1].id = 2;
		datas[1].setColor(1, 0.6f, 0.6f);

		datas[2].enemySpriteName = "enemy6_w_0";
		datas[2].infoText = ResourcesManager.getInstance().explosionHint;
		datas[2].id = 2;

		// Entries 3..5 add a second line in slot 3, and their sprite name is replaced in show() by
		// one chosen from enemyType.
		datas[3].enemySpriteName = "enemy6_w_0";
		datas[3].infoText = ResourcesManager.getInstance().fastZombieHint;
		datas[3].infoText1 = ResourcesManager.getInstance().fastZombieHint1;
		datas[3].id = 2;
		datas[3].id1 = 3;
		datas[3].setColor(0.4f, 1, 0.4f);

		datas[4].enemySpriteName = "enemy6_w_0";
		datas[4].infoText = ResourcesManager.getInstance().slowZombieHint;
		datas[4].infoText1 = ResourcesManager.getInstance().slowZombieHint1;
		datas[4].id = 2;
		datas[4].id1 = 3;
		datas[4].setColor(1, 1, 0.4f);

		datas[5].enemySpriteName = "enemy6_w_0";
		datas[5].infoText = ResourcesManager.getInstance().hurtAngryZombieHint;
		datas[5].infoText1 = ResourcesManager.getInstance().hurtAngryZombieHint1;
		datas[5].id = 2;
		datas[5].id1 = 3;
		datas[5].setColor(1, 0, 1);
		
		
		datas[6].enemySpriteName = "B-01_0";
		datas[6].infoText = ResourcesManager.getInstance().bossHint;
		datas[6].id = 2;
		datas[6].setColor(1, 0.6f, 0.6f);
		
		
		gameNode = new GameNode2D();
		gameNode.addChild(bg);
		gameNode.addChild(infoText);
		gameNode.addChild(infoText1);
		gameNode.addChild(enemySprite);
		gameNode.addChild(clickToContinue);

		// A touch on the screen closes the panel and hands control back to the level that is
		// currently loaded.
		gameNode.registeScreenTouch(new FTouchListener() {
			@Override
			public boolean onTouchEvent(AbsTouchEvent e) {	
				
					MusicManager.start(1);
					gameNode.setVisible(false);
					App.game.levelManager.currentLevel.handleLoadFinish();
				
			
				return false;
			}

		});

		// Stays hidden until show() is called.
		gameNode.setVisible(false);
		fatherNode.addChild(gameNode);
	}

	public void show(TinyData data_) {
		if (data_.infoType >= 7 || data_.infoType < 0) {
			return;
		}
		InfoData data = datas[data_.infoType];
		
		// For types 3..5 the shared entry's sprite name is overwritten, so it keeps the last
		// chosen name between calls, and only these types show the second line.
		if(data_.infoType == ZOMBIE_FAST_EXIST||
		   data_.infoType == ZOMBIE_SLOW_EXIST||
		   data_.infoType == ZOMBIE_HURT_ANGRY){
			//fast/slow/hurt_angry
			
			data.enemySpriteName = getEnemySpriteName(data_.enemyType);
			
			infoText1.setVisible(true);
		}else{
			infoText1.setVisible(false);
		}
		
		// The text must be drawn into its slots before getSmallRegion reads them. The slots are 2
		// for the main line, 3 for the second and 4 for the prompt, so they do not overwrite each
		// other.
		App.instance.normalTextBoard.drawText(data.infoText, data.id);
		if(infoText1.isVisible()){
			App.instance.normalTextBoard.drawText(data.infoText1, data.id1);
		}
		App.instance.normalTextBoard.drawText(ResourcesManager.getInstance().clickToContinue, 4);
		
		infoText.setTextureRegion(App.instance.normalTextBoard.getSmallRegion(data.id));
		if(infoText1.isVisible()){
			infoText1.setTextureRegion(App.instance.normalTextBoard.getSmallRegion(data.id1));
		}
		enemySprite.setTextureRegion(ResourcesManager.getInstance().getRegion(
				data.enemySpriteName));
		enemySprite.setRGBA(data.enemyR, data.enemyG, data.enemyB, 1);
		clickToContinue.setTextureRegion(App.instance.normalTextBoard.getSmallRegion(4));
		// Scale is derived from the height the sprite reports after its new region is set.
		float scale = maxHeight / enemySprite.height();
		enemySprite.scaleSelf(scale);
		moveElement();

		gameNode.setVisible(true);

	}


	/**
	 * Every element shares x = 427, stacked from the main text at y 430 down to the prompt at y
	 * 40, with the background centred at y 240.
	 */
	public void moveElement() {
		infoText.moveTo(427,430);
		infoText1.moveTo(427,380);
		enemySprite.moveTo(427, 230);
		clickToContinue.moveTo(427, 40);
		bg.moveTo(427,240);
	}

	/**
	 * Maps enemyType 0..7 to a picture name, and any other value falls back to the name used for
	 * 0.
	 */
	public String getEnemySpriteName(int id){
		switch(id){
		case 0:
			return "enemy1_jump_start_0";
		case 1:
			return "enemy2_w_3";
		case 2:
			return "boss1_w_1";
		case 3:
			return "bat_w_1";
		case 4:
			return "enemy3_w_0";
		case 5:
			return "enemy5_w_0";
		case 6:
			return "enemy6_w_0";
		case 7:
			return "enemy7_w_0";
		default:
			return "enemy1_jump_start_0";
		}
	}
	
}
