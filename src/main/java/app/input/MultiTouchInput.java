package app.input;

import android.util.FloatMath;
import android.view.MotionEvent;

import app.screen.ScreenMetrics;
import app.view.CameraView;

public class MultiTouchInput extends SingleTouchInput {
  /**
   * Arrays are sized from this once, in the constructor.
   */
  protected static int maxPointers = 2;
  private float[] pointerXs;

  private float[] pointerYs;
  private int[] pointerIds;

  public MultiTouchInput() {
    pointerIds = new int[maxPointers];
    pointerXs = new float[maxPointers];
    pointerYs = new float[maxPointers];
  }

  @Override
  public void updateFromEvent(final MotionEvent ev) {
    // The mask drops the pointer-index bits, so pointer down and up compare as plain action codes.
    action = ev.getAction() & MotionEvent.ACTION_MASK;
    pointerCount = Math.min(maxPointers, ev.getPointerCount());
    for (int p = 0; p < pointerCount; p++) {
      this.pointerIds[p] = ev.getPointerId(p);
      pointerXs[p] = ev.getX(p) / ScreenMetrics.scaleX;
      pointerYs[p] = ScreenMetrics.designHeight - ev.getY(p) / ScreenMetrics.scaleY;
    }
    // touchX and touchY follow the pointer that caused the action, not pointer 0.
    touchX = ev.getX(ev.getActionIndex()) / ScreenMetrics.scaleX;
    touchY =
        ScreenMetrics.designHeight - ev.getY(ev.getActionIndex()) / ScreenMetrics.scaleY;
    // Holds the acting pointer's id rather than its index.
    actionIndex = ev.getPointerId(ev.getActionIndex());
  }

  @Override
  public float getXAt(final int idx) {
    // idx must be below the array size or the access throws.
    return pointerXs[idx];
  }

  @Override
  public float getYAt(final int idx) {
    return pointerYs[idx];
  }

  @Override
  public int getPointerCount() {
    return pointerCount;
  }

  @Override
  public float getFirstX() {
    // Slot 0 is the first pointer in the event.
    return pointerXs[0];
  }
  @Override
  public float getFirstY() {
    return pointerYs[0];
  }

  @Override
  public void applyTransform(final CameraView cameraView) {
    // The acting-pointer position is mapped first, then each pointer slot.
    super.applyTransform(cameraView);
    for (int p = 0; p < pointerIds.length; p++) {
      float offsetX = pointerXs[p] - ScreenMetrics.designWidth / 2f;
      float offsetY = pointerYs[p] - ScreenMetrics.designHeight / 2f;
      float r = (float) Math.hypot(offsetX, offsetY);
      float angle = (float) ((float) Math.atan2(offsetY, offsetX) - cameraView.getRotation()
          * Math.PI / 180);
      float _ox = r * FloatMath.cos(angle);
      float _oy = r * FloatMath.sin(angle);
      float _w = (r / cameraView.getScale() - r);
      float dx = _ox - offsetX + _w * FloatMath.cos(angle);
      float dy = _oy - offsetY + _w * FloatMath.sin(angle);
      pointerXs[p] += cameraView.getPivotX() + dx;
      pointerYs[p] += cameraView.getPivotY() + dy;
    }
  }

  @Override
  public int getAction() {
    return action;
  }

  @Override
  public int getPointerId(final int idx) {
    return pointerIds[idx];
  }
}
