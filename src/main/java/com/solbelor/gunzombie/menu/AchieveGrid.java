/*
 * Builds the achievement grid: 29 AchieveItem entries made in four bands of 6, 4, 7 and 12 items,
 * each band with its own constructor arguments, all added to one Gallery attached to the given
 * root. Calling show refreshes every item's state, then lays out the gallery and clips it to its
 * bounds.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.gallery.touch.Gallery;
import engine.geometry.IntRect;
import app.ui.scene.Body;

public class AchieveGrid {
	public Gallery grid;

	private AchieveItem[] items;

	public AchieveGrid(Body root) {
		items = new AchieveItem[29];
		// Counters are reset before the first item is built, so every new grid starts them again.
		AchieveItem.resetCounters();

		grid = new Gallery(700, 416, 4, 104, new IntRect(0, 0, 854, 480), true, false);
		root.addChild(grid);

		int i;
		for (i = 0; i < 29; i++) {
			if (i < 6) { // 6
				items[i] = new AchieveItem(4, 2, 1, i, this);
			} else if (i < 10) { // 4
				items[i] = new AchieveItem(3, 2, 1, i, this);
			} else if (i < 17) { // 7
				items[i] = new AchieveItem(2, 1, 1, i, this);
			} else { // 12
				items[i] = new AchieveItem(1, 2, 1, i, this);
			}

			grid.addItem(items[i]);
		}
	}

	public void show() {
		// Items refresh before the layout call, so the layout works on their current state.
		for (int i = 0; i < 29; i++) {
			items[i].refreshState();
		}

		grid.layout();
		grid.setClipToBounds(true);
	}
}
