/*
 * Keeps a 2D scene-graph node: an ordered child list, an absolute transform in Modify2D, and
 * per-update motion, animation and delayed tasks. Transform, color, blend, mask, pause and flip
 * changes are applied to the node and then pushed down the same call to every child, so children
 * share the parent's coordinate space rather than storing offsets. onUpdate runs each visible
 * node's motion, animation, timed runners and hooks before recursing into a copy of its children.
 * Touch and back-key events are offered to children from the last index to the first before the
 * node tests its own bounds. Debug helpers walk the tree up or down to report why a node is
 * hidden, paused, untouchable or covered.
 */
package com.solbelor.glengine3d.engine.world3d.node;

import android.hardware.SensorEvent;
import android.util.FloatMath;

import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.animition.AnimationExecutor;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FMoveListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.inter.INode2D;
import app.clock.FrameClock;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.solbelor.glengine3d.math.geom.RectF;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.status.GLStatus;
import com.solbelor.glengine3d.utils.ArrayListS;
import com.solbelor.glengine3d.utils.DebugData;

import java.util.ArrayList;

public abstract class BaseNode2D extends BaseNode implements INode2D
{
	/**
	 * Set by setParent and cleared by resetForRemove, so null means the node is detached or is a
	 * root.
	 */
	protected BaseNode2D _parent = null;
	protected AnimationExecutor _animation = null;

	protected AnimationEndListener _animationLis = null;

	/**
	 * When true, setRGBA stores red, green and blue already multiplied by alpha.
	 */
	private boolean _fixColor = true;
	/**
	 * Delayed tasks polled on each unpaused onUpdate; a runner is removed once it has fired.
	 */
	private ArrayListS<TimeRunner> _timeRunnerList = new ArrayListS<TimeRunner>();

	/**
	 * Base scale multiplied into every setScaleSelf call; see setDefaultScaleRate.
	 */
	private float _defaultScaleX = 1.0f;
	private float _defaultScaleY = 1.0f;

	/**
	 * One-shot task: a countdown that runs its Runnable once the count reaches zero or below.
	 */
	public static class TimeRunner
	{
		private int _time;
		private Runnable _runnable;

		public TimeRunner(int time, Runnable runnable)
		{
			this._time = time;
			this._runnable = runnable;
		}

		public boolean tryExcute()
		{
			// Subtracts whatever FrameClock.getCurrentTime returns on each poll; e.g. with time
			// 100 and 16 returned every call, the count goes 84, 68, 52, 36, 20, 4, -12, so the
			// task runs on the seventh poll.
			_time -= FrameClock.getCurrentTime();
			if (_time <= 0)
			{
				_runnable.run();
				return true;
			}
			return false;
		}
	}

