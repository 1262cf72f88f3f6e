/*
 * Scene-graph node for 3D: each node keeps a Modify3D holding translation, scale, rotation and
 * colour, plus a Cubef frame whose bounds, scaled and offset by the translation, give left/right
 * on x, behind/front on y and bottom/top on z. Children store absolute values, so every move,
 * scale and rotate call changes this node and then repeats on the whole subtree. onUpdate, onDraw,
 * onScreenTouch and onSensor walk the tree depth-first, with the subclass hooks onManagerUpdate
 * and onManagerDraw running before the children. Invisible nodes skip all four; paused nodes skip
 * all but drawing.
 */
package com.solbelor.glengine3d.engine.world3d.node;

import android.hardware.SensorEvent;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.inter.INode3D;
import com.solbelor.glengine3d.engine.scene.Scene3D;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.math.geom.Cubef;
import com.solbelor.glengine3d.opengl.modify.Modify3D;
import com.solbelor.glengine3d.opengl.transform.TransformTool;
import com.solbelor.glengine3d.utils.ArrayListS;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class BaseNode3D extends BaseNode implements INode3D
{
	private BaseNode3D _parent = null;

	protected Modify3D _modify;

	/**
	 * Scratch output for rotatePosition, overwritten on every call.
	 */
	private final float[] rotateRet = new float[3];

	private ArrayListS<BaseNode3D> _children;

	/**
	 * Local bounds; the edge getters add scale and translation but never rotation.
	 */
	private Cubef _frame;

	protected boolean _isPause = false;

	public BaseNode3D()
	{
		_children = new ArrayListS<BaseNode3D>();
		_frame = new Cubef();
		_modify = new Modify3D();

	}

	public void addChild(final BaseNode3D child)
	{
		if (child == null)
		{
			Debug.err(toString() + "size:" + size());
			return;
		}
		_children.add(child);
		// The child and its whole subtree shift so that its translation equals this node's; a null
		// child is only logged.
		child.moveTo(translateX(), translateY(), translateZ());
		child.setParent(this);
	}

	/**
	 * There is no null check, and setTag runs last, so a negative tag throws with the child
	 * already attached and parented.
	 */
	protected void addChild(final BaseNode3D child, final int tag)
	{
		_children.add(child);
		child.moveTo(translateX(), translateY(), translateZ());
		child.setParent(this);
		child.setTag(tag);
	}

	protected void removeChildren(final BaseNode3D child)
	{
		_children.remove(child);
		child.setParent(null);
		// Set directly, since setTag rejects -1.
		child._tag = DEFAULT_TAG;
	}

	public void removeSelf()
	{
		if (_parent == null)
		{
			Debug.err("NO PARENT");
		}
		else
		{
			_parent.removeChildren(this);
			// The detached subtree shifts so that this node sits at the origin.
			moveTo(0, 0, 0);
		}
	}

	public void setAlphaBlend(final boolean alphaBlend)
	{
		_modify.alhpaBlend = alphaBlend;
	}

	public void setFrame(final Cubef frame)
	{
		_frame.set(frame);
	}

	public void setFrame(final float left, final float right, final float behind, final float front,
			final float bottom, final float top)
	{
		_frame.set(left, right, behind, front, bottom, top);
	}

	public float front()
	{
		// Example: translateY 10, frame.front 2 and scaleY 3 give 16; the other five edges follow
		// the same pattern on their own axes.
		return translateY() + _frame.front * _modify.scaleY;
	}

	public float behind()
	{
		return translateY() + _frame.behind * _modify.scaleY;
	}

	public float left()
	{
		return translateX() + _frame.left * _modify.scaleX;
	}

	public float right()
	{
		return translateX() + _frame.right * _modify.scaleX;
	}

	public float bottom()
	{
		return translateZ() + _frame.bottom * _modify.scaleZ;
	}

	public float top()
	{
		return translateZ() + _frame.top * _modify.scaleZ;
	}

	public float centerX()
	{
		return (left() + right()) / 2.0f;
	}

	public float centerY()
	{
		return (behind() + front()) / 2.0f;
	}

	public float centerZ()
	{
		return (bottom() + top()) / 2.0f;
	}

	public float widthX()
	{
		return _frame.widthX() * _modify.scaleX;
	}

	public float widthY()
	{
		return _frame.widthY() * _modify.scaleY;
	}

	public float height()
	{
		return _frame.height() * _modify.scaleZ;
	}

	protected void setParent(final BaseNode3D parent)
	{
		_parent = parent;
	}

	public BaseNode3D getParent()
	{
		return _parent;
	}

	/**
	 * Returns the live frame, so edits to it change this node's bounds.
	 */
	public Cubef frame()
	{
		return _frame;
	}

	/**
	 * Linear scan; the first match wins, or null if none matches.
	 */
	public BaseNode3D childByTag(final int tag)
	{
		if (tag < 0)
		{
			throw new IllegalArgumentException("tag must >0");
		}
		for (int i = 0; i < _children.size(); i++)
		{
			final BaseNode3D child = _children.get(i);
			if (child._tag == tag)
			{
				return child;
			}
		}
		return null;
	}

	public BaseNode3D childByIndex(final int index)
	{
		return _children.get(index);
	}

	public int size()
	{
		return _children.size();
	}

	public void setRGBA(final float r, final float g, final float b, final float alpha)
	{
		// Colour is stored premultiplied: r 1 with alpha 0.5 is kept as 0.5.
		_modify.r = r * alpha;
		_modify.g = g * alpha;
		_modify.b = b * alpha;
		_modify.alpha = alpha;
	}

	public float translateX()
	{
		return _modify.translateX;
	}

	public float translateY()
	{
		return _modify.translateY;
	}

	public float translateZ()
	{
		return _modify.translateZ;
	}

	/**
	 * The listener's result is ignored, _isTouchable is not read, every child is visited, and
	 * false is always returned.
	 */
	public boolean onScreenTouch(final AbsTouchEvent event)
	{
		if (!_isVisiable || _isPause)
		{
			return false;
		}
		if (_touchListener != null)
		{
			_touchListener.onTouchEvent(event);
		}
		for (int i = 0; i < _children.size(); i++)
		{
			final BaseNode3D child = _children.get(i);
			if (child != null)
			{
				child.onScreenTouch(event);
			}
		}

		return false;
	}

	@Override
	public void onSensor(final SensorEvent event)
	{
		if (!_isVisiable || _isPause)
		{
			return;
		}
		if (_sensorHandler != null)
		{
			_sensorHandler.onSensor(event);
		}
		final ArrayList<BaseNode3D> copy = _children.getCopyList();
		for (int i = 0; i < copy.size(); i++)
		{
			final BaseNode3D child = copy.get(i);
			if (child != null)
			{
				child.onSensor(event);
			}
		}
	}

	public void move(final float xi, final float yi, final float zi)
	{
		_modify.translateX += xi;
		_modify.translateY += yi;
		_modify.translateZ += zi;
		for (int i = 0; i < _children.size(); i++)
		{
			final BaseNode3D child = _children.get(i);
			if (child != null)
			{
				child.move(xi, yi, zi);
			}
		}
	}

	/**
	 * Turns the target into a delta so offsets inside the subtree hold: from x 2, moveTo(5, 0, 0)
	 * shifts this node and each descendant by 3.
	 */
	public void moveTo(final float x, final float y, final float z)
	{
		final float xi = x - translateX();
		final float yi = y - translateY();
		final float zi = z - translateZ();
		move(xi, yi, zi);
	}

	/**
	 * Uses the same delta approach, placing the frame's centre, or in moveLBhBoTo its
	 * left-behind-bottom corner, at the point.
	 */
	public void moveCenterTo(final float px, final float py, final float pz)
	{
		final float xi = px - centerX();
		final float yi = py - centerY();
		final float zi = pz - centerZ();
		move(xi, yi, zi);
	}

	public void moveLBhBoTo(final float px, final float py, final float pz)
	{
		final float xi = px - left();
		final float yi = py - behind();
		final float zi = pz - bottom();
		move(xi, yi, zi);
	}

	/**
	 * Changes only scale, never translation; setScaleSelf and setScale overwrite the descendants'
	 * scale with the same values.
	 */
	public void scaleSelf(final float scalef)
	{
		_modify.scaleX *= scalef;
		_modify.scaleY *= scalef;
		_modify.scaleZ *= scalef;
		for (int i = 0; i < _children.size(); i++)
		{
			final BaseNode3D child = _children.get(i);
			child.scaleSelf(scalef);
		}
	}

	public void setScaleSelf(final float scalef)
	{
		_modify.scaleX = scalef;
		_modify.scaleY = scalef;
		_modify.scaleZ = scalef;
		for (int i = 0; i < _children.size(); i++)
		{
			final BaseNode3D child = _children.get(i);
			child.setScaleSelf(scalef);
		}
	}

	public void setScale(final float scaleX, final float scaleY, final float scaleZ)
	{
		_modify.scaleX = scaleX;
		_modify.scaleY = scaleY;
		_modify.scaleZ = scaleZ;
		for (int i = 0; i < _children.size(); i++)
		{
			final BaseNode3D child = _children.get(i);
			child.setScale(scaleX, scaleY, scaleZ);
		}
	}

	/**
	 * Moves away from the origin by the factor, then scales each child about this node's new
	 * translation, which equals scaling it about the origin: a parent at 4 and a child at 6, with
	 * origin 1 and factor 2, end at 7 and 11.
	 */
	public void scalePosition(final float scalef, final float ox, final float oy, final float oz)
	{
		final float oxi = translateX();
		final float oyi = translateY();
		final float ozi = translateZ();
		final float x = (oxi - ox) * scalef + ox;
		final float y = (oyi - oy) * scalef + oy;
		final float z = (ozi - oz) * scalef + oz;
		moveTo(x, y, z);
		for (int i = 0; i < _children.size(); i++)
		{
			final BaseNode3D child = _children.get(i);
			child.scalePosition(scalef, translateX(), translateY(), translateZ());
		}
	}

	/**
	 * Scales size first, then position; each call recurses on its own.
	 */
	public void scale(final float scalef, final float ox, final float oy, final float oz)
	{
		scaleSelf(scalef);
		scalePosition(scalef, ox, oy, oz);
	}

	public void rotateSelf(final float angle, final float x, final float y, final float z)
	{
		_modify.rotate(angle, x, y, z);
		for (int i = 0; i < _children.size(); i++)
		{
			final BaseNode3D child = _children.get(i);
			child.rotateSelf(angle, x, y, z);
		}
	}

	public void setRotateSelf(final float angle, final float x, final float y, final float z)
	{
		_modify.setRotate(angle, x, y, z);
		for (int i = 0; i < _children.size(); i++)
		{
			final BaseNode3D child = _children.get(i);
			child.setRotateSelf(angle, x, y, z);
		}
	}

	/**
	 * Hands the offset from the origin point to TransformTool.applyRotate3D, which writes into
	 * rotateRet, then treats the children as scalePosition does, about this node's new
	 * translation.
	 */
	public void rotatePosition(final float angle, final float orix, final float oriy, final float oriz,
			final float x, final float y, final float z)
	{
		final float tx = translateX() - orix;
		final float ty = translateY() - oriy;
		final float tz = translateZ() - oriz;
		TransformTool.applyRotate3D(rotateRet, 0, angle, x, y, z, tx, ty, tz);

		moveTo(rotateRet[0] + orix, rotateRet[1] + oriy, rotateRet[2] + oriz);
		for (int i = 0; i < _children.size(); i++)
		{
			final BaseNode3D child = _children.get(i);
			child.rotatePosition(angle, translateX(), translateY(), translateZ(), x, y, z);
		}
	}

	public void rotate(final float angle, final float orix, final float oriy, final float oriz, final float x,
			final float y, final float z)
	{
		rotateSelf(angle, x, y, z);
		rotatePosition(angle, orix, oriy, oriz, x, y, z);
	}

	public void pause()
	{
		_isPause = true;
	}

	public void resume()
	{
		_isPause = false;
	}

	public boolean isPause()
	{
		return _isPause;
	}

	@Override
	public void onUpdate()
	{
		if (!_isVisiable || _isPause)
		{
			return;
		}
		// Order per tick: the subclass hook, then the handler, then the children.
		onManagerUpdate();
		if (_updateHandler != null)
		{
			_updateHandler.onUpdate();
		}

		final ArrayList<BaseNode3D> copy = _children.getCopyList();
		for (int i = 0; i < copy.size(); i++)
		{
			final BaseNode3D child = copy.get(i);
			if (child != null)
			{
				child.onUpdate();
			}
		}
	}

	@Override
	public void onDraw(final Scene3D.Render3D render)
	{
		if (!_isVisiable)
		{
			return;
		}
		final ArrayList<BaseNode3D> copy = _children.getCopyList();
		onManagerDraw(render);
		for (int i = 0; i < copy.size(); i++)
		{
			final BaseNode3D child = copy.get(i);
			if (child != null)
			{
				child.onDraw(render);
			}
		}
	}

	/**
	 * glTranslatef then glScalef multiply onto the current matrix, so vertices are scaled before
	 * they are translated; the rotation from _modify follows both calls.
	 */
	protected void applyTransform(final GL10 gl)
	{
		gl.glTranslatef(_modify.translateX, _modify.translateY, _modify.translateZ);

		gl.glScalef(_modify.scaleX, _modify.scaleY, _modify.scaleZ);

		_modify.applyRotate(gl);
	}

	/**
	 * Empty subclass hooks: onUpdate calls this before its handler and children, and onDraw calls
	 * onManagerDraw before drawing the children.
	 */
	protected void onManagerUpdate()
	{

	}

	protected void onManagerDraw(final Scene3D.Render3D render)
	{
	}

}
