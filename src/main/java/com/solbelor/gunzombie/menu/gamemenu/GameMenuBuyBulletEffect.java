/*
 * Wraps a text sprite that shows a cost string. Its glyph string has 13 characters, matching the
 * 13 regions it requests.
 */
package com.solbelor.gunzombie.menu.gamemenu;

import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class GameMenuBuyBulletEffect
{
    public TextSprite costCash;

    public GameMenuBuyBulletEffect()
    {
	costCash = new TextSprite(ResourcesManager.getInstance().getRegions(
		"bigWrite", 13), "0123456789-gc");
    }

    public void setText(String s)
    {
	costCash.setText(s);
    }
}