	/**
	 * Restores identity transform, white opaque color, zero motion and no animation on this node
	 * and recursively on its children; the animation is dropped without end() and its listener is
	 * not called. Parent, children, flips, mask and queued runners are left as they are.
	 */
	public void reset()
	{
		_modify.translateX = 0;
		_modify.translateY = 0;
		_modify.rotateAngle = 0;
		_modify.scaleX = 1;
		_modify.scaleY = 1;
		_modify.r = 1.0f;
		_modify.g = 1.0f;
		_modify.b = 1.0f;
		_modify.alpha = 1.0f;

		_velocity.setEmpty();
		_accelerate.setEmpty();
		_animation = null;
		_animationLis = null;

		_isPause = false;

		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).reset();
		}
	}

	/**
	 * The runner is first polled in the next unpaused onUpdate of this node, not immediately.
	 */
	public void excute(TimeRunner runner)
	{
		_timeRunnerList.add(runner);
	}

	public BaseNode2D getParent()
	{
		return _parent;
	}

	public void setColorFixed(boolean fixed)
	{
		_fixColor = fixed;
	}

	/**
	 * setParent first detaches the node from a former parent, if any, which goes through
	 * resetForRemove and ends its running animation. The child is then moved so its translation
	 * equals this node's, and resume unpauses its whole subtree.
	 */
	public void addChild(BaseNode2D node)
	{
		_children.add(node);
		node.setParent(this);
		node.moveTo(_modify.translateX, _modify.translateY);
		node.resume();
	}

	public void addChild(BaseNode2D node, int tag)
	{
		addChild(node);
		node.setTag(tag);
	}

	/**
	 * Unlike addChild, keeps the node's own position and pause state; only the parent link
	 * changes.
	 */
	public void addChildWithNoMove(BaseNode2D node)
	{
		_children.add(node);
		node.setParent(this);
	}

	/**
	 * Order matters: later entries are offered touch and back-key events first, and the move
	 * methods reorder this list.
	 */
	protected ArrayListS<BaseNode2D> _children = new ArrayListS<BaseNode2D>();
	protected RectF _size = new RectF();
	protected Modify2D _modify = new Modify2D();

	/**
	 * move child up;
	 * 
	 * @param index
	 *            , index form 0 to list.size()-1;
	 */
	public void moveChildUpByIndex(int index)
	{
		// The last child is already on top. Otherwise the child is reinserted one slot later, e.g.
		// [A,B,C] with index 0 becomes [B,A,C].
		if (index != _children.size() - 1)
		{
			BaseNode2D child = _children.remove(index);
			if (_children.size() == 1)
			{
				// With one child left after the removal, index + 1 equals the size, so appending
				// puts it in the same place.
				_children.add(child);
			}
			else
			{
				_children.add(index + 1, child);
			}
		}
	}

	/**
	 * move child to top.
	 * 
	 * @param index
	 *            , index form 0 to list.size()-1;
	 */
	public void moveChildTopByIndex(int index)
	{
		// e.g. [A,B,C] with index 0 becomes [B,C,A].
		if (index != _children.size() - 1)
		{
			BaseNode2D child = _children.remove(index);
			_children.add(child);
		}
	}

	/**
	 * move child down
	 * 
	 * @param index
	 *            , index form 0 to list.size()-1;
	 */
	public void moveChildDownByIndex(int index)
	{
		// e.g. [A,B,C] with index 2 becomes [A,C,B].
		if (index != 0)
		{
			BaseNode2D child = _children.remove(index);
			_children.add(index - 1, child);
		}
	}

	/**
	 * move child to bottom.
	 * 
	 * @param index
	 *            , index form 0 to list.size()-1;
	 */
	public void moveChildBottomByIndex(int index)
	{
		// e.g. [A,B,C] with index 2 becomes [C,A,B].
		if (index != 0)
		{
			BaseNode2D child = _children.remove(index);
			_children.add(0, child);
		}
	}

	/**
	 * The target's index is looked up after the removal, so the node lands directly after the
	 * target; e.g. moving A up to C in [A,B,C] gives [B,C,A].
	 */
	private void moveChildByIndexUpTo(int index, BaseNode2D target)
	{
		BaseNode2D node = _children.remove(index);
		int targetIdx = _children.indexOf(target);
		_children.add(targetIdx + 1, node);
	}

	/**
	 * Same lookup order as moveChildByIndexUpTo, but the node lands directly before the target;
	 * e.g. moving C down to A in [A,B,C] gives [C,A,B].
	 */
	private void moveChildByIndexDownTo(int index, BaseNode2D target)
	{
		BaseNode2D node = _children.remove(index);
		int targetIdx = _children.indexOf(target);
		_children.add(targetIdx, node);
	}

	private void moveChildUpTo(BaseNode2D child, BaseNode2D target)
	{
		int index = _children.indexOf(child);
		moveChildByIndexUpTo(index, target);

	}

	private void moveChildDownTo(BaseNode2D child, BaseNode2D target)
	{
		int index = _children.indexOf(child);
		moveChildByIndexDownTo(index, target);
	}

	private void moveChildUp(BaseNode2D child)
	{
		int index = _children.indexOf(child);
		moveChildUpByIndex(index);
	}

	private void moveChildTop(BaseNode2D child)
	{
		int index = _children.indexOf(child);
		moveChildTopByIndex(index);
	}

	private void moveChildDown(BaseNode2D child)
	{
		int index = _children.indexOf(child);
		moveChildDownByIndex(index);
	}

	private void moveChildBottom(BaseNode2D child)
	{
		int index = _children.indexOf(child);
		moveChildBottomByIndex(index);
	}

	/**
	 * Reorders this node among its siblings through the parent; a node without a parent is left
	 * untouched, as in the other move methods below.
	 */
	public void moveUpTo(BaseNode2D target)
	{
		if (_parent != null)
		{
			_parent.moveChildUpTo(this, target);
		}
	}

	public void moveDownTo(BaseNode2D target)
	{
		if (_parent != null)
		{
			_parent.moveChildDownTo(this, target);
		}
	}

	public void moveUp()
	{
		if (_parent != null)
		{
			_parent.moveChildUp(this);
		}
	}

	public void moveTop()
	{
		if (_parent != null)
		{
			_parent.moveChildTop(this);
		}
	}

	public void moveDown()
	{
		if (_parent != null)
		{
			_parent.moveChildDown(this);
		}
	}

	public void moveBottom()
	{
		if (_parent != null)
		{
			_parent.moveChildBottom(this);
		}
	}

	/**
	 * remove this node from it's parent
	 */
	public void removeSelf()
	{
		// Goes through the parent's removeChild, so the node is also reset by resetForRemove; a
		// parentless node is unaffected.
		if (_parent != null)
		{
			_parent.removeChild(this);
		}
	}

	/**
	 * before remove it's important to reset parent;
	 * */
	@Override
	protected void resetForRemove()
	{
		// Clears the parent link and ends any running animation; the animation end listener is not
		// called here.
		super.resetForRemove();
		_parent = null;
		if (_animation != null)
		{
			_animation.end();
			_animation = null;
		}
	}

	/**
	 * delete all children
	 */
	public void removeAll()
	{
		// Each child is reset before the list is cleared, so every removed child loses its parent
		// link and animation.
		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).resetForRemove();
		}
		_children.clear();
	}

	/**
	 * delete all children, and save them to removedList
	 */
	public void removeAll(ArrayList<BaseNode2D> removedList)
	{
		// Takes children from the front, so removedList receives them in their list order.
		while (_children.size() != 0)
		{
			BaseNode2D node = _children.remove(0);
			node.resetForRemove();
			removedList.add(node);
		}
	}

	/**
	 * remove the first child that tag == input tag;
	 */
	public BaseNode2D removeChild(int tag)
	{
		// Only the first match is removed and returned; null when no child has the tag.
		for (int i = 0; i < _children.size(); i++)
		{
			BaseNode2D node = _children.get(i);
			if (node.tag() == tag)
			{
				_children.remove(i);
				node.resetForRemove();
				return node;
			}
		}
		return null;
	}

	/**
	 * remove all children that tag == input tag;
	 */
	public void removeChildren(int tag, ArrayList<BaseNode2D> removedList)
	{
		// Nodes are collected during the scan and dropped from the list afterwards, so indexes
		// don't shift while the loop runs.
		for (int i = 0; i < _children.size(); i++)
		{
			BaseNode2D node = _children.get(i);
			if (node.tag() == tag)
			{
				removedList.add(node);
				node.resetForRemove();
			}
		}
		_children.remove(removedList);
	}

	/**
	 * remove all children that tag == input tag;
	 * 
	 * @return true if any child was removed
	 */
	public boolean removeChildren(int tag)
	{
		// size is cached and adjusted by hand because removeSelf shrinks _children inside the
		// loop.
		int size = _children.size();
		boolean result = false;
		for (int i = 0; i < size; i++)
		{
			BaseNode2D node = _children.get(i);
			if (node.tag() == tag)
			{
				// removeSelf reaches this node's removeChild through the child's parent link. e.g.
				// tags [5,5,7] with tag 5: i=0 removes the first, i returns to 0 and removes the
				// next, then 7 is kept.
				node.removeSelf();
				result = true;
				size--;
				// the next child has shifted into index i
				i--;
			}
		}
		return result;
	}

	public void removeChild(BaseNode2D node)
	{
		// The node is reset even if it was not in this list.
		_children.remove(node);
		node.resetForRemove();
	}

	/**
	 * get the first child that tag == input tag;
	 */
	public BaseNode2D childByTag(int tag)
	{
		// Scans from index 0, so with duplicate tags the earliest child wins.
		for (int i = 0; i < _children.size(); i++)
		{
			BaseNode2D node = _children.get(i);
			if (node.tag() == tag)
			{
				return node;
			}
		}
		return null;
	}

	/**
	 * Appends matches to nodes without clearing it first.
	 */
	public void childrenByTag(int tag, ArrayList<BaseNode2D> nodes)
	{
		for (int i = 0; i < _children.size(); i++)
		{
			BaseNode2D node = _children.get(i);
			if (node.tag() == tag)
			{
				nodes.add(node);
			}
		}
	}

	/**
	 * get child by index,index from 0 to list.size()-1;
	 */
	public BaseNode2D childByIndex(int index)
	{
		// Also covers negative indexes and an empty list, where size() - 1 is -1.
		if (index < 0 || index > _children.size() - 1)
		{
			throw new IllegalArgumentException("index exceed the list size!!!");
		}
		return _children.get(index);
	}

	/**
	 * @return children size;
	 */
	public int size()
	{
		return _children.size();
	}

	protected void setParent(BaseNode2D parent)
	{
		// Detaching first makes the node leave its former parent's list before the new link is
		// set; without a parent this does nothing.
		removeSelf();
		this._parent = parent;
	}

	/**
	 * set its width and height , the center is {0,0);
	 * 
	 * @param width
	 *            , the width of the rectangle
	 * @param height
	 *            , the height of the rectangle
	 */
	public void setSize(float width, float height)
	{
		// Centers the rectangle on the translation; e.g. width 100 and height 40 pass left -50 and
		// bottom -20, giving x from -50 to 50 and y from -20 to 20.
		setSize(-width / 2, -height / 2, width, height);
	}

	/**
	 * @param left
	 *            :the left bottom point's x
	 * @param bottom
	 *            :the left bottom point's y
	 * @param width
	 *            ;
	 * @param height
	 */
	public void setSize(float left, float bottom, float width, float height)
	{
		// The rectangle is local: the bounds methods add translation and scale, and rotation is
		// never applied to it.
		_size.set(left, bottom, left + width, bottom + height);
	}

	/**
	 * Velocity is added to the position once per unpaused onUpdate; see applyMoving.
	 */
	public void setV(float vx, float vy)
	{
		_velocity.set(vx, vy);
	}

	/**
	 * Acceleration is added to the velocity once per unpaused onUpdate, after the velocity has
	 * moved the node.
	 */
	public void setAcc(float ax, float ay)
	{
		_accelerate.set(ax, ay);
	}

	public float getVx()
	{
		return _velocity.x;
	}

	public float getVy()
	{
		return _velocity.y;
	}

	public float getAccX()
	{
		return _accelerate.x;
	}

	public float getAccY()
	{
		return _accelerate.y;
	}

	/**
	 * Pauses the whole subtree: paused nodes skip motion, animation, runners, update handlers and
	 * touch, but writeDrawData still runs.
	 */
	public void pause()
	{
		_isPause = true;
		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).pause();
		}
	}

	/**
	 * Unpauses the whole subtree, including children that were paused on their own.
	 */
	public void resume()
	{
		_isPause = false;
		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).resume();
		}
	}

	public boolean isPause()
	{
		return _isPause;
	}

	/**
	 * @return the width of this shape
	 */
	public float width()
	{
		// Scaled local width; rotation is not included.
		return _size.width() * getScaleX();
	}

	/**
	 * @return the height of this shape
	 */
	public float height()
	{
		return _size.height() * getScaleY();
	}

	public float left()
	{
		// e.g. translateX 200, _size.left -50 and scale 2 give 100.
		return translateX() + _size.left * getScaleX();
	}

	public float right()
	{
		return translateX() + _size.right * getScaleX();
	}

	public float bottom()
	{
		return translateY() + _size.bottom * getScaleY();
	}

	public float top()
	{
		return translateY() + _size.top * getScaleY();
	}

	public float centerX()
	{
		// For a rectangle centered by setSize(width, height) this equals translateX.
		return translateX() + (_size.left + _size.right) * getScaleX() / 2;
	}

	public float centerY()
	{
		return translateY() + (_size.bottom + _size.top) * getScaleY() / 2;
	}

	public float translateX()
	{
		return _modify.translateX;
	}

	public float translateY()
	{
		return _modify.translateY;
	}

	public float getScaleX()
	{
		return _modify.scaleX;
	}

	public float getScaleY()
	{
		return _modify.scaleY;
	}

	public float getRotateAngle()
	{
		return _modify.rotateAngle;
	}

	public GLStatus status()
	{
		return _modify.status;
	}

	/**
	 * delta x and delta y ;
	 */
	public void move(float dx, float dy)
	{
		// Translations are absolute, so the same delta goes to every descendant to carry them
		// along.
		_modify.translateX += dx;
		_modify.translateY += dy;

		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).move(dx, dy);
		}
	}

	public void reMoveTo(float x, float y)
	{
		// Positions the node relative to its parent's translation; e.g. a parent at (100, 50) and
		// reMoveTo(10, 0) move it to (110, 50). Without a parent the values are absolute.
		float px = 0;
		float py = 0;
		if (_parent != null)
		{
			px = _parent.translateX();
			py = _parent.translateY();
		}
		moveTo(px + x, py + y);
	}

	/**
	 * move to x,y; notice x,y are calculate as the rule as the drawing rule.
	 */
	public void moveTo(float x, float y)
	{
		// Turns the target into a delta so the move also reaches the children.
		float dx = x - this.translateX();
		float dy = y - this.translateY();
		this.move(dx, dy);
	}

	/**
	 * move to centerX,centerY;
	 */
	public void moveCenterTo(float x, float y)
	{
		// Uses the scaled bounds, so for an off-center size rectangle this differs from moveTo.
		float dx = x - this.centerX();
		float dy = y - this.centerY();
		this.move(dx, dy);
	}

	public void moveBLTo(float x, float y)
	{
		// Puts the bottom-left corner at (x, y); e.g. width 100 and height 40 place the center at
		// (x + 50, y + 20). The three methods below shift the center toward their corners the same
		// way.
		this.moveCenterTo(x + this.width() / 2, y + height() / 2);
	}

	public void moveBRTo(float x, float y)
	{
		this.moveCenterTo(x - this.width() / 2, y + height() / 2);
	}

	public void moveTRTo(float x, float y)
	{
		this.moveCenterTo(x - this.width() / 2, y - height() / 2);
	}

	public void moveTLTo(float x, float y)
	{
		this.moveCenterTo(x + this.width() / 2, y - height() / 2);
	}

	/**
	 * scale self
	 */
	public void scaleSelf(float rate)
	{
		this.scaleSelf(rate, rate);
	}

	/**
	 * scale this node and its children without moving them
	 */
	public void scaleSelf(float rateX, float rateY)
	{
		// Only scale factors change; positions of this node and its children stay put.
		_modify.scaleX *= rateX;
		_modify.scaleY *= rateY;

		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).scaleSelf(rateX, rateY);
		}
	}

	public void setScaleSelf(float rateX, float rateY)
	{
		// Sets an absolute scale: each node multiplies the same rate by its own default, e.g.
		// default 2 and rate 0.5 give 1.
		_modify.scaleX = _defaultScaleX * rateX;
		_modify.scaleY = _defaultScaleY * rateY;

		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).setScaleSelf(rateX, rateY);
		}
	}

	public void setScaleSelf(float rate)
	{
		setScaleSelf(rate, rate);
	}

	/**
	 * after this method ,user need to setScaleSelf(scalex,scaley) to ensure the
	 * scaleX and scaleY is what need.
	 */
	public void setDefaultScaleRate(float rateX, float rateY)
	{
		this._defaultScaleX = rateX;
		this._defaultScaleY = rateY;
		// Rate 1 makes the new defaults the current scale of this node and resets each child to
		// its own default.
		setScaleSelf(1, 1);
	}

	/**
	 * scale position
	 */
	public void scalePosition(float rate, float x, float y)
	{
		float tx = this.translateX();
		float ty = this.translateY();
		// Gives a new translation of x + (tx - x) * rate; e.g. tx 110, x 100 and rate 2 yield dx
		// 10 and translation 120.
		float dx = (tx - x) * rate + x - tx;
		float dy = (ty - y) * rate + y - ty;
		this.move(dx, dy);
		for (int i = 0; i < _children.size(); i++)
		{
			// After move has carried them along, children are scaled about this node's new
			// translation, so their offsets from it change by the same rate.
			_children.get(i).scalePosition(rate, this.translateX(), this.translateY());
		}
	}

	/**
	 * scale this shape and it's position;
	 * 
	 * @param rate
	 *            , >1 bigger ;0<rate<1 smaller;
	 */
	public void scale(float rate)
	{
		// Scales about its own translation, so this node stays in place while its children's
		// offsets change.
		this.scale(rate, this.translateX(), this.translateY());
	}

	/**
	 * scale this shape and the position
	 */
	public void scale(float rate, float x, float y)
	{
		this.scaleSelf(rate);
		// Neither step reads the other's result, so the order does not change the outcome.
		this.scalePosition(rate, x, y);
	}

	/**
	 * rotate self
	 */
	public void rotateSelf(float angle)
	{
		// The angle is in degrees, the same value rotatePosition converts with PI / 180; the delta
		// is added to every descendant.
		_modify.rotateAngle += angle;

		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).rotateSelf(angle);
		}
	}

	/**
	 * set the rotate angle of self
	 */
	public void setRotateSelf(float angle)
	{
		// Writes the same absolute angle into every descendant, discarding their own rotations.
		_modify.rotateAngle = angle;

		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).setRotateSelf(angle);
		}
	}

	/**
	 * rotate position
	 */
	public void rotatePosition(float angle, float x, float y)
	{
		float tx = this.translateX();
		float ty = this.translateY();
		float dx = tx - x;
		float dy = ty - y;
		// Converts the offset from the pivot to polar form, adds the angle in degrees and converts
		// back; e.g. offset (10, 0) turned 90 degrees becomes about (0, 10), so the node moves by
		// (-10, 10).
		float th = (float) Math.atan2(dy, dx);
		float r = (float) Math.hypot(dx, dy);
		float ex = r * FloatMath.cos((float) (th + angle * Math.PI / 180));
		float ey = r * FloatMath.sin((float) (th + angle * Math.PI / 180));
		this.move(ex - dx, ey - dy);
		for (int i = 0; i < _children.size(); i++)
		{
			// Each child then orbits this node's new translation by the same angle.
			_children.get(i).rotatePosition(angle, this.translateX(), this.translateY());
		}
	}

	/**
	 * rotate spin this shape and rotate position;
	 * 
	 * @param angle
	 * @param x
	 *            ,spin around point
	 * @param y
	 *            ,spin around point
	 */
	public void rotate(float angle, float x, float y)
	{
		this.rotateSelf(angle);
		this.rotatePosition(angle, x, y);
	}

	/**
	 * rotate self anbd the position; spin around the center.
	 * 
	 * @param angle
	 */
	public void rotate(float angle)
	{
		// The pivot is the node's own translation, so only the children orbit.
		this.rotate(angle, this.translateX(), this.translateY());
	}

	public boolean isFlipX()
	{
		return _modify.isFlipX;
	}

	public boolean isFlipY()
	{
		return _modify.isFlipY;
	}

	/**
	 * flip x self;
	 */
	public void flipXSelf()
	{
		// Toggles, so two calls restore the original state.
		_modify.isFlipX = !_modify.isFlipX;

		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).flipXSelf();
		}
	}

	/**
	 * flip y self;
	 */
	public void flipYSelf()
	{
		_modify.isFlipY = !_modify.isFlipY;
		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).flipYSelf();
		}
	}

	/**
	 * flip x position;
	 */
	public void flipXPosition(float x)
	{
		float tx = this.translateX();
		// Mirrors the translation across the vertical line at x: new tx = 2x - tx, e.g. tx 30 and
		// x 50 move it to 70.
		float dx = 2 * (x - tx);
		this.move(dx, 0);
		// Negates this node's angle and writes it into all descendants through setRotateSelf
		// before they mirror around this node's new translation.
		this.setRotateSelf(-_modify.rotateAngle);
		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).flipXPosition(this.translateX());
		}
	}

	/**
	 * flip y position;
	 */
	public void flipYPosition(float y)
	{
		float ty = this.translateY();
		// The same mirror on y: new ty = 2y - ty, with the rotation negated as in flipXPosition.
		float dy = 2 * (y - ty);
		this.move(0, dy);
		this.setRotateSelf(-_modify.rotateAngle);
		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).flipYPosition(this.translateY());
		}
	}

	/**
	 * flip x
	 * 
	 * @param x
	 *            improtant param x. flip along the x position.
	 */
	public void flipX(float x)
	{
		this.flipXSelf();
		this.flipXPosition(x);
	}

	/**
	 * mirror about y axis
	 * */
	public void flipY(float y)
	{
		this.flipYSelf();
		this.flipYPosition(y);
	}

	/**
	 * set color rgb between[0,1]
	 */
	public void setRGBA(float r, float g, float b, float alpha)
	{
		// e.g. r 1 and alpha 0.5 store r 0.5 when the color is fixed, and 1 when not.
		if (_fixColor)
		{
			_modify.r = r * alpha;
			_modify.g = g * alpha;
			_modify.b = b * alpha;
			_modify.alpha = alpha;
		}
		else
		{
			_modify.r = r;
			_modify.g = g;
			_modify.b = b;
			_modify.alpha = alpha;
		}

		// Children get the raw values and apply their own _fixColor setting.
		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).setRGBA(r, g, b, alpha);
		}
	}

	public void setBlendFun(int src, int dst)
	{
		// Writes the blend factors into the GLStatus of every node in the subtree.
		_modify.status.srcBlend = src;
		_modify.status.dstBlend = dst;

		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).setBlendFun(src, dst);
		}
	}

	public void setMask(boolean isMask)
	{
		// false writes an all-zero rectangle through the subtree; true uses this node's current
		// bounds truncated to int.
		int left = 0;
		int bottom = 0;
		int right = 0;
		int top = 0;
		if (isMask)
		{
			left = (int) this.left();
			bottom = (int) this.bottom();
			right = (int) this.right();
			top = (int) this.top();
		}
		setMask(left, bottom, right, top);
	}

	public void setMask(int width, int height)
	{
		// Centers the mask on centerX and centerY; width / 2 is integer division, e.g. width 101
		// spans 50 on each side.
		setMask((int) (centerX() - width / 2), (int) (centerY() - height / 2), (int) (centerX() + width / 2),
				(int) (centerY() + height / 2));
	}

	public void setMask(int left, int bottom, int right, int top)
	{
		// The same rectangle replaces every descendant's mask; onDown and isMaskedInvisible read
		// it.
		_modify.status.maskRect.set(left, bottom, right, top);

		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).setMask(left, bottom, right, top);
		}
	}

	public void setAnimation(AnimationExecutor ex)
	{
		// Replaces the current animation without ending it; applyAnimation advances it.
		_animation = ex;
	}

	public AnimationExecutor getAnimation()
	{
		return _animation;
	}

	public void whenAnimationEnd(AnimationEndListener lis)
	{
		// Called once when applyAnimation sees the animation finish; stopAnimation drops it
		// without calling it.
		_animationLis = lis;
	}

	@Override
	public void onSensor(SensorEvent event)
	{
	}

	// ///////////////////////////////////////////////////////
	// //// touch event listeners ////
	protected FClickListener _clickLis;
	protected FDownListener _downLis;
	protected FUpListener _upLis;
	protected FMoveListener _moveLis;
	protected FkeybackListener _keybackLis;

	/**
	 * Registering any of the four touch listeners marks the node touchable, which onDown, onMove
	 * and onUp require before they reach its children.
	 */
	public void registeClickListener(FClickListener lis)
	{
		_clickLis = lis;
		_isTouchable = true;
	}

	public void registeDownListener(FDownListener lis)
	{
		_downLis = lis;
		_isTouchable = true;
	}

	public void registeUpListener(FUpListener lis)
	{
		_upLis = lis;
		_isTouchable = true;
	}

	public void registeMoveListener(FMoveListener lis)
	{
		_moveLis = lis;
		_isTouchable = true;
	}

	public void registeKeybackListener(FkeybackListener lis)
	{
		// onKeyBack does not check _isTouchable, so this leaves it unchanged.
		this._keybackLis = lis;
	}

	/** 是否截获当前触摸事件 true为截获 */
	protected boolean _isTouchIntercept = false;

	/**
	 * onDown returns this flag after a hit, so true stops lower-index siblings and the ancestors'
	 * own tests from handling the same down.
	 */
	public void setIntercept(boolean isIntercept)
	{
		_isTouchIntercept = isIntercept;
	}

	/** 是否支持多点触摸 */
	protected boolean _supportMultiTouch = false;

	public void setMulTouch(boolean supportMultiTouch)
	{
		// When set, onDown reads the current pointer and onMove checks every pointer; otherwise
		// both use getX and getY.
		_supportMultiTouch = supportMultiTouch;
	}

	/** down事件传递 */
	@Override
	public boolean onDown(AbsTouchEvent event)
	{
		/** 如果当前不可见 或者不可点击 直接返回 */
		if (!_isVisiable || !_isTouchable || _isPause)
		{
			// The check comes before the children loop, so an invisible, untouchable or paused
			// node hides its whole subtree from touch.
			return false;
		}

		/** 从上向下遍历 最近点击的对象 优先 *******/
		for (int i = _children.size() - 1; i >= 0; i--)
		{
			// Children go from the last index down, and the first one to return true ends the
			// search.
			if (_children.get(i).onDown(event))
			{
				return true;
			}
		}

		float x = _supportMultiTouch ? event.getCurrentX() : event.getX();
		float y = _supportMultiTouch ? event.getCurrentY() : event.getY();

		if (_isPressed)
		{
			// A node already pressed claims every further down.
			return true;
		}

		if (!_isPressed)
		{
			// Edges are excluded and rotation is ignored in this hit test.
			if (x > left() && x < right() && y > bottom() && y < top())
			{
				// An empty mask means no clipping; otherwise the point must also lie inside the
				// mask.
				boolean hit = _modify.status.maskRect.isEmpty() ? true : (_modify.status.maskRect.contains((int) x,
						(int) y)) ? true : false;
				if (hit)
				{
					/** 只有在本node 或子node 接收过点击事件后 才置位 接收down的状态 ***/
					_isPressed = true;
					if (_downLis != null)
					{
						_downLis.notify(event);
					}

					// _isPressed is set even when this returns false, so a non-intercepting node
					// can still get up and click.
					return _isTouchIntercept;
				}
				else
				{
					return false;
				}
			}
		}

		return false;
	}

	@Override
	public boolean onMove(AbsTouchEvent event)
	{
		/** 如果当前不可见 或者不可点击 直接返回 */
		if (!_isVisiable || !_isTouchable || _isPause)
		{
			return false;
		}

		/** 从上向下遍历 最近点击的对象 优先 *******/
		for (int i = _children.size() - 1; i >= 0; i--)
		{
			// Every child gets the move; their results are ignored.
			_children.get(i).onMove(event);
		}

		if (_supportMultiTouch)
		{
			// Any one pointer inside the bounds is enough.
			for (int i = 0; i < event.getPointerCount(); i++)
			{
				float x = event.getX(i);
				float y = event.getY(i);
				if (x > left() && x < right() && y > bottom() && y < top())
				{
					/** 只有触摸效应时才可以接收move事件 *******/
					if (_moveLis != null)
					{
						// The move listener fires whenever a pointer is inside, pressed or not.
						_moveLis.notify(event);
					}
					return true;
				}
			}
		}
		else
		{
			float x = event.getX();
			float y = event.getY();
			if (x > left() && x < right() && y > bottom() && y < top())
			{
				/** 只有触摸效应时才可以接收move事件 *******/
				if (_moveLis != null)
				{
					_moveLis.notify(event);
				}
				return true;
			}
		}

		// Reached only when no pointer is inside: a pressed node gets its up listener and loses
		// the press.
		if (_isPressed)
		{
			/*** 移出时 如果按着 则会抬起 */
			if (_upLis != null)
			{
				_upLis.notify(event);
			}
			_isPressed = false;
		}

		return false;
	}

	@Override
	public boolean onUp(AbsTouchEvent event)
	{
		/** 如果当前不可见 或者不可点击 直接返回 */
		if (!_isVisiable || !_isTouchable || _isPause)
		{
			return false;
		}

		// Iterates a copy so listeners that add or remove children don't disturb this loop.
		ArrayList<BaseNode2D> list = _children.getCopyList();
		// ** 从上向下遍历 最近点击的对象 优先 *****/
		for (int i = list.size() - 1; i >= 0; i--)
		{
			list.get(i).onUp(event);
		}

		// Always uses the current pointer, whatever _supportMultiTouch is.
		float x = event.getCurrentX();
		float y = event.getCurrentY();
		if (x > left() && x < right() && y > bottom() && y < top())
		{
			// A click needs both a down on this node and a release inside its bounds; the up
			// listener fires before the click listener.
			if (_isPressed)
			{
				/** 检测到当前点击事件 为释放事件 */
				if (_upLis != null)
				{
					_upLis.notify(event);
				}

				if (_clickLis != null)
				{
					_clickLis.notify(event);
				}

				_isPressed = false;
			}
			// The result is false in every case.
			return false;
		}
		return false;
	}

	/**
	 * Set by a hit in onDown; cleared by onUp inside the bounds, onMove with no pointer inside,
	 * notifyUp or resetIsPressed. A release outside the bounds in onUp leaves it set.
	 */
	private boolean _isPressed = false;

	public boolean onScreenTouch(AbsTouchEvent event)
	{
		/** 如果当前不可见 或者不可点击 直接返回 */
		if (!_isVisiable || !_isTouchable || _isPause)
		{
			return false;
		}

		/** 从上向下遍历 最近点击的对象 优先 *******/
		for (int i = _children.size() - 1; i >= 0; i--)
		{
			if (_children.get(i).onScreenTouch(event))
			{
				return true;
			}
		}

		// _touchListener is consulted only when no child consumed the event.
		if (_touchListener != null)
		{
			return _touchListener.onTouchEvent(event);
		}
		return false;
	}

	public void notifyUp(AbsTouchEvent event)
	{
		// Fires the up listener on every pressed node of the subtree wherever the pointer is,
		// children first.
		for (int i = 0; i < _children.size(); i++)
		{
			_children.get(i).notifyUp(event);
		}
		if (_isPressed)
		{
			if (_upLis != null)
			{
				_upLis.notify(event);
			}
			_isPressed = false;
		}
	}

	@Override
	public boolean onKeyBack()
	{
		// When isKeyBackGlobalOn is false the back key is consumed here and nothing below sees it.
		if (isKeyBackGlobalOn)
		{
			// Pause and _isTouchable are not checked, so paused nodes still handle the back key.
			if (!_isVisiable)
			{
				return false;
			}

			/** 从当前节点的children中遍历执行onKeyBack 直到返回值为true为止 */
			for (int i = _children.size() - 1; i >= 0; i--)
			{
				if (_children.get(i).onKeyBack())
				{
					return true;
				}
			}

			/** 遍历完children children中没有找到true 将自己的listener跑一次 返回相应结果 */
			if (_keybackLis != null)
			{
				return _keybackLis.onKeyBack();
			}
			return false;
		}
		return true;
	}

	@Override
	public void onUpdate()
	{
		// An invisible node skips its whole subtree, drawing data included.
		if (!_isVisiable)
		{
			return;
		}

		// Order per update: velocity, animation, timed runners, then the update handler.
		if (!_isPause)
		{
			applyMoving();
			applyAnimation();

			// A copy is iterated so a runner may queue another runner; the new one is first polled
			// on the next update.
			ArrayList<TimeRunner> runners = _timeRunnerList.getCopyList();
			for (int i = 0; i < runners.size(); i++)
			{
				boolean isExcuteSuccess = runners.get(i).tryExcute();
				if (isExcuteSuccess)
				{
					_timeRunnerList.remove(runners.get(i));
				}
			}

			if (_updateHandler != null)
			{
				_updateHandler.onUpdate();
			}
		}
		// Runs even while paused, so a paused node keeps its draw data current.
		writeDrawData();
		if (!_isPause)
		{
			onManagerUpdate();
		}

		// Children run after this node, on a copy so update code may add or remove children; each
		// child applies its own pause flag.
		ArrayList<BaseNode2D> list = _children.getCopyList();
		for (int i = 0; i < list.size(); i++)
		{
			list.get(i).onUpdate();
		}
	}

	protected boolean _isPause = false;
	protected Point2f _velocity = new Point2f();
	protected Point2f _accelerate = new Point2f();

	// stand for speed.
	protected void applyMoving()
	{
		if (!_velocity.isEmpty())
		{
			// Velocity moves the node before acceleration changes it; e.g. v (2, 0) and a (1, 0)
			// move it 2, then 3, then 4 on successive updates.
			move(_velocity.x, _velocity.y);
		}
		// Speed up
		if (!_accelerate.isEmpty())
		{
			_velocity.offset(_accelerate);
		}
	}

	protected void applyAnimation()
	{
		if (_animation != null)
		{
			// true means the animation finished; the field is cleared before the listener runs so
			// the listener can start a new animation, but a listener set inside the callback is
			// cleared by the line after it.
			if (_animation.update(this))
			{
				_animation = null;
				if (_animationLis != null)
				{
					_animationLis.onAnimationEnd();
					_animationLis = null;
				}
			}
		}
	}

	public void stopAnimation()
	{
		if (_animation != null)
		{
			// The end listener is dropped without being called.
			_animation.end();
			_animation = null;
			_animationLis = null;
		}
	}

	public boolean contains(float x, float y)
	{
		// The same strict, rotation-free test the touch handlers use.
		return x > this.left() && x < this.right() && y > this.bottom() && y < this.top();
	}

	/**
	 * Hook for subclasses, called on every update of a visible node, paused or not.
	 */
	protected void writeDrawData()
	{

	}

	/**
	 * Hook for subclasses, called only when not paused, after writeDrawData and before the
	 * children update.
	 */
	protected void onManagerUpdate()
	{

	}

	public String getColor()
	{
		return "Alpha>" + _modify.alpha;
	}

	public boolean debug = false;
	public String nameTag = "";

	public void setName(String name)
	{
		nameTag = name;
	}

	public boolean isDebugVisible(DebugData data)
	{
		// Walks up the parents; the first invisible one writes its name tag into data.info and
		// makes the result false.
		if (!_isVisiable)
		{
			data.info = getNameTag();
			return false;
		}
		else
		{
			if (_parent != null)
			{
				return _parent.isDebugVisible(data);
			}
			else
			{
				return true;
			}
		}
	}

	public boolean isAlphaZero()
	{
		// Alpha at or below 0.1 counts as zero.
		return _modify.alpha <= 0.1f;
	}

	public String getNameTag()
	{
		// An unnamed node borrows its nearest named ancestor's tag with one NIL: prefix per
		// unnamed level, e.g. two unnamed levels under a node named root give NIL:NIL:root.
		if (nameTag == null || nameTag.equals(""))
		{
			if (_parent != null)
			{
				return "NIL:" + _parent.getNameTag();
			}
			else
			{
				return "NIL";
			}
		}
		else
		{
			return nameTag;
		}
	}

	public boolean isDebugUnderNode(BaseNode2D node)
	{
		// True only when node is the root of this node's tree.
		if (_parent != null)
		{
			return _parent.isDebugUnderNode(node);
		}
		else
		{
			return this == node;
		}
	}

	public boolean isCoveredNode(DebugData data)
	{
		// Depth-first in two phases: until data.node is reached, nodes only recurse; reaching it
		// sets isNodePositionLocated, and each node visited after that covers it when larger than
		// 10 by 10, visible, above 0.01 alpha and overlapping data.node.
		if (data.isNodePositionLocated)
		{
			if (width() > 10 && height() > 10 && isVisible() && _modify.alpha > 0.01f && isIntercept(data.node))
			{
				data.info = getNameTag();
				return true;
			}
			else
			{
				if (isVisible())
				{
					for (int i = 0, size = _children.size(); i < size; i++)
					{
						if (_children.get(i).isCoveredNode(data))
						{
							return true;
						}
					}
				}
			}
			// A non-covering node in the located phase writes ok, which a later covering node may
			// overwrite.
			data.info = "ok";
			return false;
		}
		else
		{
			if (data.node != null)
			{
				if (this == data.node)
				{
					data.isNodePositionLocated = true;
					if (isVisible())
					{
						for (int i = 0, size = _children.size(); i < size; i++)
						{
							if (isVisible())
							{
								if (_children.get(i).isCoveredNode(data))
								{
									return true;
								}
							}
						}
					}
				}
				else
				{
					if (isVisible())
					{
						for (int i = 0, size = _children.size(); i < size; i++)
						{
							if (_children.get(i).isCoveredNode(data))
							{
								return true;
							}
						}
					}
				}
			}
			else
			{
				// A null target is reported as covered with this message.
				data.info = "node is null";
				return true;
			}
		}
		return false;
	}

	public boolean isMaskedInvisible()
	{
		float left = _modify.status.maskRect.left;
		float top = _modify.status.maskRect.top;
		float right = _modify.status.maskRect.right;
		float bottom = _modify.status.maskRect.bottom;
		// True when a mask is set and does not fully contain the node's scaled bounds.
		return !_modify.status.maskRect.isEmpty() ? !isContain(left, top, right, bottom, left(), top(), right(),
				bottom()) : false;
	}

	/**
	 * 判断当前node 是否 与 输入node 重叠
	 * 
	 * @param node
	 * @return
	 */
	public boolean isIntercept(BaseNode2D node)
	{
		if (node == null)
		{
			// A null node counts as overlapping.
			return true;
		}
		float left = this.left();
		float top = this.top();
		float right = this.right();
		float bottom = this.bottom();
		float left1 = node.left();
		float top1 = node.top();
		float right1 = node.right();
		float bottom1 = node.bottom();
		return isIntecept(left, top, right, bottom, left1, top1, right1, bottom1);
	}

	/**
	 * 判断两矩形是否重叠
	 * 
	 * @param l
	 *            矩形1 left
	 * @param t
	 *            矩形1 top
	 * @param r
	 *            矩形1 right
	 * @param b
	 *            矩形1 bottom
	 * @param l1
	 *            矩形2 left
	 * @param t1
	 *            矩形2 top
	 * @param r1
	 *            矩形2 right
	 * @param b1
	 *            矩形2 bottom
	 * @return
	 */
	public boolean isIntecept(float l, float t, float r, float b, float l1, float t1, float r1, float b1)
	{
		// A rectangle with width or height below 0.01 never overlaps.
		if (r - l < 0.01f || t - b < 0.01f)
		{
			return false;
		}
		if (r1 - l1 < 0.01f || t1 - b1 < 0.01f)
		{
			return false;
		}
		// Rejects when the first rectangle lies wholly left or right of the second; shared edges
		// still count as overlap. e.g. x ranges 0..10 and 20..30 give l 0 < r1 30 and r 10 < l1
		// 20, so false.
		if ((l < r1 && r < l1) || (l > r1 && r > l1))
		{
			return false;
		}
		// The same separation test on y, with top above bottom.
		if ((t > b1 && b > t1) || (t < b1 && b < t1))
		{
			return false;
		}
		return true;
	}

	/**
	 * 判断矩形1 是否包含矩形2
	 * 
	 * @param l
	 *            矩形1 left
	 * @param t
	 *            矩形1 top
	 * @param r
	 *            矩形1 right
	 * @param b
	 *            矩形1 bottom
	 * @param l1
	 *            矩形2 left
	 * @param t1
	 *            矩形2 top
	 * @param r1
	 *            矩形2 right
	 * @param b1
	 *            矩形2 bottom
	 * @return
	 */
	public boolean isContain(float l, float t, float r, float b, float l1, float t1, float r1, float b1)
	{
		// Only the outer rectangle must have size; coinciding edges still count as contained.
		if (r - l < 0.01f || t - b < 0.01f)
		{
			return false;
		}
		if (l > l1 || r < r1)
		{
			return false;
		}
		if (t < t1 || b > b1)
		{
			return false;
		}
		return true;
	}

	/**
	 * debug
	 */
	public boolean isDebugPaused(DebugData data)
	{
		// Walks up the parents; the first paused one writes its name tag into data.info.
		if (_isPause)
		{
			data.info = getNameTag();
			return true;
		}
		else
		{
			if (_parent != null)
			{
				return _parent.isDebugPaused(data);
			}
			else
			{
				return false;
			}
		}
	}

	public boolean isDebugUnTouchable(DebugData data)
	{
		// Same walk as isDebugPaused, for the first untouchable node on the path to the root.
		if (!_isTouchable)
		{
			data.info = getNameTag();
			return true;
		}
		else
		{
			if (_parent != null)
			{
				return _parent.isDebugUnTouchable(data);
			}
			else
			{
				return false;
			}
		}
	}

	public void isDebugCoverArea(float left, float bottom, float width, float height, DebugData data)
	{
		// Invisible nodes and nodes at or below data.limitAlpha end the search for their subtree.
		if (isVisible() && _modify.alpha > data.limitAlpha)
		{
			// GameNode2D instances are never chosen themselves; only their children are tested.
			if (this instanceof GameNode2D)
			{
				for (int i = 0, size = _children.size(); i < size; i++)
				{
					_children.get(i).isDebugCoverArea(left, bottom, width, height, data);
				}
				return;
			}

			// The area spans left..left+width and bottom..bottom+height; a node containing it
			// becomes coverNode and its children are skipped, while a later match in the traversal
			// overwrites it.
			if (isContain(left(), top(), right(), bottom(), left, bottom + height, left + width, bottom))
			{
				data.coverNode = this;
			}
			else
			{
				for (int i = 0, size = _children.size(); i < size; i++)
				{
					_children.get(i).isDebugCoverArea(left, bottom, width, height, data);
				}
			}
		}
	}

	public void resetIsPressed()
	{
		// Clears the press state across the whole subtree without firing any up listener.
		resetPress();
		for (int i = 0, size = _children.size(); i < size; i++)
		{
			_children.get(i).resetIsPressed();
		}
	}

	public void resetPress()
	{
		this._isPressed = false;
	}
}
