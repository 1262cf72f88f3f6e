/*
 * Builds a scrolling gallery of 29 achievement items and attaches it to the given parent node.
 * Every item is refreshed before each display. The constructor must run before show, since show
 * walks the filled item array.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.math.geom.Rect;
import com.solbelor.gunzombie.menu.module.gallery.FGallery;

public class AchieveMenuGallery
{

	public FGallery galleryNode;
	private AchieveGalleryItem[] achieveListItem = new AchieveGalleryItem[29];

	public AchieveMenuGallery(GameNode2D fatherNode)
	{
		AchieveGalleryItem.resetIndex();
		galleryNode = new FGallery(700, 416, 4, 104, new Rect(0, 0, 854, 480), true, false);
		fatherNode.addChild(galleryNode);

		// Items 0-5, 6-9, 10-16 and 17-28 get different first two constructor arguments. These
		// ranges match the ones CheckHasReward.hasAchieveReward uses.
		for (int i = 0; i < 29; i++) {
			if (i < 6) {
				achieveListItem[i] = new AchieveGalleryItem(4, 2, 1, i, this);
			}
			else if (i < 10) {
				achieveListItem[i] = new AchieveGalleryItem(3, 2, 1, i, this);
			}
			else if (i < 17) {
				achieveListItem[i] = new AchieveGalleryItem(2, 1, 1, i, this);
			}
			else {
				achieveListItem[i] = new AchieveGalleryItem(1, 2, 1, i, this);
			}
			galleryNode.add(achieveListItem[i]);
		}
	}

	public void show()
	{
		for (int i = 0; i < 29; i++) {
			achieveListItem[i].refresh();
		}
		galleryNode.show();
		galleryNode.setMask(true);
	}
}
