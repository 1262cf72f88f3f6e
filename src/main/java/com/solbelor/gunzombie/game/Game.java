/*
 * Sets up the gameplay layer: it creates a node in the given scene, registers an empty per-frame
 * update handler on it, and passes the node and the activity to a LevelManager.
 */
package com.solbelor.gunzombie.game;

import android.app.Activity;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.gunzombie.game.level.LevelManager;

public class Game {
	public final GameNode2D gameNode;
	public LevelManager levelManager;
	
    public Game(Scene2D scene,Activity act){
		
		gameNode=scene.createNode();
   	    gameNode.registeUpdate(new IUpdateHandler(){

			@Override
			public void onUpdate()
			{
			}
   	    });
   	    levelManager=new LevelManager(gameNode,act);
	}
}
