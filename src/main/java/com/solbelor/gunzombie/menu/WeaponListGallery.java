/*
 * Builds a horizontal gallery of weapon entries from the gun table, adding one item for each
 * non-null slot among the first twelve, and tracks which entry carries the selection frame. A
 * selection runs as setIndex, then the item's setSelected, then resetItemState to clear the old
 * frame, and ends with a weapon menu refresh.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.math.geom.Rect;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.menu.module.gallery.FGallery;

public class WeaponListGallery
{

	/**
	 * Indexed by gun slot, so entry i belongs to GunDatas.guns[i]; a slot whose gun is null stays
	 * null here.
	 */
	private WeaponListItem[] weaponListItem = new WeaponListItem[12];

	public FGallery galleryNode;

	/**
	 * _preIndex names the item whose frame is still shown; resetItemState compares it with
	 * _selectedIndex to find the frame to hide.
	 */
	private int _preIndex = 0;
	private int _selectedIndex = 0;

	public WeaponListGallery(GameNode2D fatherNode)
	{
		galleryNode = new FGallery(657, 80, 3, 220, new Rect(3, 4, 661, 84), false, true);

		fatherNode.addChild(galleryNode);

		for (int i = 0; i < 12; i++)
		{
			if (GunDatas.guns[i] != null)
			{
				weaponListItem[i] = new WeaponListItem(GunDatas.guns[i], i, this);
				galleryNode.add(weaponListItem[i]);
			}
		}

		// Slot 0 starts framed, which matches both indices starting at 0.
		weaponListItem[0].setSelected();
	}

	public void focus(int i)
	{
		setIndex(i);
		weaponListItem[i].setSelected();
		resetItemState();
		App.menu.weaponAndStoreMenu.weaponMenu.refresh();
	}

	public void show()
	{
		galleryNode.show();
		galleryNode.setMask(true);
	}

	public void resetItemState()
	{

		// Example: moving from slot 0 to slot 3 hides slot 0's frame and sets _preIndex to 3,
		// while picking slot 3 again changes nothing.
		if (_selectedIndex != _preIndex)
		{
			weaponListItem[_preIndex].disSeleted();
			_preIndex = _selectedIndex;
		}
	}

	public void setIndex(int index)
	{
		_selectedIndex = index;
	}

	public void unlock()
	{
		weaponListItem[_selectedIndex].setState(WeaponListItem.STATE_UNLOCKED);
		weaponListItem[_selectedIndex].checkUnlock();
	}

	public void checkUnlock()
	{
		for (int i = 0; i < 12; i++)
		{
			if (GunDatas.guns[i].isUnlocked)
				weaponListItem[i].setState(WeaponListItem.STATE_UNLOCKED);
			weaponListItem[i].checkUnlock();
		}
	}

	public int getCurrentIndex()
	{
		galleryNode.getCurrentCenterIndex();
		return -1;
	}
}
