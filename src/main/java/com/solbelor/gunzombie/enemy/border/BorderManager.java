/*
 * Creates every object's border set once and maps a pair of numeric codes to the matching set.
 * Constructing it runs each border's init, so all polygons are built up front.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.util.FLog;

public class BorderManager {

	public Enemy1Border enemy1Border;
	public Enemy2Border enemy2Border;
	public Boss1Border boss1Border;
	public Boss2Border boss2Border;
	public BrickBorder brickBorder;
	public GrenadeBorder grenadeBorder;
	public BatBorder batBorder;
	public Enemy3Border enemy3Border;
	public Enemy6Border enemy6Border;
	public Enemy7Border enemy7Border;
	public Enemy8Border enemy8Border;

	public static BorderManager INSTANCE;

	/**
	 * Each constructor calls init, so the full polygon build happens here rather than on first
	 * lookup.
	 */
	public BorderManager() {
		this.enemy1Border = new Enemy1Border();
		this.enemy2Border = new Enemy2Border();
		this.boss1Border = new Boss1Border();
		this.boss2Border = new Boss2Border();
		this.brickBorder = new BrickBorder();
		this.grenadeBorder = new GrenadeBorder();
		this.batBorder = new BatBorder();
		this.enemy3Border = new Enemy3Border();
		this.enemy6Border = new Enemy6Border();
		this.enemy7Border = new Enemy7Border();
		this.enemy8Border = new Enemy8Border();
	}

	/**
	 * super_type 0 selects enemies and 1 selects thrown things; any other value returns null.
	 * Every call logs the type.
	 */
	public AbsObjectBorder getBorder(int super_type, int type) {
		FLog.e("get border " + type);
		switch (super_type) {
		case 0: {
			return getEnemyBorder(type);
		}
		case 1: {
			return getThrowThingBorder(type);
		}
		}
		return null;
	}

	/**
	 * Codes 0 to 7 and 9 map to borders. Code 8 and any other value return null.
	 */
	public AbsObjectBorder getEnemyBorder(int type) {
		switch (type) {
		case 0: {
			return this.enemy1Border;
		}
		case 1: {
			return this.enemy2Border;
		}
		case 2: {
			return this.boss1Border;
		}
		case 3: {
			return this.batBorder;
		}
		case 4: {
			return this.enemy3Border;
		}
		case 5: {
			return this.boss2Border;
		}
		case 6: {
			return this.enemy6Border;
		}
		case 7: {
			return this.enemy7Border;
		}
		case 9: {
			return this.enemy8Border;
		}
		default:
			return null;
		}
	}

	/**
	 * 0 gives the brick border and 1 the grenade border; any other value returns null.
	 */
	public AbsObjectBorder getThrowThingBorder(int type) {
		switch (type) {
		case 0: {
			return this.brickBorder;
		}
		case 1: {
			return this.grenadeBorder;
		}
		}
		return null;
	}

}
