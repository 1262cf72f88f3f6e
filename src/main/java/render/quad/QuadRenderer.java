/*
 * Draws one untextured, flat-colored rectangle with OpenGL ES 1.x fixed-function calls. drawSprite
 * takes a rect and a SpriteConfig and copies the config's blend factors. It then transforms the
 * four corners into client-side buffers and fills the per-vertex colors. render binds those
 * buffers, draws two triangles through a fixed six-entry index buffer and then restores GL state.
 * drawSprite must run before render, because render only reads what the buffers last received, and
 * each drawSprite replaces the previous quad.
 */
package render.quad;

import com.solbelor.glengine3d.opengl.transform.TransformTool;
import app.graphics.blend.BlendState;
import app.graphics.sprite.SpriteConfig;
import engine.geometry.FloatRect;
import engine.gl.GLState;
import engine.gl.buffer.BufferUtil;
import engine.render.Renderable;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * <h1>Quad矩形的渲染类</h1>
 * 矩形绘制不指定Z坐标，因此所用的顶点缓冲中使用两个坐标。<br>
 * 绘制过程中不使用纹理
 */
public class QuadRenderer extends Renderable {
	// 顶点缓冲
	protected FloatBuffer vertexBuffer;
	// 顶点颜色
	protected FloatBuffer colorBuffer;

	// 顶点索引
	protected ShortBuffer indexBuffer;

	// 混合模式
	protected BlendState blendState;

	// 保存变换之后的顶点坐标、顶点颜色和中间计算结果
	protected float[] texCoords;
	protected float[] colors;
	/**
	 * positions receives left, bottom, right, top from TransformTool.applyPart, so only its first
	 * four entries are read back, while texCoords, despite its name, receives the transformed x,y
	 * corners that are uploaded as vertex data.
	 */
	protected float[] positions;

	public QuadRenderer() {
		blendState = new BlendState();
		// left-bottom, right-bottom
		// left-top, right-top
		vertexBuffer = BufferUtil.createFloatBuffer(12);
		// The vertex buffer has room for 12 floats, but only the first 8 (four x,y pairs) are
		// written and read through a 2D vertex pointer; the color buffer holds four RGBA vertices.
		indexBuffer = BufferUtil.createShortBuffer(6); // 用两个三角形绘制Quad
		colorBuffer = BufferUtil.createFloatBuffer(16);

		texCoords = new float[8];
		colors = new float[16];

		positions = new float[12];

		// The indices never change after this, so they are written only once, here.
		fillIndices();
	}

	// 初始化顶点索引
	private void fillIndices() {
		ShortBuffer indexBuffer = this.indexBuffer;
		// 一个Quad需要6个顶点索引来标识
		int count = indexBuffer.capacity() / 6;
		// With a capacity of 6 the loop runs once and writes 0,1,3 and 3,1,2; the corners are
		// ordered left-bottom, right-bottom, right-top, left-top, so the triangles are LB-RB-LT
		// and LT-RB-RT, sharing the LT-RB diagonal.
		for (int j = 0; j < count; j++) {
			int idx = j * 4;
			indexBuffer.put((short) (idx + 0));
			indexBuffer.put((short) (idx + 1));
			indexBuffer.put((short) (idx + 3));

			indexBuffer.put((short) (idx + 3));
			indexBuffer.put((short) (idx + 1));
			indexBuffer.put((short) (idx + 2));
		}
	}

	/**
	 * 上传顶点坐标
	 */
	protected void uploadVertices(float[] vertices) {
		// Rewinding to 0 makes each upload overwrite the previous quad instead of appending after
		// it.
		vertexBuffer.position(0);
		vertexBuffer.put(vertices);
	}

