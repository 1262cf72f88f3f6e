/*
 * Holds the weapon menu and the shop menu under a shared tab node, with a top bar and a shop
 * pop-up placed directly on the root node. The weapon and shop menus are built only by
 * addWeaponMenu and addShopMenu, and both start hidden. showMenu shows one of them and sets the
 * top bar's button to the other state.
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;

public class WeaponAndStoreMenu
{
  public static final int STATE_WEAPON = 1;
  public static final int STATE_SHOP   = 2;

  // Tab
  public GameNode2D       gameNode;
  public GameNode2D       tabNode;

  public WeaponMenu       weaponMenu;
  public ShopMenu         shopMenu;

  public WeaponMenuTopBar topBar;

  private Activity        _act;
  public ShopPopMenu      shopPopMenu;

  public WeaponAndStoreMenu(GameNode2D fatherNode, Activity activity)
  {
    _act = activity;
    gameNode = new GameNode2D();
    tabNode = new GameNode2D();

    gameNode.addChild(tabNode);
    fatherNode.addChild(gameNode);

    topBar = new WeaponMenuTopBar(activity);
    gameNode.addChild(topBar.gameNode);

    topBar.gameNode.moveTLTo(0, 480);
    topBar.gameNode.setVisible(false);
  }

  public void addWeaponMenu()
  {
    weaponMenu = new WeaponMenu(tabNode, _act);
    weaponMenu.gameNode.setVisible(false);
  }

  public void addShopMenu()
  {
    shopMenu = new ShopMenu(tabNode);
    shopMenu.gameNode.setVisible(false);

    shopPopMenu = new ShopPopMenu();
    shopPopMenu.init(gameNode);
    shopPopMenu.gameNode.setVisible(false);
  }

  public void showMenu(int state, int backTo)
  {
    gameNode.setVisible(true);
    // The menu for the requested state must already have been added, because it is used without a
    // null check. backTo is passed to the top bar unchanged.
    if (state == STATE_WEAPON)
    {
      weaponMenu.show();

      if (shopMenu != null)
      {
        shopMenu.gameNode.setVisible(false);
      }

      topBar.gameNode.setVisible(true);
      topBar.setBtnState(STATE_SHOP, backTo);
    } else if (state == STATE_SHOP)
    {
      if (weaponMenu != null)
      {
        weaponMenu.gameNode.setVisible(false);
      }

      shopMenu.initState();

      topBar.gameNode.setVisible(true);
      topBar.setBtnState(STATE_WEAPON, backTo);
    }

    // The shop is refreshed for either state, as long as it exists.
    if (shopMenu != null)
    {
      shopMenu.shopRefresh();
    }
  }
}
