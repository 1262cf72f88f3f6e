package ui.actor.animation.frame;

/* notified by a frame sequence
 */
abstract public class FrameListener
{
    /**
     * Called from notifyListener. Under Animation2 this can be every update while a count-3
     * sequence holds its last frame.
     */
    abstract public void onAnimationEnd();
}
