/*
 * Abstract callback type declaring one no-argument onFinish method for subclasses to implement.
 */
package app.anim;

public abstract class ActionCallback {
  public abstract void onFinish();
}
