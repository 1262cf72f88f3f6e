/*
 * Runs up to four queues of tweens on one node at the same time: position, scalar, rotation and
 * step. Each add method splits a list of key values into consecutive segments taken from
 * EffectManager and flags only the first to set its start value. After start, each update advances
 * just the head of every queue and recycles that head when it reports done. Once all queues are
 * empty the group stops and returns its tweens and itself to EffectManager.
 */
package app.anim;

import app.ui.scene.Node;
import java.util.ArrayList;

public class TweenGroup {
  private ArrayList <PositionTween> positionTweens;
  private ArrayList <ScalarTween> scalarTweens;
  private ArrayList <RotationTween> rotationTweens;
  private ArrayList <StepTween> stepTweens;
  private boolean active;
  
  protected TweenGroup() {
    active = false;
    positionTweens = new ArrayList();
    scalarTweens = new ArrayList();
    rotationTweens = new ArrayList();
    stepTweens = new ArrayList();
  }
  
  /**
   * vector holds x,y pairs, one point more than there are segments: framesEach {10,20} with vector
   * {0,0, 10,0, 10,5} makes two timed tweens, 0,0 to 10,0 and then 10,0 to 10,5. A length mismatch
   * throws before any tween is obtained.
   */
  public void addPositionTweens(int[] framesEach, float[] vector) {
    if (2*(framesEach.length + 1) != vector.length) {
      throw new IllegalArgumentException();
    }
    else {
      for (int i=0; i<framesEach.length; ++i) {
        PositionTween current = EffectManager.getInstance().obtainPositionTween();
        current.initTimed(framesEach[i], vector[2*i], vector[2*i+1], vector[2*i+2], vector[2*i+3]);
        // Only the first segment snaps the node to its start point; later segments continue from
        // where the previous one left it.
        if (i == 0) current.pendingStart = true;
        positionTweens.add(current);
      }
    }
  }
  
  /**
   * Same layout as addPositionTweens, but each segment counts frames instead of clock time.
   */
  public void addPositionTweensAbsolute(int[] framesEach, float[] vector) {
    if (2*(framesEach.length + 1) != vector.length) {
      throw new IllegalArgumentException();
    }
    else {
      for (int i=0; i<framesEach.length; ++i) {
        PositionTween current = EffectManager.getInstance().obtainPositionTween();
        current.initFrames(framesEach[i], vector[2*i], vector[2*i+1], vector[2*i+2], vector[2*i+3]);
        if (i == 0) current.pendingStart = true;
        positionTweens.add(current);
      }
    }
  }
  
  /**
   * One value per key point, so n segments need n+1 values; these segments use the non-inverse
   * frame mode.
   */
  public void addScalarTweens(int[] framesEach, float[] vector) {
    if ((framesEach.length+1) != vector.length) {
      throw new IllegalArgumentException();
    }
    else {
      for (int i=0; i<framesEach.length; ++i) {
        ScalarTween current = EffectManager.getInstance().obtainScalarTween();
        current.initFrames(framesEach[i], vector[i], vector[i+1]);
        if (i == 0) current.pendingStart = true;
        scalarTweens.add(current);
      }
    }
  }
  
  /**
   * Uses the inverse frame mode, so scaleBy is called instead of scaleInPlace.
   */
  public void addScalarTweensAbsolute(int[] framesEach, float[] vector) {
    if ((framesEach.length+1) != vector.length) {
      throw new IllegalArgumentException();
    }
    else {
      for (int i=0; i<framesEach.length; ++i) {
        ScalarTween current = EffectManager.getInstance().obtainScalarTween();
        current.initInverseFrames(framesEach[i], vector[i], vector[i+1]);
        if (i == 0) current.pendingStart = true;
        scalarTweens.add(current);
      }
    }
  }
  
