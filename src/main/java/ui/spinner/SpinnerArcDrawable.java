package ui.spinner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Custom partial arc Drawable to be used in {@link LoadingSpinnerView}
 * Draws an arc on a Canvas inside a given bounds, starting on the top and opening toward the left
 * with approximately 90% of a full circle opening
 */
public final class SpinnerArcDrawable extends Drawable {
    /**
     * Configured once here; the drawable ignores later alpha and color-filter calls, so these
     * settings always apply.
     */
    private Paint paint;

    public SpinnerArcDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // 178 of 255 is about 70% opacity.
        paint.setAlpha(178);
        // Math.round(1.5f) is 2, so the stroke is 2 pixels wide.
        int partialArcWidth = Math.round(1.5f);
        paint.setStrokeWidth(partialArcWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(final Canvas canvas) {
        // A negative sweep runs counterclockwise from the top. 320 of 360 degrees is about 89%,
        // which leaves a 40-degree gap.
        final float sweepAngle = -320f;
        final float startAngle = -90f;
        canvas.drawArc(new RectF(getBounds()), startAngle, sweepAngle, false, paint);
    }

    @Override
    public void setAlpha(final int alpha) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {

    }
}
