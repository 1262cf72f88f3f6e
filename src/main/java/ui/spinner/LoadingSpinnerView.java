/*
 * View that shows a rounded square background with a white arc image that can spin around its
 * centre. The constructor builds everything once: the background view, the arc image and a single
 * reusable rotation. startSpinning and stopSpinning only start or clear that rotation on the
 * image.
 */
package ui.spinner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import sdk.core.ui.BaseLoadingView;

/**
 * A loading view that displays a rotating arc over a rounded rectangle background.
 * @see BaseLoadingView
 */
public final class LoadingSpinnerView extends BaseLoadingView {

    private Animation rotation;
    private ImageView spinnerImage;
    private View circle;

    public LoadingSpinnerView(final Context context) {
        super(context);

        circle = new View(context);
        // Pivoting at half the image's own width and height turns it about its centre. With
        // infinite repeats, a 1000 ms duration and a linear interpolator, it turns at a steady 360
        // degrees per second.
        rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setDuration(1000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setFillAfter(true); // keep the final transformation after the animation ends

        // Both sizes go through dpToPx, so the 90-unit arc centred in the 100-unit background
        // leaves a margin of (100 - 90) / 2 = 5 units on each side.
        int smallCircleSize = dpToPx(90);
        int bigCircleSize = dpToPx(100);
        // set a rounded rectangle as background
        FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(bigCircleSize, bigCircleSize);
        circle.setLayoutParams(bgParams);
        final GradientDrawable circleBackground = new GradientDrawable();
        circleBackground.setColor(0xb23e3e3e);
        circleBackground.setShape(GradientDrawable.RECTANGLE);
        circleBackground.setUseLevel(false);
        // The radius is given in pixels, unlike the dp sizes above, so the corners look smaller on
        // denser screens.
        circleBackground.setCornerRadius(8f);
        circle.setBackgroundDrawable(circleBackground);
        addView(circle);
        // centered arc image
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(smallCircleSize, smallCircleSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        spinnerImage = createImageView(new SpinnerArcDrawable());
        spinnerImage.setLayoutParams(params);

        // Gives the view a fixed content description, so accessibility services and UI tests can
        // locate it by that text.
        setContentDescription("loadingSpinner");
    }

    /**
     * Starts the spinner
     */
    public final void startSpinning() {
        spinnerImage.startAnimation(rotation);
    }

    /**
     * Stops the spinner
     */
    public final void stopSpinning() {
        spinnerImage.clearAnimation();
    }

}
