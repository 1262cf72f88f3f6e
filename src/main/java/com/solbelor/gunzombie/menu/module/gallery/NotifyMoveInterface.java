/*
 * Called by FGallery whenever its list moves and on registration.
 */
package com.solbelor.gunzombie.menu.module.gallery;

public interface NotifyMoveInterface
{
	public void notifyMove();
}
