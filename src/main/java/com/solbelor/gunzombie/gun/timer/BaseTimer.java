/*
 * Calls a listener once per elapsed duration of wall-clock milliseconds: a node update handler,
 * inert until start, calls check on every BuildOpition.fps-th update. check advances startTime by
 * whole durations, calling onFinish only when exactly one period has passed; larger gaps skip
 * ahead without a callback.
 */
package com.solbelor.gunzombie.gun.timer;

import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.gunzombie.util.FAssert;

public class BaseTimer
{
	public long startTime = 0;
	public long duration = 0;

	public GameNode2D gameNode;
	private TimerListener _listener = null;
	private boolean _isStart = false;

	public BaseTimer(long st, long dur)
	{
		FAssert.assertTrue(st >= 0);
		FAssert.assertTrue(dur > 0);

		startTime = st;
		duration = dur;

		gameNode = new GameNode2D();
		gameNode.registeUpdate(new IUpdateHandler()
		{
			private int _count = 0;

			@Override
			public void onUpdate()
			{
				if (!_isStart)
				{
					return;
				}
				_count++;
				if (_count == BuildOpition.fps)
				{
					_count = 0;

					long rts = System.currentTimeMillis();
					check(rts);

				}
			}
		});
	}

	/**
	 * Example: startTime 1000, duration 500, time 1600 gives 1, moves startTime to 1500 and fires;
	 * time 2700 gives 3, moves it to 2500 silently. A clock earlier than startTime resets
	 * startTime to now.
	 */
	public int check(long realTimeStamp)
	{
		long deltaTime = realTimeStamp - startTime;
		int times = (int) (deltaTime / duration);

		if (times == 1)
		{
			startTime = startTime + duration;
			onFinish();
		} else if (times >= 2)
		{
			startTime = startTime + times * duration;
		}

		if (deltaTime < 0)
		{
			startTime = System.currentTimeMillis();
		}

		return times;
	}

	public void setEventListener(TimerListener timerListener)
	{
		this._listener = timerListener;
	}

	protected void onFinish()
	{
		if (_listener != null)
		{
			_listener.onFinish();
		}
	}

	public void start()
	{
		_isStart = true;
	}
}
