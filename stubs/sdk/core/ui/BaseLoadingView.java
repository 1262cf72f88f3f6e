/* Stand-in for the ad SDK's loading view base (sdk.core.ui.BaseLoadingView): a layout with the two helpers LoadingSpinnerView uses. */
package sdk.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class BaseLoadingView extends RelativeLayout {
    public BaseLoadingView(Context context) {
        super(context);
    }

    protected int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    protected ImageView createImageView(Drawable drawable) {
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(drawable);
        addView(image);
        return image;
    }
}
