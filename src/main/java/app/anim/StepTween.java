/*
 * Rotates a node from one angle to another about a fixed point, in equal steps. It counts down
 * either frames or clock time. The first update applies the start angle, and each later call
 * applies increment once, or increment times the elapsed time. It returns true when the countdown
 * reaches zero, and reset hands the tween back to the manager's pool.
 */
package app.anim;

import app.clock.FrameClock;
import app.ui.scene.Node;

public class StepTween extends Tween {
  private float startValue, x, y;
  private float increment;
  /**
   * 1 selects rotateAt and 2 selects rotateAroundPivot. Both init methods set 1. Any other value
   * rotates nothing, though the countdown still runs.
   */
  private int mode;
  
  public void initFrames(int frameCount, float px, float py, float from, float to) {
    timed = false;
    remaining = frameCount;
    x = px;
    y = py;
    startValue = from;
    // Example: 0 to 90 over 3 frames gives 30 per frame.
    increment = (to - from) / frameCount;
    mode = 1;
  }
  
  public void initTimed(int frameCount, float px, float py, float from, float to) {
    timed = true;
    remaining = frameCount;
    x = px;
    y = py;
    startValue = from;
    increment = (to - from) / frameCount;
    mode = 1;
  }
  
  @Override
  protected void reset() {
    super.reset();
    EffectManager.getInstance().recycleStepTween(this);
  }
  
  public boolean update(Node target) {
    boolean result = false;
    if (pendingStart) {
      // startValue is passed once, before the first increment.
      switch (mode) {
        case 1:
          target.rotateAt(startValue, x, y);
          break;
        case 2:
          target.rotateAroundPivot(startValue, x, y);
          break;
      }
      pendingStart = false;
    }
    
    if (timed) {
      // The clock time is truncated to an int, and remaining is counted in the same units. With
      // remaining 10 and elapsed 16, elapsed becomes 10 and the call returns true.
      int elapsed = (int) FrameClock.getCurrentTime();
      // Clamping the last elapsed to remaining keeps the summed rotation at to - from.
      if ((remaining - elapsed) < 0) {
        elapsed = remaining;
        remaining = 0;
        result = true;
      }
      else {
        remaining -= elapsed;
      }
      switch (mode) {
        case 1:
          target.rotateAt(increment*elapsed, x, y);
          break;
        case 2:
          target.rotateAroundPivot(increment*elapsed, x, y);
          break;
      }
    }
    else {
      // With a frameCount of 3, the third call takes remaining to 0 and returns true.
      --remaining;
      switch (mode) {
        case 1:
          target.rotateAt(increment, x, y);
          break;
        case 2:
          target.rotateAroundPivot(increment, x, y);
          break;
      }
      result = (remaining == 0);
    }
    return result;
  }
}
