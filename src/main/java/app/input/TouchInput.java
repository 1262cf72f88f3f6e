package app.input;

import android.view.MotionEvent;

import app.view.CameraView;

/**
 * 封装Touch事件,记录输入状态,提供给控件直接使用。
 */
public abstract class TouchInput {
  public abstract int getAction();

  public abstract int getActionIndex();

  public abstract int getPointerId(final int idx);

  public abstract float getXAt(final int idx);

  public abstract float getYAt(final int idx);

  public abstract float getX();

  public abstract float getY();

  public abstract float getFirstX();

  public abstract float getFirstY();

  public abstract int getPointerCount();

  /**
   * Maps the stored coordinates into the camera view's space in place, so each call applies the
   * mapping again.
   */
  public abstract void applyTransform(CameraView cameraView);

  /**
   * Must run before any getter, since the getters only return what this stored.
   */
  public abstract void updateFromEvent(MotionEvent event);

}
