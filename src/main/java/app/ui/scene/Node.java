package app.ui.scene;

import android.util.FloatMath;

import app.anim.ActionCallback;
import app.anim.TweenGroup;
import app.clock.FrameClock;
import app.event.CompositeListener;
import app.graphics.sprite.SpriteConfig;
import app.input.TouchInput;
import app.listener.action.ClickListener;
import app.listener.action.Condition;
import app.listener.action.DragAction;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import com.solbelor.glengine3d.utils.ArrayListS;
import app.util.collect.NodeCheck;
import engine.geometry.Complex;
import engine.geometry.FloatRect;
import engine.geometry.IntRect;

import java.util.ArrayList;

/**
 * Scene Graph.<br>
 * Node provide Scene Tree Rendering, Animation, Hittest.
 */
public abstract class Node extends Actor implements
    CompositeListener {

  protected ClickListener pressListener;

  protected PressAction tapListener;

  protected ReleaseAction releaseListener;

  protected DragAction dragListener;

  protected Condition clipChecker;

  /**
   * Link for this node tree, used for removal, reordering and upward walks; it is separate from
   * the inherited parent used in updateTree.
   */
  protected Node parent2 = null;

  protected TweenGroup animator = null;

  protected ActionCallback animatorCallback = null;

  private boolean colorInherited = true;

  /**
   * Ticked in updateTree and removed once a tick fires.
   */
  private ArrayListS<DelayedAction> pendingTimers =
      new ArrayListS<>();

  private float baseScaleX = 1, baseScaleY = 1;

  /**
   * Set by handleTouchDown. Cleared by a release inside the bounds, a move outside them, or
   * clearPressed.
   */
  private boolean pressed = false;

  public String name = "";

  protected ArrayListS<Node> children =
      new ArrayListS<>();

  protected FloatRect margin = new FloatRect();

  protected SpriteConfig transform = new SpriteConfig();

  /**
   * While set, touch dispatch returns false and updateTree skips timers and animation.
   */
  protected boolean dirty = false;
  /**
   * Becomes handleTouchDown's result after a hit, so it decides whether the press is consumed.
   */
  protected boolean touchable = false;
  protected boolean multiTouch = false;
  protected Complex previousRect = new Complex();
  protected Complex currentRect = new Complex();


  /**
   * Moves the child to the end. Touch dispatch walks children from the end, so the last index is
   * hit-tested first.
   */
  private void bringToFront(final Node node) {
    int index = this.children.indexOf(node);
    moveToFront(index);
  }

  public void resetPressed() {
    this.clearPressed();
    int count = children.size();
    for (int idx = 0; idx < count; idx++)
      children.get(idx).resetPressed();
  }

  public void clearPressed() {
    pressed = false;
  }

  public boolean isPressed() {
    return pressed;
  }

  public void clearDirty() {
    dirty = false;
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.clearDirty();
    }
  }

  /**
   * Margins are local and scaled, then offset by position; margin.right=10, scaleX=2 and x=5 give
   * 25.
   */
  public float getRight() {
    return margin.right
        * this.getScaleX() + this.getX();
  }

  public int getChildCount() {
    return this.children.size();
  }

  public float getBottom() {
    return margin.bottom
            * this.getScaleY() + this.getY();
  }

  public float getX() {
    return transform.x;
  }

  public float getY() {
    return transform.y;
  }

  public float getWidth() {
    return margin.getWidth() * this.getScaleX();
  }

  protected void onBeforeUpdate() {}

  /**
   * setParent detaches the node from any old parent. Moving it to this node's position shifts its
   * subtree too; attachChild skips the move and the dirty reset.
   */
  public void addChild(final Node node) {
    this.children.add(node);
    node.setParent(this);
    node.setPosition(transform.x, transform.y);
    node.clearDirty();
  }

  public void attachChild(final Node node) {
    this.children.add(node);
    node.setParent(this);
  }

  public Node findChildByTag(final int tag) {
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      if (node.getTag() == tag)
        return node;

    }
    return null;
  }

  /**
   * The last index is already the front, so nothing changes.
   */
  public void moveToFront(final int idx) {
    if (idx == this.children.size() - 1)
      return;
    this.children.add(this.children.remove(idx));
  }

  /**
   * Asks the parent to reposition this node relative to the given node.
   *
   * @param node
   */
  public void dispatchToParent(final Node node) {
    if (this.parent2 != null)
      this.parent2.swapChildren(this, node);

  }

  /**
   * clearTag also drops the node's parent link and stops its animator.
   */
  public void removeChild(final Node node) {
    this.children.remove(node);
    node.clearTag();
  }

  /**
   * Detaching first keeps the node in only one child list.
   */
  protected void setParent(final Node parent) {
    this.removeFromParent();
    this.parent2 = parent;
  }

  /**
   * Absolute scale. Children get the same raw values, not compounded ones, so setScale(2,2) gives
   * every node in the subtree scale 2 times its base.
   */
  public void setScale(final float scaleX, final float scaleY) {
    this.transform.scaleX = baseScaleX * scaleX;
    this.transform.scaleY = baseScaleY * scaleY;
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.setScale(scaleX, scaleY);
    }
  }

  public void setCenteredSize(final float w, final float h) {
    setBounds(-w * 0.5f, -h * 0.5f, w, h);
  }

  /**
   * An unnamed node borrows its ancestors' names with a prefix per level, e.g. "NIL:NIL:root", or
   * just "NIL" at the root.
   */
  public String getDisplayName() {
    if(this.name == null || this.name.equals(""))
      return this.parent2 != null ? "NIL:" + this.parent2
        .getDisplayName() : "NIL";
    return this.name;
  }

  public float getScaleX() {
    return this.transform.scaleX;
  }

  public float getScaleY() {
    return this.transform.scaleY;
  }

  public float getHeight() {
    return margin.getHeight()
        * this.getScaleY();
  }

  public boolean isInvisible() {
    return this.transform.alpha <= 0.1f;
  }

  public boolean isFlipped() {
    return this.transform.flipX;
  }

  public boolean isClippedOut() {
    float clipX = transform.blend.clip.left;
    float clipY = transform.blend.clip.top;
    float clipRight = transform.blend.clip.right;
    float clipBottom = transform.blend.clip.bottom;
    // An empty clip rect never clips.
    if(transform.blend.clip.isEmpty()) return false;
    return !intersects(clipX, clipY, clipRight, clipBottom, getLeft(), getTop(), getRight(), getBottom());
  }

  public float getLeft() {
    return  this.getX() + margin.left
        * this.getScaleX();
  }


  public void bringSelfToFront() {
    if (this.parent2 != null)
      this.parent2.bringToFront(this);
  }


  /**
   * With defaultVisible cleared, every node counts as visible. Otherwise a visible node counts
   * only if a descendant counts or clipChecker passes.
   */
  public boolean isVisibleInTree() {
    if(!defaultVisible) return true;
    if(!visible) return false;
    for (int idx = this.children.size() - 1; idx >= 0; idx--) {
      final Node node = this.children.get(idx);
      if(node.isVisibleInTree()) return true;
    }
    if(clipChecker != null) return clipChecker.check();
    return false;
  }

  public void updateTree() {
    // An invisible node skips its whole subtree, including timers and animation.
    if(!visible) return;
    if (!dirty) {
      this.updateDirtyRects();
      this.cancelAnimation();
      ArrayList<DelayedAction> timers = pendingTimers.getCopyList();
      for(int idx = 0; idx < timers.size(); ++idx) {
        if(timers.get(idx).tick()) {
          pendingTimers.remove(timers.get(idx));
        }
      }
      if(this.parent != null) this.parent.onUpdate();
    }
    // onBeforeUpdate always runs, onAfterUpdate only when not dirty, and then the children update.
    onBeforeUpdate();
    if (!dirty) onAfterUpdate();
    ArrayList<Node> nodes = this.children.getCopyList();
    for (int idx = 0; idx < nodes.size(); idx++) {
      final Node node = nodes.get(idx);
      node.updateTree();
    }
  }


  /**
   * Recursive; a dirty subtree ignores touches and skips timers and animation.
   */
  public void markDirty() {
    dirty = true;
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.markDirty();
    }
  }

  /**
   * Each child is detached (parent link cleared, animator stopped) before the list is emptied.
   */
  public void removeAllChildren() {
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.clearTag();
    }
    children.clear();
  }

  public void removeFromParent() {
    if (this.parent2 != null)
      this.parent2.removeChild(this);
  }

  /**
   * Recursive. Flip, clip, margins and listeners are left unchanged.
   */
  public void resetTransform() {
    this.transform.x = this.transform.y = 0f;
    this.transform.angle = 0f;
    this.transform.scaleX = 1f;
    this.transform.scaleY = 1f;
    this.transform.red = this.transform.green = this.transform.blue
        = this.transform.alpha = 1f;
    this.previousRect.zero();
    this.currentRect.zero();
    this.animator = null;
    this.animatorCallback = null;
    this.dirty = false;
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.resetTransform();
    }
  }

  public TweenGroup getAnimator() {
    return animator;
  }

  @Override
  protected void clearTag() {
    super.clearTag();
    this.parent2 = null;
    if (this.animator != null) {
      this.animator.stop();
      this.animator = null;
    }
  }

  /**
   * Moves by translation, so the subtree moves with the node.
   */
  public void setCenter(final float x, final float y) {
    this.translate(x - getCenterX(), y
        - getCenterY());
  }

  public void setTopLeft(final float x, final float y) {
    this.setCenter(x + getWidth() / 2, y - getHeight() / 2);
  }
  

  public float getTop() {
    return margin.top
            * this.getScaleY() + this.getY();
  }


  public float getCenterX() {
    return this.getX() + (margin.left + margin.right)
             * this.getScaleX() * 0.5f;
  }


  public float getCenterY() {
    return this.getY() + (margin.top + margin.bottom)
             * this.getScaleY() * 0.5f;
  }


  public void setBottomRight(final float x, final float y) {
    this.setCenter(x - getWidth()  / 2, y + getHeight() / 2);

  }

  public void setRotation(final float angle) {
    this.transform.angle = angle;
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.setRotation(angle);
    }
  }


  public void setTopRight(final float x, final float y) {
    this
        .setCenter(x - getWidth() / 2, y
            - getHeight() / 2);
  }

  /**
   * Moves by translation, so children keep their offsets.
   */
  public void setPosition(final float x, final float y) {
    this.translate(x - this.getX(), y
        - this.getY());
  }


  /**
   * Compounds with the current scale; a scale of 2 multiplied by 1.5 becomes 3.
   */
  public void multiplyScale(final float scaleX, final float scaleY) {
    this.transform.scaleX *= scaleX;
    this.transform.scaleY *= scaleY;
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.multiplyScale(scaleX, scaleY);
    }
  }

  /**
   * idx is stored as the tag, not used as a list position; the node is appended at the end.
   */
  public void addChildAt(final Node node, final int idx) {
    this.addChild(node);
    node.setTag(idx);

  }

  public void scaleInPlace(final float delta) {
    this.scaleAt(delta, this.getX(),  this.getY());
  }

  public void setScale(final float fScale) {
    this.setScale(fScale, fScale);
  }

  public void flip() {
    this.transform.flipX = !this.transform.flipX;
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.flip();

    }
  }

  /**
   * Scales, then moves the position so that (x, y) stays fixed.
   */
  public void scaleAt(final float scaleDelta, final float x, final float y) {
    this.scaleBy(scaleDelta);
    this.scaleAround(scaleDelta, x, y);
  }

  /**
   * @param fDeltaScale
   */
  public void scaleBy(final float fDeltaScale) {
    this
        .multiplyScale(fDeltaScale, fDeltaScale);
  }

  /**
   * The node's index is read after the removal, so currentChild ends up directly before node. With
   * currentChild at 0 and node at 2, node shifts to 1 and currentChild is inserted at 1.
   */
  private void swapChildAt(final int index,
                           final Node node) {
    final Node currentChild = children.remove(index);
    int childIndex = children.indexOf(node);
    children.add(childIndex, currentChild);

  }

  /**
   * The new position is x + (old - x) * scaleDelta; a pivot of 0, a position of 10 and a delta of
   * 2 give 20. Children then scale around this node's new position.
   */
  public void scaleAround(final float scaleDelta, final float x, final float y) {
    float dx =  this.getX();
    float dy =  this.getY();
    this.translate(x + (dx - x) * scaleDelta - dx, y + (dy - y) * scaleDelta - dy);
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.scaleAround(scaleDelta, this.getX(), this.getY());
    }
  }

  public void setMultiTouch(final boolean multiTouch) {
    this.multiTouch = multiTouch;
  }

  /**
   * @param idx
   * @return
   */
  public Node getChild(final int idx) {
    // Out-of-range indices throw IllegalArgumentException.
    if ((idx < 0) || (idx > (this.children.size() - 1)))
      throw new IllegalArgumentException(
          "index exceed the list size!!!");

    return this.children.get(idx);
  }

  public void setTouchable(final boolean touchable) {
    this.touchable = touchable;
  }

  /**
   * previousRect is applied as an offset before currentRect is accumulated into it, so a change to
   * currentRect first moves the node on the next update.
   */
  protected void updateDirtyRects() {
    if (!this.previousRect.isZero())
      this.translate(this.previousRect.x,
          this.previousRect.y);
    if (!this.currentRect.isZero())
      this.previousRect.add(this.currentRect);

  }

  protected void onAfterUpdate() {}

  /**
   * Children are tried from last to first, and the first that returns true stops dispatch.
   */
  public boolean handleGesture(final TouchInput input) {
    // A node without a listener setter call, or one that is hidden or dirty, takes no touches.
    if (!visible || !needsUpdate || dirty)
      return false;
    for (int idx = children.size() - 1; idx >= 0; idx--) {
      final Node node = children.get(idx);
      if (node.handleGesture(input))
        return true;
    }
    if(stage != null) {
      return stage.onTouch(input);
    }
    return false;
  }

  private void swapChildren(final Node object,
                            final Node object2) {
    swapChildAt(this.children.indexOf(object),
        object2);
  }



  /**
   * Margins are relative to the position; setCenteredSize(10,6) gives left=-5, bottom=-3, right=5,
   * top=3.
   */
  public void setBounds(final float originX, final float originY, final float w, final float h) {
    margin.set(originX, originY, originX + w, originY + h);

  }


  /**
   * Matches are appended to list and detached. removeAll uses the whole list, so nodes already in
   * it are removed too.
   */
  public void removeChildrenByTag(final int tag,
                                  final ArrayList<Node> list) {
    for (int i = 0; i < this.children.size(); i++) {
      final Node node = children.get(i);
      if (node.getTag() == tag) {
        list.add(node);
        node.clearTag();
      }
    }
    this.children.remove(list);
  }


  public void setBottomLeft(final float x, final float y) {
    this.setCenter(x + getWidth()/2, y + getHeight()/2);
  }

  /**
   * Bounds are truncated to ints. The clip is set on the whole subtree, using this node's bounds.
   */
  public void setClipToBounds(final boolean enable) {
    if (enable)
      this.setClipRect((int) getLeft(),
           (int) getBottom(), (int) (getRight()), (int) (getTop()));
    else
      this.setClipRect(0, 0, 0, 0);
  }

  /**
   * @param fAngle
   */
  public void rotateBy(final float fAngle) {
    this.transform.angle += fAngle;
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.rotateBy(fAngle);
    }

  }

  /**
   * Walks parent links to the root and is true only when target is that root.
   */
  public boolean isSameOrAncestor(final Node target) {

    return parent2 != null ? parent2.isSameOrAncestor(target) : this == target;
  }

  public static class DelayedAction {
    private Runnable callback;
    private int remainingTime;

    /**
     * Subtracts the current frame time on each call. With 100 remaining and a frame time of 16, it
     * fires on the 7th tick. The caller must remove it after it fires.
     */
    public boolean tick() {
      remainingTime -= FrameClock.getCurrentTime();
      if(remainingTime <= 0) {
        callback.run();
        return true;
      }
      return false;
    }
  }
  /**
   * @param target
   * @return
   */
  public boolean overlaps(final Node target) {
    // A null target counts as overlapping.
    if(target == null) return true;

    return intersectsStrict(
        this.getLeft(), this.getTop(),  this.getRight(), this.getBottom(),
        target.getLeft(), target.getTop(), target.getRight(), target.getBottom() );
  }


  /**
   * Containment test: true only when rect 2 lies inside rect 1, and rect 1 is at least 0.01 in
   * each axis. (0,10,10,0) contains (2,8,8,2).
   */
  public boolean intersects(final float left1,
                            final float top1, final float right1, final float bottom1, final float left2,
                            final float top2, final float right2, final float bottom2) {
    if ((right1 - left1) < 1e-2f) return false;
    if ((top1 - bottom1) < 1e-2f) return false;

    if (left1 > left2)
      return false;
    if (right1 < right2)
      return false;
    if (top1 < top2)
      return false;
    if (bottom1 > bottom2)
      return false;

    return true;
  }

  /**
   * Overlap test. Edges that only touch count as overlapping, and either rect under 0.01 in an
   * axis never overlaps.
   */
  public boolean intersectsStrict(final float left1,
                                  final float top1, final float right1, final float bottom1, final float left2,
                                  final float top2, final float right2, final float bottom2) {
    if ((right1 - left1) < 1e-2f) return false;
    if ((top1 - bottom1) < 1e-2f) return false;
    if ((right2 - left2) < 1e-2f) return false;
    if ((top2 - bottom2) < 1e-2f) return false;

    if (left1 < right2 && right1 < left2)
      return false;
    if (left1 > right2 && right1 > left2)
      return false;

    if (top1 > bottom2 && bottom1 > top2)
      return false;
    if (top1 < bottom2 && bottom1 < top2)
      return false;

    return true;
  }

  /**
   * @param angle
   */
  public void rotateAroundPivot(final float angle, final float x, final float y) {
    float dx = this.getX()  - x;
    float dy = this.getY()  - y;
    float fAngle = (float) Math.atan2(dy, dx);
    float r = (float) Math.hypot(dx, dy);
    fAngle += (angle * Math.PI / 180);
    this.translate(r * FloatMath.cos(fAngle) - dx, r
        * FloatMath.sin(fAngle) - dy);
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.rotateAroundPivot(angle, getX(), getY());
    }
  }

  public boolean handleTouchDown(final TouchInput ev) {
    if (!visible || !needsUpdate || dirty)
      return false;
    // Children are tried from last to first, and the first that returns true consumes the press.
    for (int idx = children.size() - 1; idx >= 0; idx--) {
      final Node node = children.get(idx);
      if (node.handleTouchDown(ev))
        return true;
    }
    float selX;
    float selY;

    // Multi-touch nodes test the acting pointer; others test the first pointer.
    if (multiTouch) {
      selX = ev.getX();
      selY = ev.getY();
    } else {
      selX = ev.getFirstX();
      selY = ev.getFirstY();

    }
    // A press already held is consumed without running the tap listener again.
    if (pressed)
      return true;

    if (!pressed) {
      // Bounds are strict, so a point on an edge misses.
      if (!(selX > getLeft()) || !(selX < getRight()))
        return false;
      if (!(selY > getBottom()) || !(selY < getTop()))
        return false;
      IntRect clip = transform.blend.clip;
      boolean overlapCamera = clip.isEmpty() || clip.contains((int) selX, (int) selY);
      if (overlapCamera) {
        pressed = true;
        if (this.tapListener != null) {
          this.tapListener.handle(ev);
        }

        // A non-touchable node still records the press and runs the tap listener, but it lets the
        // event reach other nodes.
        return touchable;
      }
    }
    return false;
  }

  /**
   * @param detector
   * @return
   */
  public boolean findHitTarget(final NodeCheck detector) {
    if(!detector.enabled) {
      if(detector.target == null) {
        detector.label = "node is null";

        return true;
      }
      if(this == detector.target) {
        detector.enabled = true;
        if(!isVisible()) return false;
        int count = this.children.size();
        if(isVisible()) {
          for (int idx = 0; idx < count; idx++) {
            final Node node = this.children.get(idx);
            if (node.findHitTarget(detector))
              return true;
          }
        }
        return false;
      }
      if(!isVisible()) return false;

        int count = this.children.size();
        for (int idx = 0; idx < count; idx++) {
          final Node node = this.children.get(idx);
          if (node.findHitTarget(detector))
            return true;
        }
      return false;

    }
    // Only nodes larger than 10x10 with alpha above 0.01 count as overlapping.
    if(getWidth() > 10f && getHeight() > 10f && isVisible() && transform.alpha > 0.01f && this.overlaps(detector.target)) {
      detector.label = getDisplayName();
      return true;
    }
    if(isVisible()) {
      int count = this.children.size();
      for (int idx = 0; idx < count; idx++) {
        final Node node = this.children.get(idx);
        if (node.findHitTarget(detector))
          return true;
      }
    }
    detector.label = "ok";
    return false;
  }

  /**
   * Walks up to the root and labels the first hidden node found.
   */
  public boolean checkVisibleUp(final NodeCheck check) {
    if(!visible) {
      check.label = getDisplayName();
      return false;
    }
    if(this.parent2 != null)
      return this.parent2.checkVisibleUp(check);
    return true;
  }

  public boolean onTouchUp(final TouchInput input) {
    if (!visible || !needsUpdate || dirty)
      return false;
    ArrayList<Node> nodes = this.children.getCopyList();
    // Every child receives the release, whatever it returns.
    for (int idx = nodes.size() - 1; idx >= 0; idx--) {
      final Node node = nodes.get(idx);
      if (node.onTouchUp(input))
        continue;
    }

    float selX = input.getX();
    float selY = input.getY();
    // A release outside the bounds leaves pressed set.
    if (selX > getLeft() && selX < getRight())
      if (selY > getBottom() && selY < getTop())
        if (this.pressed) {
          // The release listener runs before the press listener.
          if (this.releaseListener != null)
            this.releaseListener.handle(input);
          {
            if (this.pressListener != null)
              this.pressListener.handle(input);
          }
          pressed = false;
        }
    return false;
  }

  public boolean onTouchMove(final TouchInput input) {
    if (!visible || !needsUpdate || dirty)
      return false;
    // Every child receives the move, and their results are ignored.
    for (int idx = children.size() - 1; idx >= 0; idx--) {
      final Node node = children.get(idx);
      node.onTouchMove(input);
    }
    if (multiTouch) {
      // Any tracked pointer inside the bounds counts as a drag.
      for (int p = 0; p < input.getPointerCount(); p++) {
        float selX = input.getXAt(p);
        float selY = input.getYAt(p);
        if (selX > getLeft() && selX < getRight() && selY > getBottom() && selY < getTop()) {
          if (this.dragListener != null)
            this.dragListener.handle(input);
          return true;
        }
      }
    } else {
      float selX = input.getFirstX();
      float selY = input.getFirstY();
      if (selX > getLeft() && selX < getRight() && selY > getBottom() && selY < getTop()) {
        if (this.dragListener != null)
          this.dragListener.handle(input);
        return true;
      }
    }
    // moving outside the bounds while pressed releases the press
    if (pressed) {
      if (this.releaseListener != null)
        this.releaseListener.handle(input);
      pressed = false;
    }
    return false;
  }

  /**
   * Children move by the same delta, so all positions are absolute.
   */
  public void translate(final float dx, final float dy) {
    this.transform.x += dx;
    this.transform.y += dy;
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.translate(dx, dy);
    }
  }

  public void rotateAt(final float angle, final float x, final float y) {
    this.rotateBy(angle);
    this.rotateAroundPivot(angle, x, y);
  }

  /**
   * The pivot is the node's own position, so only the angle changes.
   */
  public void rotateInPlace(final float angle) {
    this.rotateAt(angle, this.getX(), this.getY());
  }

  public void setColor(final float red, final float green, final float blue, final float alpha) {
    // Children get the raw values and apply their own rule; red 1 with alpha 0.5 stores 0.5 here.
    if (colorInherited) {
      // color components are premultiplied by alpha
      this.transform.red = red * alpha;
      this.transform.green = green * alpha;
      this.transform.blue = blue * alpha;
      this.transform.alpha = alpha;
    } else {
      this.transform.red = red;
      this.transform.green = green;
      this.transform.blue = blue;
      this.transform.alpha = alpha;
    }
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.setColor(red, green, blue, alpha);
    }
  }

  /**
   * Setting a listener sets needsUpdate, which the touch handlers require before they accept
   * events.
   */
  public void setClickListener(
      final ClickListener onClick) {
    this.pressListener = onClick;
    needsUpdate = true;
  }

  public void setDragListener(
      final DragAction dragAction) {
    this.dragListener = dragAction;
    needsUpdate = true;
  }

  public void setTouchUpListener(
      final ReleaseAction onRelease) {
    this.releaseListener = onRelease;
    needsUpdate = true;
  }

  public void setTouchDownListener(
      final PressAction onClick) {
    this.tapListener = onClick;
    needsUpdate = true;
  }

  public void setAnimator(final TweenGroup group) {
    this.animator = group;

  }

  public void setActionCallback(final ActionCallback animatorCallback) {
    this.animatorCallback = animatorCallback;
  }

  /**
   * Advances the animator each non-dirty update. When it reports completion, the callback runs
   * once and both are cleared.
   */
  protected void cancelAnimation() {
    if (this.animator == null)
      return;
    if (this.animator.update(this)) {
      this.animator = null;
      if(this.animatorCallback != null) {
        this.animatorCallback.onFinish();
        this.animatorCallback = null;
      }
    }
  }

  public void setClipRect(int x1, int y1, int x2, int y2) {
    transform.blend.clip.set(x1, y1, x2, y2);
    for (int idx = 0; idx < this.children.size(); idx++) {
      final Node node = children.get(idx);
      node.setClipRect(x1, y1, x2, y2);
    }
  }
}
