/*
 * Collects one frame's drawing into a world queue and a HUD queue, then replays each queue in
 * insertion order and empties it. Runs of consecutive DRAW_NORMAL textures that go to the same
 * queue share one AtlasBuffer. Shapes, polygon textures and DRAW_TEXTURE textures each get their
 * own pooled element. Any non-batched insert, a change of option or a draw sets the interrupt
 * flag, so the next batched texture opens a new buffer after them and draw order is kept. free
 * returns every pooled object for reuse, and a single shared instance is created on first use.
 */
package com.solbelor.glengine3d.opengl.drawable;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.math.geom.RectF;
import com.solbelor.glengine3d.opengl.drawable.atlas.AtlasBuffer;
import com.solbelor.glengine3d.opengl.drawable.atlas.AtlasStaticTexture;
import com.solbelor.glengine3d.opengl.drawable.polytex.PolyTexDrawElement;
import com.solbelor.glengine3d.opengl.drawable.primitive.ShapeDrawElement;
import com.solbelor.glengine3d.opengl.extention.DrawOpition;
import com.solbelor.glengine3d.opengl.extention.TexDrawElement;
import com.solbelor.glengine3d.opengl.modify.FPath;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.utils.ArrayPool;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class DrawManager
{
	private static DrawManager _manager = null;
	public static int DEFAULT_START_ATLAS_SIZE = 10;
	public static final int OPITION_HUD = 1;
	public static final int OPITION_WORLD = 2;
	/**
	 * The atlas buffer that batched textures are currently appended to; _currentAtlasQuene records
	 * which queue it was added to.
	 */
	private AtlasBuffer _currentAtlasBuffer = null;
	private DrawQuene _currentAtlasQuene = null;
	private DrawQuene _quene = new DrawQuene();
	private DrawQuene _hudQuene = new DrawQuene();
	/**
	 * When true, the next DRAW_NORMAL texture cannot join the current atlas buffer.
	 */
	private boolean _isBatchInterupt = false;
	private int _currentOpition = OPITION_WORLD;

	/**
	 * Field initializers run before this body, so the pool already exists; one buffer with
	 * capacity 500 is preloaded.
	 */
	private DrawManager()
	{
		_atlasBufferPool.add(new AtlasBuffer(500));
	}

	private ArrayPool<TexDrawElement> _texDrawPool = new ArrayPool<TexDrawElement>();
	private ArrayPool<ShapeDrawElement> _shapePool = new ArrayPool<ShapeDrawElement>();
	private ArrayPool<PolyTexDrawElement> _polyTexDrawPool = new ArrayPool<PolyTexDrawElement>();
	private ArrayPool<AtlasBuffer> _atlasBufferPool = new ArrayPool<AtlasBuffer>();

	public void insertShape(RectF rect, Modify2D modify)
	{
		insertShape(rect, modify, _currentOpition);
	}

	public void interuptBatch()
	{
		_isBatchInterupt = true;
	}

	/**
	 * Any option other than OPITION_HUD or OPITION_WORLD throws.
	 */
	public void insertShape(RectF rect, Modify2D modify, int opition)
	{
		final DrawQuene q;
		if (opition == OPITION_HUD)
		{
			q = _hudQuene;
		}
		else if (opition == OPITION_WORLD)
		{
			q = _quene;
		}
		else
		{
			throw new IllegalArgumentException("illegal opition");
		}

		// The pool grows by one element only when no element is free.
		if (_shapePool.isAllBusy())
		{
			_shapePool.add(new ShapeDrawElement());
		}
		ShapeDrawElement s = _shapePool.getFreeElement();

		s.setShape(rect, modify);

		q.drawList.add(s);
		_isBatchInterupt = true;
	}

	public void insertPolyTex(TextureRegion texRegion, Modify2D modify, FPath path, short[] colorRGBA, int opition)
	{
		final DrawQuene q;
		if (opition == OPITION_HUD)
		{
			q = _hudQuene;
		}
		else if (opition == OPITION_WORLD)
		{
			q = _quene;
		}
		else
		{
			throw new IllegalArgumentException("illegal opition");
		}

		if (_polyTexDrawPool.isAllBusy())
		{
			_polyTexDrawPool.add(new PolyTexDrawElement(20));
		}
		PolyTexDrawElement p = _polyTexDrawPool.getFreeElement();
		p.set(texRegion, modify, path, colorRGBA);
		q.drawList.add(p);
		_isBatchInterupt = true;
	}

	public void insertPolyTex(TextureRegion texRegion, Modify2D modify, FPath path, short[] colorRGBA)
	{
		insertPolyTex(texRegion, modify, path, colorRGBA, _currentOpition);
	}

	public void insertTexture(TextureRegion texRegion, Modify2D modify)
	{
		insertTexture(texRegion, modify, _currentOpition);
	}

	/**
	 * A new buffer is added only when every pooled buffer is busy. The buffer is cleared before it
	 * is returned, so contents left from earlier use are dropped.
	 */
	public AtlasBuffer getFreeAtlasBuffer()
	{
		if (_atlasBufferPool.isAllBusy())
		{
			AtlasBuffer ret = new AtlasBuffer(500);
			_atlasBufferPool.add(ret);
		}
		AtlasBuffer ret = _atlasBufferPool.getFreeElement();
		ret.clear();
		return ret;
	}

	public void insertTexture(TextureRegion texRegion, Modify2D modify, int opition)
	{
		final DrawQuene q;
		if (opition == OPITION_HUD)
		{
			q = _hudQuene;
		}
		else if (opition == OPITION_WORLD)
		{
			q = _quene;
		}
		else
		{
			throw new IllegalArgumentException("illegal opition");
		}

		switch (modify.drawMode)
		{
		case DrawOpition.DRAW_NORMAL:
			// batched: append to the current atlas buffer, starting a new one when needed
			if (_isBatchInterupt || _currentAtlasBuffer == null || _currentAtlasBuffer.isFull() || _currentAtlasQuene != q)
			{
				_currentAtlasBuffer = getFreeAtlasBuffer();
				if (q.drawList.contains(_currentAtlasBuffer))
					Debug.err("something error!!!!");

				q.drawList.add(_currentAtlasBuffer);
				_currentAtlasQuene = q;
			}
			_currentAtlasBuffer.insertTexture(texRegion, modify);
			// Cleared so that following normal textures share this buffer.
			_isBatchInterupt = false;
			break;
		// A drawMode that matches neither case adds nothing.
		case DrawOpition.DRAW_TEXTURE:
			// immediate: a separate draw element per texture
			if (_texDrawPool.isAllBusy())
			{
				_texDrawPool.add(new TexDrawElement());
			}
			TexDrawElement t = _texDrawPool.getFreeElement();

			t.set(texRegion, modify);

			q.drawList.add(t);
			_isBatchInterupt = true;
			break;
		}
	}

	/**
	 * Affects only the overloads called without an option argument.
	 */
	public void switchOpition()
	{
		if (_currentOpition == OPITION_HUD)
			_currentOpition = OPITION_WORLD;
		else if (_currentOpition == OPITION_WORLD)
			_currentOpition = OPITION_HUD;

		_isBatchInterupt = true;
	}

	/**
	 * Always goes to the world queue, whatever the current option is.
	 */
	public void insertStaticTex(AtlasStaticTexture tex)
	{
		_isBatchInterupt = true;
		_quene.drawList.add(tex);
	}

	/**
	 * Elements stay checked out of their pools after the queue is cleared; free returns them.
	 * Setting the interrupt stops a later texture from being appended to a buffer that has already
	 * been drawn.
	 */
	public void onDrawHud(GL10 gl)
	{
		DrawQuene q = _hudQuene;

		for (int i = 0; i < q.drawList.size(); i++)
		{
			q.drawList.get(i).applyToGL(gl);
		}
		q.clear();
		_isBatchInterupt = true;
	}

	public void onDraw(GL10 gl)
	{
		DrawQuene q = _quene;

		for (int i = 0; i < q.drawList.size(); i++)
		{
			q.drawList.get(i).applyToGL(gl);
		}

		q.clear();
		_isBatchInterupt = true;
	}

	/**
	 * Atlas buffers are cleared before the pool is freed.
	 */
	public void free()
	{
		_texDrawPool.freeAll();
		_shapePool.freeAll();
		_polyTexDrawPool.freeAll();
		_currentAtlasBuffer = null;
		freeAtlasBufferPool();
	}

	private void freeAtlasBufferPool()
	{
		ArrayList<AtlasBuffer> bufferList = _atlasBufferPool.getBusyPool();
		for (int i = 0; i < bufferList.size(); i++)
		{
			bufferList.get(i).clear();
		}
		_atlasBufferPool.freeAll();

	}

	public static void init()
	{
		if (_manager == null)
		{
			_manager = new DrawManager();
		}
	}

	/**
	 * Creates the instance lazily, just as init does.
	 */
	public static DrawManager getInstance()
	{
		if (_manager == null)
		{
			_manager = new DrawManager();
		}
		return _manager;
	}

	/**
	 * After this call, the next getInstance builds a new manager with empty pools.
	 */
	public static void destroy()
	{
		if (_manager != null)
		{
			_manager = null;
		}
	}
}
