/*
 * Lazily creates one shared manager that pools TweenGroup objects and the position, scalar, step
 * and rotation tweens, and gives nodes their animations. Each public method takes the node's
 * current animator, or a pooled group if it has none, adds one kind of tween built from the frame
 * or time counts and value vector, sets the group back as the node's animator and starts it. The
 * obtain methods take from the front of a list and make a new object only when the list is empty.
 * The recycle methods add to the end. PositionTween, ScalarTween and StepTween call their recycle
 * method from reset().
 */
package app.anim;

import app.ui.scene.Node;
import java.util.ArrayList;

/**
 * Created on the first getInstance call. Holds free lists of groups and of each tween type.
 * Objects are reused in FIFO order, and new ones are made only when a list is empty.
 */
public class EffectManager {
  /**
   * Set by getInstance, which has no locking, so every caller shares this one set of pools.
   */
  private static EffectManager instance;
  /**
   * Free groups waiting to be reused; each list below holds one tween type in the same way.
   */
  private ArrayList <TweenGroup> groups;
  private ArrayList <PositionTween> positionTweens;
  private ArrayList <ScalarTween> scalarTweens;
  private ArrayList <StepTween> stepTweens;
  private ArrayList <RotationTween> rotationTweens;
  
  /**
   * Protected, so subclasses or classes in this package could build more managers with their own
   * pools, but getInstance keeps returning the first one it made.
   */
  protected EffectManager() {
    groups = new ArrayList();
    positionTweens = new ArrayList();
    scalarTweens = new ArrayList();
    stepTweens = new ArrayList();;
    rotationTweens = new ArrayList();;
  }
  
  public static EffectManager getInstance() {
    if (instance == null) instance = new EffectManager();
    return instance;
  }
  
  protected void recyclePositionTween(PositionTween p) {
    positionTweens.add(p);
  }
  
  /**
   * Removing index 0 shifts the rest of the ArrayList, so each call costs time in proportion to
   * how many groups are pooled.
   */
  protected TweenGroup obtainGroup() {
    if (groups.size() == 0) return new TweenGroup();
    else return groups.remove(0);
  }
  
  protected StepTween obtainStepTween() {
    if (stepTweens.size() == 0) return new StepTween();
    else return stepTweens.remove(0);
  }
  
  protected ScalarTween obtainScalarTween() {
    if (scalarTweens.size() == 0) return new ScalarTween();
    else return scalarTweens.remove(0);
  }
  
  protected PositionTween obtainPositionTween() {
    if (positionTweens.size() == 0) return new PositionTween();
    else return positionTweens.remove(0);
  }
  
  protected void recycleScalarTween(ScalarTween t) {
    scalarTweens.add(t);
  }
  
  protected void recycleStepTween(StepTween s) {
    stepTweens.add(s);
  }
  
  protected void recycleRotationTween(RotationTween r) {
    rotationTweens.add(r);
  }
  
  protected void recycleGroup(TweenGroup g) {
    groups.add(g);
  }
  
  protected RotationTween obtainRotationTween() {
    if (rotationTweens.size() == 0) return new RotationTween();
    else return rotationTweens.remove(0);
  }
  
  public void playMove(Node target, int[] frameCounts, float[] vector) {
    TweenGroup result;
    // A node that already has an animator gets the new tweens appended to its queues, so they run
    // after any pending tweens of the same kind.
    if (target.getAnimator() == null) {
      result = obtainGroup();
    }
    else {
      result = target.getAnimator();
    }
    result.addPositionTweens(frameCounts, vector);
    // The group is handed to setAnimator, then start() makes it active even if it was already
    // running.
    target.setAnimator(result);
    result.start();
  }
  
  /**
   * Same pattern as playMove, but frameCounts and vector go to addScalarTweens, which defines how
   * their lengths must match.
   */
  public void scaleTween(Node target, int[] frameCounts, float[] vector) {
    TweenGroup result;
    if (target.getAnimator() == null) {
      result = obtainGroup();
    }
    else {
      result = target.getAnimator();
    }
    result.addScalarTweens(frameCounts, vector);
    target.setAnimator(result);
    result.start();
  }
  
  /**
   * The only difference from scaleTween is that the arrays go to addScalarTweensAbsolute.
   */
  public void applyScalarTweensAbsolute(Node target, int[] frameCounts, float[] vector) {
    TweenGroup result;
    if (target.getAnimator() == null) {
      result = obtainGroup();
    }
    else {
      result = target.getAnimator();
    }
    result.addScalarTweensAbsolute(frameCounts, vector);
    target.setAnimator(result);
    result.start();
  }
  
  /**
   * The first array holds milliseconds rather than frame counts and is passed unchanged to
   * addScalarTweensFixed.
   */
  public void applyScalarTweensFixed(Node target, int[] milliseconds, float[] vector) {
    TweenGroup result;
    if (target.getAnimator() == null) {
      result = obtainGroup();
    }
    else {
      result = target.getAnimator();
    }
    result.addScalarTweensFixed(milliseconds, vector);
    target.setAnimator(result);
    result.start();
  }
  
  /**
   * Like playMove, but the arrays go to addPositionTweensAbsolute instead of addPositionTweens.
   */
  public void animate(Node target, int[] frameCounts, float[] vector) {
    TweenGroup result;
    if (target.getAnimator() == null) {
      result = obtainGroup();
    }
    else {
      result = target.getAnimator();
    }
    result.addPositionTweensAbsolute(frameCounts, vector);
    target.setAnimator(result);
    result.start();
  }
  
  /**
   * The pivot pivX, pivY is passed with the arrays, so every step tween added by this call turns
   * about that same point.
   */
  public void applyStepTweensAbsolute(Node target, int[] frameCounts, float pivX, float pivY, float[] vector) {
    TweenGroup result;
    if (target.getAnimator() == null) {
      result = obtainGroup();
    }
    else {
      result = target.getAnimator();
    }
    result.addStepTweensAbsolute(frameCounts, pivX, pivY, vector);
    target.setAnimator(result);
    result.start();
  }
  
  /**
   * Same as applyStepTweensAbsolute except that addStepTweens builds the tweens.
   */
  public void applyStepTweens(Node target, int[] frameCounts, float pivX, float pivY, float[] vector) {
    TweenGroup result;
    if (target.getAnimator() == null) {
      result = obtainGroup();
    }
    else {
      result = target.getAnimator();
    }
    result.addStepTweens(frameCounts, pivX, pivY, vector);
    target.setAnimator(result);
    result.start();
  }
  
  /**
   * The two-dimensional vector goes to addRotationTweens. The rest follows the same get-or-obtain,
   * set and start pattern as the other methods.
   */
  public void animateColor(Node target, int[] frameCounts, float[][] vector) {
    TweenGroup result;
    if (target.getAnimator() == null) {
      result = obtainGroup();
    }
    else {
      result = target.getAnimator();
    }
    result.addRotationTweens(frameCounts, vector);
    target.setAnimator(result);
    result.start();
  }
}
