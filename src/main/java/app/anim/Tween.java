package app.anim;

public abstract class Tween {
  protected int remaining = 0;
  protected boolean timed = false;
  protected boolean pendingStart = false;
  
  protected Tween() {
    // we should not be able to create a Tween object
    // only subclasses are valid
  }
  
  /**
   * Clears the start flag and the countdown so a pooled tween can be set up again.
   */
  protected void reset() {
    pendingStart = false;
    remaining = 0;
  }
}
