/*
 * Scrolling list node: a touch listener set up in the constructor drags every child along one axis
 * and tracks a smoothed drag speed in _moveV. Releasing a press that began inside the view sets
 * _inLastMoveing, so onManagerUpdate keeps moving the children while that speed decays, then snaps
 * them back within the view's edges. Every shift goes through moveAllChildren, which also hides
 * children lying fully off the standard screen. Extents assume the first child is the top or left
 * item and the last child the bottom or right one.
 */
package com.solbelor.glengine3d.engine.ui;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class ListView extends BaseNode2D
{
	public interface ListViewListener
	{
		public void onMoveUpdate();
	}

	/**
	 * Holds the smoothed delta per move event while dragging, then serves as the per-tick fling
	 * step after release.
	 */
	private float _moveV;

	private ListViewListener _listener;

	/**
	 * When false the listener drops every event, but a running fling still continues because
	 * onManagerUpdate does not read this flag.
	 */
	public boolean movable = true;

	private boolean _orientation = true;// true is vertical,false is horizontal

	public ListView()
	{
		registeScreenTouch(new FTouchListener()
		{
			private float _last;
			private float _down;
			private boolean _isPressed;

			@Override
			public boolean onTouchEvent(AbsTouchEvent event)
			{
				if (!movable)
				{
					return false;
				}
				final float x = event.getX();
				final float y = event.getY();

				switch (event.getAction())
				{
					case 0: // down
					{
						if (_orientation)
						{
							_last = y;
							// Top lies above bottom in this test, so y grows upward; a press
							// exactly on an edge does not count as inside.
							if (x > left() && x < right() && y > bottom() && y < top())
							{
								_isPressed = true;
								_moveV = 0;
								_down = event.getCurrentY();
							}
							else
							{
								_isPressed = false;
							}
						}
						else
						{
							_last = x;
							if (x > left() && x < right() && y > bottom() && y < top())
							{
								_isPressed = true;
								_moveV = 0;
								_down = event.getCurrentX();
							}
							else
							{
								_isPressed = false;
							}
						}
						break;
					}
					case 1: // up
					{
						if (_isPressed)
						{
							if (_orientation)
							{
								moveAllChildren(0, _moveV);
							}
							else
							{
								moveAllChildren(_moveV, 0);
							}
							_inLastMoveing = true;
						}
						break;
					}
					case 2: // move
					{
						if (_isPressed)
						{
							if (_orientation)
							{
								// Averages the old speed with the newest delta: a speed of 4 and a
								// 10-unit move give 7.
								_moveV = (_moveV + (y - _last)) / 2;
								moveAllChildren(0, y - _last);
								// Once the pointer is more than 5 units from the press point, each
								// further move sends notifyUp with this event to every child.
								if (Math.abs(y - _down) > 5.f)
								{
									for (int i = 0; i < _children.size(); i++)
									{
										_children.get(i).notifyUp(event);
									}
								}
							}
							else
							{
								_moveV = (_moveV + (x - _last)) / 2;
								moveAllChildren(x - _last, 0);
								if (Math.abs(x - _down) > 5.f)
								{
									for (int i = 0; i < _children.size(); i++)
									{
										_children.get(i).notifyUp(event);
									}
								}
							}
						}
						break;
					}
					default:
						break;
				}
				if (_orientation)
				{
					_last = y;
				}
				else
				{
					_last = x;
				}
				return _isPressed;
			}
		});
	}

	public void addItem(BaseNode2D item)
	{
		super.addChild(item);
	}

	/**
	 * The bounds are strict: a child 30 high centred at y 10 spans -5 to 25 and stays visible, but
	 * one whose edge only touches 0 is hidden.
	 */
	private void moveAllChildren(float offx, float offy)
	{
		for (int i = 0; i < _children.size(); i++)
		{
			BaseNode2D child = (_children.get(i));
			child.move(offx, offy);
			float cy = child.centerY();
			float cx = child.centerX();
			float width = child.width();
			float height = child.height();

			if (cy + height / 2 > 0 && cy - height / 2 < Device.STANDARD_SCREEN_HEIGHT
					&& cx + width / 2 > 0 && cx - width / 2 < Device.STANDARD_SCREEN_WIDTH)
			{
				child.setVisible(true);
			}
			else
			{
				child.setVisible(false);
			}

		}
	}

	public float getItemLeft()
	{
		return _children.size() == 0 ? centerX() : _children.get(0).left();
	}

	public float getItemRight()
	{
		return _children.size() == 0 ? centerX() : _children.get(_children.size() - 1).right();
	}

	/**
	 * Items spanning 500 in a view 200 high, with the first item's top 150 above the view's top,
	 * give 150 / 300 = 0.5. Content no larger than the view, or not scrolled past its start, gives
	 * 0, and overscroll past the end gives more than 1.
	 */
	public float getPercent()
	{
		float ret = 0.0f;
		if (_orientation)
		{
			float rest = getItemTop() - getItemBottom() - height();

			if (rest <= 0)
			{
				return ret;
			}

			float diff = getItemTop() - top();
			if (diff <= 0)
			{
				return ret;
			}

			ret = diff / rest;
		}
		else
		{
			float rest = getItemRight() - getItemLeft() - width();

			if (rest <= 0)
			{
				return ret;
			}

			float diff = left() - getItemLeft();
			if (diff <= 0)
			{
				return ret;
			}

			ret = diff / rest;
		}
		return ret;
	}

	protected float getItemTop()
	{
		return _children.size() == 0 ? centerY() : _children.get(0).top();
	}

	protected float getItemBottom()
	{
		return _children.size() == 0 ? centerY() : _children.get(_children.size() - 1).bottom();
	}

	public void setOrientation(boolean b)
	{
		_orientation = b;
	}

	public void layout()
	{
		if (_orientation)
		{
			moveAllChildren(0, top() - getItemTop());
		}
		else
		{
			moveAllChildren(left() - getItemLeft(), 0);
		}
	}

	/**
	 * Computes the same ratio as getPercent without its guards, so it can go negative, and equal
	 * content and view sizes give an infinite or NaN float.
	 */
	public float getProgress()
	{
		if (_orientation)
		{
			return (getItemTop() - top()) / (getItemTop() - getItemBottom() - height());
		}
		else
		{
			return (left() - getItemLeft()) / (getItemRight() - getItemLeft() - width());

		}
	}

	private boolean _inLastMoveing = false;

	@Override
	protected void onManagerUpdate()
	{
		super.onManagerUpdate();
		if (!_inLastMoveing)
		{
			return;
		}
		if (_orientation)
		{
			if (_moveV > 0)
			{
				// The speed decays by 1 per tick and is clamped at 0: 3.5 runs 2.5, 1.5, 0.5, then
				// 0.
				_moveV = _moveV - 1 < 0 ? 0 : _moveV - 1;
			}
			else if (_moveV < 0)
			{
				_moveV = _moveV + 1 > 0 ? 0 : _moveV + 1;
			}
			moveAllChildren(0, _moveV);

			// snap the items back when they have been dragged past the bounds
			if (getItemBottom() > bottom() || getItemTop() - getItemBottom() < height())
			{
				// Content shorter than the view is bottom-aligned here; the horizontal branch
				// left-aligns it instead.
				moveAllChildren(0, bottom() - getItemBottom());
				_inLastMoveing = false;
			}
			else if (getItemTop() < top())
			{
				moveAllChildren(0, top() - getItemTop());
				_inLastMoveing = false;
			}
			if (_moveV == 0)
			{
				_inLastMoveing = false;
			}
		}

		else
		{
			if (_moveV > 0)
			{
				_moveV = _moveV - 1 < 0 ? 0 : _moveV - 1;
			}
			else if (_moveV < 0)
			{
				_moveV = _moveV + 1 > 0 ? 0 : _moveV + 1;
			}
			moveAllChildren(_moveV, 0);
			// Mirrors the vertical snap, with left taking bottom's role and right taking top's.
			if (getItemLeft() > left() || getItemRight() - getItemLeft() < width())
			{
				moveAllChildren(left() - getItemLeft(), 0);
				_inLastMoveing = false;
			}
			else if (getItemRight() < right())
			{
				moveAllChildren(right() - getItemRight(), 0);
				_inLastMoveing = false;
			}
			if (_moveV == 0)
			{
				_inLastMoveing = false;
			}
		}

	}

}
