/*
 * Callback through which a slider receives its progress as a float.
 */
package com.solbelor.gunzombie.menu.module.gallery;

public interface SliderInterface {
	public void setSliderProgress(float p);
}
