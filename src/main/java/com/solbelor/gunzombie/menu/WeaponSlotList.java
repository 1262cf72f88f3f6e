/*
 * Fills a horizontal gallery with one WeaponButton for each non-null entry among the first twelve
 * of WeaponManager.weapons, and tracks which button is selected. selectSlot records the new index,
 * selects its button, and then deselects the previous one through applySelection before refreshing
 * the HUD.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.gallery.touch.Gallery;
import com.solbelor.gunzombie.weapon.WeaponManager;
import engine.geometry.IntRect;
import app.ui.scene.Body;

public class WeaponSlotList
{
    public Gallery         list;
    /**
     * Indexed by weapon slot; an entry stays null where the weapon is null.
     */
    private WeaponButton[] items       = new WeaponButton[12];

    private int            lastSelected = 0;
    private int            selectedItem = 0;

    public WeaponSlotList(Body menu)
    {
        list = new Gallery(657, 80, 3, 220, new IntRect(3, 4, 661,
                84), false, true);
        menu.addChild(list);
        for (int i = 0; i < 12; i++)
        {
            if (WeaponManager.weapons[i] != null)
            {
                items[i] = new WeaponButton(
                                WeaponManager.weapons[i], i, this);
                list.addItem(items[i]);
            }
        }
        // Assumes weapon 0 exists; lastSelected and selectedItem also start at 0 to match.
        items[0].select();
    }

    public void selectSlot(int index)
    {
        setSelected(index);
        items[index].select();
        applySelection();
        GameMain.sceneManager.loading.hudLayer.refreshAll();
    }

    /**
     * This loop, like the constructor, skips empty weapon entries and their missing buttons.
     */
    public void refreshSlots()
    {
        for (int i = 0; i < 12; i++)
        {
            if (WeaponManager.weapons[i] == null || items[i] == null)
            {
                continue;
            }
            if (WeaponManager.weapons[i].isUnlocked)
            {
                items[i].setState(2);
            }
            items[i].updateLockState();
        }
    }

    public void applySelection()
    {
        // Picking the current slot again returns here, so its button is not deselected right after
        // select() in selectSlot.
        if (selectedItem == lastSelected)
        {
            return;
        }
        items[lastSelected].deselect();
        lastSelected = selectedItem;
    }

    public void setSelected(int index)
    {
        selectedItem = index;
    }

    public void show()
    {
        list.layout();
        list.setInputEnabled(true);
    }

    public void playSelected()
    {
        // Marks the selected button with state 2 and refreshes its lock display, as refreshSlots
        // does for unlocked weapons.
        items[selectedItem].setState(2);
        items[selectedItem].updateLockState();
    }

}
