/*
 * Animates a scale factor on a node in frame or timed mode, calling scaleBy when inverse is set
 * and scaleInPlace otherwise. Each update applies the reciprocal of the previous value and then
 * the new value, so with multiplicative scaling the earlier factor is undone before the new one is
 * applied. update returns true when the count runs out, and reset recycles the object through
 * EffectManager.
 */
package app.anim;

import app.clock.FrameClock;
import app.ui.scene.Node;

public class ScalarTween extends Tween {
  private float value, step;
  private boolean inverse;
  
  public void initFrames(int frameCount, float from, float to) {
    remaining = frameCount;
    value = from;
    step = (to - from) / frameCount;
    inverse = false;
    timed = false;
  }
  
  public void initInverseFrames(int frameCount, float from, float to) {
    remaining = frameCount;
    inverse = true;
    timed = false;
    value = from;
    step = (to - from) / frameCount;
  }
  
  public void initInverseTimed(int frameCount, float from, float to) {
    remaining = frameCount;
    inverse = true;
    timed = true;
    value = from;
    step = (to - from) / frameCount;
  }
  
  @Override
  protected void reset() {
    super.reset();
    EffectManager.getInstance().recycleScalarTween(this);
  }
  
  public boolean update(Node target) {
    boolean result = false;
    // Only the first segment of a group applies its starting factor; later segments begin from
    // what the previous one left.
    if (pendingStart) {
      if (inverse) target.scaleBy(value);
      else target.scaleInPlace(value);
      pendingStart = false;
    }
    
    if (timed) {
      int elapsed = (int) FrameClock.getCurrentTime();
      // If elapsed equals remaining exactly, remaining reaches zero without reporting completion,
      // and the next call finishes with a zero step.
      if ((remaining-elapsed) < 0) {
        elapsed = remaining;
        result = true;
        remaining = 0;
      }
      else {
        remaining -= elapsed;
      }
      if (inverse) {
        target.scaleBy(1f / value);
        value += step*elapsed;
        target.scaleBy(value);
      }
      else {
        target.scaleInPlace(1f / value);
        value += step*elapsed;
        target.scaleInPlace(value);
      }
    }
    else {
      if (inverse) {
        target.scaleBy(1f / value);
        value += step;
        --remaining;
        target.scaleBy(value);
      }
      else {
        target.scaleInPlace(1f / value);
        value += step;
        --remaining;
        target.scaleInPlace(value);
      }
      result = (remaining == 0);
    }
    return result;
  }
}
