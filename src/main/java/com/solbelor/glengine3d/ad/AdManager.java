/*
 * Wraps an ad view in a full-size linear layout so an activity can place it in any view group,
 * with its margins and visibility taken from this object's state.
 */
package com.solbelor.glengine3d.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.admob.android.ads.AdView;
import com.solbelor.glengine3d.framework.GLGameActivity;

/**
 * Google AD
 */
class AdManager
{
    /**
     * Read only inside addToViewGroup, so changing it afterwards does not hide or show an ad
     * already added.
     */
    public boolean            canAdVisiable = true;
    private AdView            _adView;
    private LinearLayout      _layout;
    private LinearLayout.LayoutParams _params;

    /**
     * Creates the ad view for the given activity and adds it to the layout.
     */
    public AdManager(GLGameActivity activity)
    {
        _adView = new AdView(activity);
        _layout = new LinearLayout(activity.getApplicationContext());
        _layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // -2 is wrap-content for the ad itself, while the wrapper above uses -1, match-parent, in
        // both dimensions.
        _params = new LinearLayout.LayoutParams(-2, -2);
        _layout.addView(_adView, _params);
    }

    public void setMargin(int leftMargin, int topMargin)
    {
        _params.leftMargin = leftMargin;
        _params.topMargin = topMargin;
    }

    public void addToViewGroup(ViewGroup layout)
    {
        layout.addView(_layout);
        if (!canAdVisiable)
        {
            _layout.setVisibility(View.GONE);
        }
        else
        {
            _layout.setVisibility(View.VISIBLE);
        }
    }
}
