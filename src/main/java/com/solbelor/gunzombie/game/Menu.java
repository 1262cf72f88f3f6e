/*
 * Owns the menu layer: a single scene node under which the main, setting, mission-info and
 * weapon/store menus are built at construction. The achieve, today-task and start menus are built
 * on demand by the create methods. Each create method removes the previous instance's node before
 * building a fresh one, so calling it again replaces that menu rather than stacking a duplicate.
 */
package com.solbelor.gunzombie.game;

import android.app.Activity;

import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.gunzombie.menu.AchieveMenu;
import com.solbelor.gunzombie.menu.MainMenu;
import com.solbelor.gunzombie.menu.MissionInfoMenu;
import com.solbelor.gunzombie.menu.SettingMenu;
import com.solbelor.gunzombie.menu.StartMenu;
import com.solbelor.gunzombie.menu.TodayTaskMenu;
import com.solbelor.gunzombie.menu.WeaponAndStoreMenu;

public class Menu {
	public GameNode2D menuNode;
	public MainMenu mainMenu;
	public SettingMenu settingMenu;
	public MissionInfoMenu missionInfoMenu;
	public WeaponAndStoreMenu weaponAndStoreMenu;
	public AchieveMenu achieveMenu;
	public TodayTaskMenu todayTaskMenu;
	public StartMenu startMenu;
	
	
	public Menu(Scene2D scene, Activity act) {

		menuNode = scene.createNode();
		menuNode.moveTo(427, 240);
		menuNode.setVisible(true);

		mainMenu = new MainMenu(menuNode, act);

		settingMenu = new SettingMenu(menuNode);

		missionInfoMenu = new MissionInfoMenu(menuNode);

		weaponAndStoreMenu=new WeaponAndStoreMenu(menuNode,act);
		
		// The weapon/store menu starts hidden, and its node is also the reference that the achieve
		// and today-task nodes are moved down to.
		weaponAndStoreMenu.gameNode.setVisible(false);
		
	}

	public void createAchieveMenu(){
		if (achieveMenu != null && achieveMenu.gameNode != null) {
			achieveMenu.gameNode.removeSelf();
		}

		achieveMenu = new AchieveMenu();
		achieveMenu.init(menuNode);

		achieveMenu.gameNode.moveDownTo(weaponAndStoreMenu.gameNode);
	}
	
	public void createTodayTaskMenu(){
		if (todayTaskMenu != null && todayTaskMenu.gameNode != null) {
			todayTaskMenu.gameNode.removeSelf();
		}

		todayTaskMenu = new TodayTaskMenu();
		todayTaskMenu.init(menuNode);

		todayTaskMenu.gameNode.moveDownTo(weaponAndStoreMenu.gameNode);
	}

	public void createStartMenu() {
		if (startMenu != null && startMenu.gameNode != null) {
			startMenu.gameNode.removeSelf();
		}

		startMenu = new StartMenu(menuNode);
		// The start menu is built hidden but touchable, so it has to be made visible elsewhere
		// before the player sees it.
		startMenu.gameNode.setVisible(false);
		startMenu.gameNode.setTouchable(true);
	}
}
