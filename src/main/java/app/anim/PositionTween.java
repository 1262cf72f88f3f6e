/*
 * Moves a scene node along a straight line, either by a fixed step per frame or by a step scaled
 * with the clock's current time. An init method sets the start point and per-unit deltas, then
 * update is called until it returns true, and reset hands the object back to EffectManager's pool.
 */
package app.anim;

import app.clock.FrameClock;
import app.ui.scene.Node;

public class PositionTween extends Tween {
  private float startX, startY;
  private float deltaX, deltaY;
  
  public void initFrames(int frameCount, float x0, float y0, float x1, float y1) {
    timed = false;
    remaining = frameCount;
    startX = x0;
    startY = y0;
    deltaX = (x1 - x0) / frameCount;
    deltaY = (y1 - y0) / frameCount;
  }
  
  public void initTimed(int frameCount, float x0, float y0, float x1, float y1) {
    remaining = frameCount;
    timed = true;
    startX = x0;
    startY = y0;
    deltaX = (x1 - x0) / frameCount;
    deltaY = (y1 - y0) / frameCount;
  }
  
  @Override
  protected void reset() {
    super.reset();
    EffectManager.getInstance().recyclePositionTween(this);
  }
  
  public boolean update(Node target) {
    boolean result = false;
    if (pendingStart) {
      target.setPosition(startX, startY);
      pendingStart = false;
    }
    
    // In timed mode, with remaining 100 and elapsed 30, remaining becomes 70; a later elapsed of
    // 80 is clipped to 70, so the node stops exactly at the end point.
    if (timed) {
      int elapsed = (int) FrameClock.getCurrentTime();
      if ((remaining-elapsed) < 0) {
        elapsed = remaining;
        remaining = 0;
        result = true;
      }
      else {
        remaining -= elapsed;
      }
      target.translate(deltaX*elapsed, deltaY*elapsed);
    }
    else {
      --remaining;
      target.translate(deltaX, deltaY);
      result = (remaining == 0);
    }
    
    return result;
  }
}
