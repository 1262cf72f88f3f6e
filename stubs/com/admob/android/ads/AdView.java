/* Stand-in for the old AdMob banner view (com.admob.android.ads.AdView): a plain empty view, no ad is ever shown. */
package com.admob.android.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
