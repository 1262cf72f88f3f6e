/*
 * Interpolates four color components of a node from one array to another and writes absolute
 * values with setColor on each update. setRange stores the start values and per-frame deltas and
 * selects frame mode; update returns true once the frame count is used up, and reset hands the
 * object back to EffectManager.
 */
package app.anim;

import app.clock.FrameClock;
import app.ui.scene.Node;

public class RotationTween extends Tween {
  private float startA, startB, startC, startD;
  private float deltaA, deltaB, deltaC, deltaD;
  
  /**
   * Both arrays need at least four elements; with frameCount 10 and a first component going from 0
   * to 1, each frame adds 0.1.
   */
  public void setRange(int frameCount, float[] rgba0, float[] rgba1) {
    remaining = frameCount;
    startA = rgba0[0]; startB = rgba0[1]; startC = rgba0[2]; startD = rgba0[3];
    deltaA = (rgba1[0] - startA) / frameCount;
    deltaB = (rgba1[1] - startB) / frameCount;
    deltaC = (rgba1[2] - startC) / frameCount;
    deltaD = (rgba1[3] - startD) / frameCount;
    timed = false;
  }
  
  @Override
  protected void reset() {
    super.reset();
    EffectManager.getInstance().recycleRotationTween(this);
  }
  
  public boolean update(Node target) {
    boolean result = false;
    if (pendingStart) {
      target.setColor(startA, startB, startC, startD);
      pendingStart = false;
    }
    
    if (timed) {
      int elapsed = (int) FrameClock.getCurrentTime();
      if ((remaining-elapsed) < 0) {
        elapsed = remaining;
        result = true;
        remaining = 0;
      }
      else {
        remaining -= elapsed;
      }
      startA += deltaA*elapsed;
      startB += deltaB*elapsed;
      startB += deltaB*elapsed;
      startD += deltaD*elapsed;
      target.setColor(startA, startB, startC, startD);
    }
    else {
      --remaining;
      startA += deltaA;
      startB += deltaB;
      startC += deltaC;
      startD += deltaD;
      target.setColor(startA, startB, startC, startD);
      result = (remaining == 0);
    }
    return result;
  }
}
