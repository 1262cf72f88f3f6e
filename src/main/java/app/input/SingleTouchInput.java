package app.input;

import android.util.FloatMath;
import android.view.MotionEvent;

import app.screen.ScreenMetrics;
import app.view.CameraView;

public class SingleTouchInput extends TouchInput {
  protected int action;
  protected int actionIndex;
  protected int pointerCount;
  protected float touchX;
  protected float touchY;

  @Override
  public void updateFromEvent(final MotionEvent ev) {
    action = ev.getAction();
    // Converts device pixels to design units.
    touchX = ev.getX() / ScreenMetrics.scaleX;
    // Flips y so that a raw y of 0 maps to designHeight.
    touchY = ScreenMetrics.designHeight - ev.getY() / ScreenMetrics.scaleY;
    // Only one pointer is tracked, so the index is always 0.
    actionIndex = 0;
  }

  @Override
  public int getActionIndex() {
    return actionIndex;
  }

  @Override
  public float getX() {
    return touchX;
  }

  @Override
  public float getY() {
    return touchY;
  }

  @Override
  public float getFirstX() {
    return touchX;
  }

  @Override
  public float getFirstY() {
    return touchY;
  }

  @Override
  public float getXAt(final int idx) {
    return getX();
  }

  @Override
  public float getYAt(final int idx) {
    return getY();
  }

  @Override
  public void applyTransform(final CameraView cameraView) {
    // Offsets are taken from the design-space centre of the screen.
    float offsetX = touchX - ScreenMetrics.designWidth / 2f;
    float offsetY = touchY - ScreenMetrics.designHeight / 2f;

    float r =
        (float) Math
            .hypot(
                offsetX,
                offsetY);

    // The camera rotation is in degrees and is converted to radians before being subtracted.
    float angle =
        (float) ((float) Math.atan2(offsetY, offsetX) - cameraView.getRotation()
            * Math.PI / 180);

    float _ox = r * FloatMath.cos(angle);

    float _oy = r * FloatMath.sin(angle);

    // Extra radius so the final distance is r / scale; r=100 and scale=2 give _w=-50.
    float _w = (r / cameraView.getScale() - r);

    float dx = _ox - offsetX + _w * FloatMath.cos(angle);

    float dy = _oy - offsetY + _w * FloatMath.sin(angle);

    // With rotation 0 and scale 1, dx and dy are 0 and only the pivot is added.
    touchX += cameraView.getPivotX() + dx;

    touchY += cameraView.getPivotY() + dy;

  }

  @Override
  public int getAction() {
    return this.action;
  }

  @Override
  public int getPointerId(final int idx) {
    return getActionIndex();
  }


  @Override
  public int getPointerCount() {
    return 1;
  }
}