	/**
	 * 渲染时，根据顶点索引进行绘制
	 */
	protected void drawIndices(GL10 gl) {
		// fillIndices leaves the position at the end of the buffer, so it is rewound before the
		// buffer is handed to GL; the index count is the limit, which fillIndices does not change.
		indexBuffer.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, indexBuffer.limit(), GL10.GL_UNSIGNED_SHORT,
				indexBuffer);
	}

	/**
	 * 应用混合模式
	 */
	protected void applyBlend(GL10 gl) {
		gl.glBlendFunc(blendState.srcFactor, blendState.dstFactor);
	}

	// 计算顶点的转换数据
	private void computeVertices(FloatRect rect, SpriteConfig config) {
		// rect.bottom is used as the minimum y and rect.top as the maximum, so y grows upward.
		float minX = rect.left;
		float minY = rect.bottom;
		float maxX = rect.right;
		float maxY = rect.top;
		// 旋转
		float angle = config.angle;
		// 缩放
		float scaleX = config.scaleX;
		float scaleY = config.scaleY;
		// The corners are built from positions as (0,1), (2,1), (2,3), (0,3), i.e. LB, RB, RT, LT,
		// each written two floats apart in texCoords to match the order fillIndices expects.
		float drawX = config.x;
		float drawY = config.y;

		// 按uv选取区域计算矩形
		TransformTool.applyPart(positions, 0, minX, minY, maxX, maxY, config.uvRect.left,
				config.uvRect.bottom, config.uvRect.right, config.uvRect.top);
		// 翻转
		TransformTool.applyFlip(texCoords, config.flipX, config.flipY);
		// 顶点变换, 注意基于原点
		// left-bottom
		TransformTool.applyTransform(texCoords, 0, positions[0], positions[1], angle, scaleX,
				scaleY, drawX, drawY);
		// right-bottom
		TransformTool.applyTransform(texCoords, 2, positions[2], positions[1], angle, scaleX,
				scaleY, drawX, drawY);
		// right-top
		TransformTool.applyTransform(texCoords, 4, positions[2], positions[3], angle, scaleX,
				scaleY, drawX, drawY);
		// left-top
		TransformTool.applyTransform(texCoords, 6, positions[0], positions[3], angle, scaleX,
				scaleY, drawX, drawY);
	}

	public void drawSprite(FloatRect rect, SpriteConfig config) {
		// copyFrom fills this renderer's own BlendState, which applyBlend reads later in render.
		blendState.copyFrom(config.blend);

		// 计算顶点坐标
		computeVertices(rect, config);
		// 填充颜色
		fillColors(config.red, config.green, config.blue, config.alpha);
		// 上传数据到缓冲区
		uploadVertices(texCoords);
		uploadColors(colors);
	}

	/**
	 * 更新上传颜色数据
	 */
	protected void uploadColors(float[] colors) {
		colorBuffer.position(0);
		colorBuffer.put(colors);
	}

	private void fillColors(float r, float g, float b, float a) {
		// Each vertex gets the same RGBA, so the quad is one flat color; the layout is
		// vertex-major: r,g,b,a of vertex 0, then of vertex 1, and so on.
		for (int v = 0; v < 4; v++) {
			colors[v * 4 + 0] = r;
			colors[v * 4 + 1] = g;
			colors[v * 4 + 2] = b;
			colors[v * 4 + 3] = a;
		}
	}

	@Override
	public void render(GL10 gl) {
		// 保存当前矩阵
		gl.glPushMatrix();

		// 不使用Texture2D做Quad主题的渲染
		GLState.disableTexture2D(gl);
		// Texturing stays off for this draw and is switched back on after the pop, so textured
		// drawing that follows sees GL_TEXTURE_2D enabled again.
		GLState.setVertexPointer2D(gl, vertexBuffer);
		GLState.setColorPointer(gl, colorBuffer);

		// 调用绘图函数
		applyBlend(gl);
		drawIndices(gl);

		// finishRender runs after the draw to turn off scissor and alpha test; subclasses can
		// override it to reset other state.
		finishRender(gl);

		gl.glPopMatrix();

		GLState.enableTexture2D(gl);
	}

	protected void finishRender(GL10 gl) {
		gl.glDisable(GL10.GL_SCISSOR_TEST);
		GLState.disableAlphaTest(gl);
	}
}
