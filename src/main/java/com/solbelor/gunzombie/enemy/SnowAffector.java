/*
 * Spawns snow in bursts under its own child node. On each update it copies the current level's
 * left and bottom when a level exists, and every 11th update it takes 25 flakes from the shared
 * pool and sets them up against this affector. The node starts hidden, show and dismiss toggle it,
 * and reset detaches all its children.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.gunzombie.game.App;

public class SnowAffector{

	public float currentLeft;
	public float currentBottom;

	public  GameNode2D _gameNode;

	private int num = 25;
	 public int count = 0;

	public SnowAffector(GameNode2D fatherNode) {

		_gameNode = new GameNode2D();
		fatherNode.addChild(_gameNode);

		 _gameNode.registeUpdate(new IUpdateHandler() {

		 @Override
		 public void onUpdate() {
			
			 // Until a level exists, the previous bounds stay in place; they start at 0, which
			 // puts new flakes at height 1500.
			 if (App.game.levelManager!=null && App.game.levelManager.currentLevel!=null){
				 currentLeft = App.game.levelManager.getCurrentLevelLeft();
					currentBottom = App.game.levelManager.getCurrentLevelBottom();
			 }
			
			 count++;
			 // count runs from 1 to 11 and the burst fires when it passes 10, then restarts from
			 // 0.
			 if (count>10){
			 for (int i = 0; i < num  ; i++) {
				 Snow newSnow = App.instance.snowPool.getFreeElement();
				 newSnow.set(_gameNode, SnowAffector.this);
			 }
			 count=0;
			 }
			
		 }
		 });

		 _gameNode.setVisible(false);
	}

	public void show() {
		_gameNode.setVisible(true);
	}

	public void dismiss() {
		_gameNode.setVisible(false);
	}

	public void reset() {

		_gameNode.removeAll();

	}

}
