/*
 * Records one run of consecutive quads in a SpriteBatch that share a texture and blend state:
 * layer is the quad index where the run starts, and spriteCount is how many quads it has appended.
 * addTo computes one sprite's corners, texture coordinates and colors into per-item arrays and
 * appends them to the batch.
 */
package render.sprite;

import app.graphics.blend.BlendState;
import app.graphics.sprite.SpriteConfig;
import app.graphics.texture.Frame;
import com.solbelor.glengine3d.BuildOpition;

public class BatchItem {
	// 指定的纹理ID
	private int textureId;
	// 从哪个索引开始绘制
	private int layer;
	// 总共需要绘制的数量
	private int spriteCount;
	// 混合模式
	private BlendState state = new BlendState();

	private float[] vertices = new float[8]; // 4*2坐标分量
	private float[] texCoords = new float[8]; // 4*2坐标分量
	private float[] colors = new float[16]; // 4*4颜色分量

	public BatchItem() {
		reset();
	}

	public void setup(int id, BlendState state, int layer) {
		textureId = id;
		this.state.copyFrom(state);
		this.layer = layer;
	}

	public BlendState getState() {
		return state;
	}

	public int getLayer() {
		return layer;
	}

	public int getTextureId() {
		return textureId;
	}

	public int getSpriteCount() {
		return spriteCount;
	}

	/**
	 * -1 marks the item as unset; SpriteBatch calls setup right after obtaining and resetting an
	 * item.
	 */
	public void reset() {
		layer = -1;
		textureId = -1;
		spriteCount = 0;
	}

	public void addTo(SpriteBatch batch, Frame frame, SpriteConfig config) {
		if (batch == null) {
			return;
		}

		// 计算顶点坐标
		VertexUtils.computePositions(vertices, frame, config);

		// Bound检查
		if (BuildOpition.renderBoundsCheck && !VertexUtils.isInBounds(vertices)) {
			// A culled sprite returns before append, so neither spriteCount nor the batch count
			// changes.
			return;
		}

		// 计算纹理坐标
		VertexUtils.computeTexCoords(texCoords, frame, config);

		// 检查纹理是否匹配对应的纹理ID
		if (frame.getGlId() != textureId) {
			// This check runs only after culling, so an off-screen sprite with a different texture
			// returns without throwing.
			throw new IllegalArgumentException("atlasTexture insert failed!");
		}

		// 颜色属性
		VertexUtils.fillColors(colors, config.red, config.green, config.blue, config.alpha);

		// 顶点属性
		batch.append(vertices, texCoords, colors);
		spriteCount += 1;
	}
}
