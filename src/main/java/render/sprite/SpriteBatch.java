/*
 * Collects up to a fixed number of textured quads in shared client-side position,
 * texture-coordinate and color buffers, then draws them in groups. addSprite starts a new pooled
 * BatchItem whenever the texture or blend state changes, and records the current quad count as the
 * item's start. BatchItem.addTo then calls append, which writes the quad at slot count and
 * advances it. render issues one glDrawElements per item over that item's index range. reset must
 * run before refilling, since it rewinds count and frees the items.
 */
package render.sprite;

import app.graphics.blend.BlendState;
import app.graphics.sprite.SpriteConfig;
import app.graphics.texture.Frame;
import app.screen.ScreenMetrics;
import com.solbelor.glengine3d.utils.ArrayPool;
import engine.geometry.IntRect;
import engine.gl.GLState;
import engine.gl.buffer.BufferUtil;
import engine.render.Renderable;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SpriteBatch extends Renderable {
	protected FloatBuffer vertices;
	protected FloatBuffer colors;
	protected FloatBuffer texCoords;
	private ShortBuffer indices;

	// 当前批次用到的数量
	private int count;
	// 支持容量为
	private int capacity;

	// 对象池
	private ArrayPool<BatchItem> entryPool;
	private BatchItem currentItem;

	public SpriteBatch(int size) {
		// capacity counts quads, not vertices; the buffers hold exactly that many, so callers
		// check isFull before adding.
		capacity = size;

		int vertexSize = size * 4 * 2; // 一个Quad有4个顶点, 每个顶点有2个坐标分量
		vertices = BufferUtil.createFloatBuffer(vertexSize);
		texCoords = BufferUtil.createFloatBuffer(vertexSize);
		indices = BufferUtil.createShortBuffer(size * 6); // 一个Quad有6个顶点索引
		// 每个顶点使用4个数表示颜色
		colors = BufferUtil.createFloatBuffer(size * 4 * 4);

		// 绘制顺序: 0->1->3, 3->1->2
		fillIndices();

		// 对象池创建
		entryPool = new ArrayPool<BatchItem>();
		currentItem = null;
	}

	// 初始化顶点索引
	private void fillIndices() {
		ShortBuffer indexBuffer = indices;
		// 一个Quad需要6个顶点索引来标识
		int indexesCount = indexBuffer.capacity() / 6;
		// Quad j uses vertices 4j to 4j+3, in the order append writes them; read as
		// GL_UNSIGNED_SHORT, the short casts keep their bits, so vertex numbers up to 65535 (size
		// up to 16384) are addressed correctly.
		for (int j = 0; j < indexesCount; j++) {
			int idx = j * 4;
			indexBuffer.put((short) (idx + 0));
			indexBuffer.put((short) (idx + 1));
			indexBuffer.put((short) (idx + 3));

			indexBuffer.put((short) (idx + 3));
			indexBuffer.put((short) (idx + 1));
			indexBuffer.put((short) (idx + 2));
		}
	}

	public void addSprite(Frame frame, SpriteConfig config) {
		// 判断当前的混合模式和纹理是否相同
		if (currentItem == null) {
			currentItem = obtainItem();
			// 添加一个新的Item
			currentItem.setup(frame.getGlId(), config.blend, count);
		} else if (!currentItem.getState().sameAs(config.blend)
				|| currentItem.getTextureId() != frame.getGlId()) {
			// A change of texture or blend closes the current run; its quads stay where they are,
			// and the new item starts at the current count.
			currentItem = obtainItem();
			currentItem.setup(frame.getGlId(), config.blend, count);
		}

		currentItem.addTo(this, frame, config);
	}

	public BatchItem obtainItem() {
		// The pool grows by one item only when no free item is left; reset then clears the layer,
		// texture and count left over from an earlier use.
		if (entryPool.isAllBusy()) {
			BatchItem item = new BatchItem();
			entryPool.add(item);
		}

		BatchItem item = entryPool.getFreeElement();
		item.reset();
		return item;
	}

	public boolean isFull() {
		return count == capacity;
	}

	// 绘制完成后的状态设定
	protected void applyState(GL10 gl) {
		GLState.disableScissor(gl);
		GLState.disableAlphaTest(gl);
	}

	public void reset() {
		count = 0; // 复位开始的索引
		currentItem = null;

		// Dropping currentItem makes the next addSprite always start a new item.
		entryPool.freeAll();
	}

	@Override
	public void render(GL10 gl) {
		// 设置顶点缓冲区
		GLState.setVertexPointer2D(gl, vertices);
		// 纹理坐标缓冲
		GLState.setTexCoordPointer(gl, texCoords);
		// 颜色缓冲区
		GLState.setColorPointer(gl, colors);

		// The pointers are set once because all quads live in the same three buffers; per item
		// only the texture, blend and scissor change.
		ArrayList<BatchItem> items = entryPool.getBusyPool();
		for (int i = 0; i < items.size(); i++) {
			BatchItem item = items.get(i);
			gl.glPushMatrix();

			GLState.bindTexture(gl, item.getTextureId());
			// 使用item的混合处理
			applyItemState(gl, item.getState());

			// The scissor is set only for items with a clip, so applyState turns it off after each
			// draw to keep a clip from carrying over to the next item.
			drawIndexed(gl, item.getLayer(), item.getSpriteCount());

			// batch的绘制状态,每个绘制完成之后需要还原
			applyState(gl);

			gl.glPopMatrix();
		}
	}

	protected void applyItemState(GL10 gl, BlendState state) {
		gl.glBlendFunc(state.srcFactor, state.dstFactor);

		// An empty clip means no scissor. The clip is in design units and each axis is scaled by
		// ScreenMetrics; for example, left 10 with scaleX 1.5 becomes 15.
		if (!state.clip.isEmpty()) {
			IntRect colorRect = state.clip;
			// 调整位置到指定的屏幕上
			GLState.setScissor(gl, (int) (colorRect.left * ScreenMetrics.scaleX),
					(int) (colorRect.bottom * ScreenMetrics.scaleY),
					(int) (colorRect.right * ScreenMetrics.scaleX),
					(int) (colorRect.top * ScreenMetrics.scaleY));
		}
	}

	protected void drawIndexed(GL10 gl, int layer, int count) {
		// Example: layer 3 with count 2 starts at index 18 and draws 12 indices, covering quads 3
		// and 4 (vertices 12 to 19); an item whose sprites were all culled draws zero indices.
		indices.position(layer * 6);
		gl.glDrawElements(GL10.GL_TRIANGLES, count * 6, GL10.GL_UNSIGNED_SHORT, indices);
	}

	/**
	 * 添加Sprite数据到缓冲区<br>
	 * 一个Quad有4个顶点, 每个顶点有2个坐标分量<br>
	 * 一个Quad有6个顶点索引
	 */
	protected void append(float[] vData, float[] uvData, float[] cData) {
		// Every array is written at the slot of quad count, 8 floats for positions and texture
		// coordinates and 16 for colors; for example, count 2 writes positions from 16 and colors
		// from 32.
		vertices.position(count * 8); // 8 = 4 vertex * 2 component
		vertices.put(vData);

		// 复制顶点对应的纹理坐标
		texCoords.position(count * 8);
		texCoords.put(uvData);

		// count * (4 * 4): 每个顶点有RGBA 4个颜色分量
		colors.position(count * 16);
		colors.put(cData);

		count += 1;
	}
}