  public void addScalarTweensFixed(int[] len, float[] vector) { // that is, by absolute time, not frame count
    if ((len.length+1) != vector.length) {
      throw new IllegalArgumentException();
    }
    else {
      for (int i=0; i<len.length; ++i) {
        ScalarTween current = EffectManager.getInstance().obtainScalarTween();
        current.initInverseTimed(len[i], vector[i], vector[i+1]);
        if (i == 0) current.pendingStart = true;
        scalarTweens.add(current);
      }
    }
  }
  
  /**
   * The same x and y go to every segment, and only vector is split into consecutive pairs; this
   * variant uses the timed initializer.
   */
  public void addStepTweensAbsolute(int[] framesEach, float x, float y, float[] vector) {
    if ((framesEach.length+1) != vector.length) {
      throw new IllegalArgumentException();
    }
    else {
      for (int i=0; i<framesEach.length; ++i) {
        StepTween current = EffectManager.getInstance().obtainStepTween();
        current.initTimed(framesEach[i], x, y, vector[i], vector[i+1]);
        if (i == 0) current.pendingStart = true;
        stepTweens.add(current);
      }
    }
  }
  
  public void addStepTweens(int[] framesEach, float x, float y, float[] vector) {
    if ((framesEach.length+1) != vector.length) {
      throw new IllegalArgumentException();
    }
    else {
      for (int i=0; i<framesEach.length; ++i) {
        StepTween current = EffectManager.getInstance().obtainStepTween();
        current.initFrames(framesEach[i], x, y, vector[i], vector[i+1]);
        if (i == 0) current.pendingStart = true;
        stepTweens.add(current);
      }
    }
  }
  
  /**
   * Each vector entry is an array of at least four components; n segments need n+1 of them.
   */
  public void addRotationTweens(int[] framesEach, float[][] vector) {
    if ((framesEach.length+1) != vector.length) {
      throw new IllegalArgumentException();
    }
    else {
      for (int i=0; i<framesEach.length; ++i) {
        RotationTween current = EffectManager.getInstance().obtainRotationTween();
        current.setRange(framesEach[i], vector[i], vector[i+1]);
        if (i == 0) current.pendingStart = true;
        rotationTweens.add(current);
      }
    }
  }
  
  public void start() { active = true; }
  
  /**
   * Also empties every queue, resetting each tween, which returns it to EffectManager, and then
   * passes this group to recycleGroup.
   */
  public void stop() {
    active = false;
    clearTweens();
  }
  
  private void clearTweens() {
    while(positionTweens.size() != 0) {
      positionTweens.remove(0).reset();
    }
    while(scalarTweens.size() != 0) {
      scalarTweens.remove(0).reset();
    }
    while(stepTweens.size() != 0) {
      stepTweens.remove(0).reset();
    }
    while(rotationTweens.size() != 0) {
      rotationTweens.remove(0).reset();
    }
    EffectManager.getInstance().recycleGroup(this);
  }
  
  /**
   * Returns true only on the call that finds all queues empty. A started group with no tweens
   * therefore finishes on its first update, and calls made before start or after stop return
   * false.
   */
  public boolean update(Node target) {
    if (active) {
      // Queues advance independently, so a finished position segment does not wait for the other
      // queues; the next segment starts on the following call.
      if ((positionTweens.size() != 0) && positionTweens.get(0).update(target)) {
        positionTweens.remove(0).reset();
      }
      if ((scalarTweens.size() != 0) && scalarTweens.get(0).update(target)) {
        scalarTweens.remove(0).reset();
      }
      if ((stepTweens.size() != 0) && stepTweens.get(0).update(target)) {
        stepTweens.remove(0).reset();
      }
      if ((rotationTweens.size() != 0) && rotationTweens.get(0).update(target)) {
        rotationTweens.remove(0).reset();
      }
      
      if ((positionTweens.size() == 0) && (scalarTweens.size() == 0) && (rotationTweens.size() == 0) && (stepTweens.size() == 0)) {
        stop();
        return true;
      }
    }
    return false;
  }
}
