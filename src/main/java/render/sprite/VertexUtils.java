/*
 * Static helpers that turn a Frame and a SpriteConfig into one quad's data for BatchItem: four 2D
 * corner positions, four texture coordinates and four RGBA colors, all ordered left-bottom,
 * right-bottom, right-top, left-top. isInBounds then tests the corners against the design screen
 * area. computeTexCoords and computePositions both write their rectangle into the shared scratch
 * array and read it back right away, filling it completely before each read.
 */
package render.sprite;

import com.solbelor.glengine3d.opengl.transform.TransformTool;
import app.graphics.sprite.SpriteConfig;
import app.graphics.texture.Frame;
import app.screen.ScreenMetrics;

/**
 * 计算Sprite四边形的顶点位置、顶点颜色、纹理坐标的工具类
 */
public class VertexUtils {
	/**
	 * Holds left, bottom, right, top as written by TransformTool.applyPart.
	 */
	private static float[] scratch = new float[4];

	/**
	 * 计算纹理坐标; scratch格式: left,bottom, right,top<br>
	 * 从Frame中获取纹理图集内矩形的起始点、宽度和高度
	 */
	public static void computeTexCoords(float[] texCoords, Frame frame, SpriteConfig config) {
		float u = frame.getU();
		float v = frame.getV();
		float u1 = u + frame.getUWidth();
		// v1 is passed as the bottom and v as the top, so the bottom corners take the larger v
		// value.
		float v1 = v + frame.getVHeight();

		// 纹理在图集中为旋转存放
		if (frame.isRotated()) {
			// For rotated frames the selection is passed as bottom, 1-right, top, 1-left; for
			// example, left 0, bottom 0, right 0.5, top 1 becomes 0, 0.5, 1, 1.
			TransformTool.applyPart(scratch, 0, // 纹理坐标
					u, v1, u1, v, // 当前Sprite的uv范围
					config.uvRect.bottom, 1.0f - config.uvRect.right, // 选取区域
					config.uvRect.top, 1.0f - config.uvRect.left);
		} else {
			TransformTool.applyPart(scratch, 0, u, v1, u1, v, config.uvRect.left,
					config.uvRect.bottom, config.uvRect.right, config.uvRect.top);
		}
		/*
		 * 顶点排列 0(0,1)-> 1(1,1) ^ | | v 3(0,0)<-2(1,0)
		 */
		// left-bottom
		texCoords[0] = scratch[0];
		texCoords[1] = scratch[1];
		// right-bottom
		texCoords[2] = scratch[2];
		texCoords[3] = scratch[1];
		// right-top
		texCoords[4] = scratch[2];
		texCoords[5] = scratch[3];
		// left-top
		texCoords[6] = scratch[0];
		texCoords[7] = scratch[3];
	}

	/**
	 * 计算顶点坐标; scratch格式: left,bottom, right,top<br>
	 * 从纹理图集中获取到一个矩形起始点、长度、宼度<br>
	 * 根据中心点计算
	 */
	public static void computePositions(float[] vertexCoords, Frame frame, SpriteConfig config) {
		// 尺寸
		float dw = frame.getWidth();
		float dh = frame.getHeight();
		// 旋转:当纹理为旋转的纹理, 额外处理旋转角度
		float angle = (frame.isRotated() ? config.angle + 90.0f : config.angle);
		// 缩放
		float scaleX = config.scaleX;
		float scaleY = config.scaleY;
		// 位置
		float drawX = config.x;
		float drawY = config.y;

		// Rotated frames use the same selection remap as computeTexCoords and add 90 degrees to
		// the angle.
		if (frame.isRotated()) {
			// The frame rectangle is centered on the origin before the transform; for example, a
			// 64 x 32 frame spans -32..32 by -16..16.
			TransformTool.applyPart(scratch, 0, -dw / 2, -dh / 2, dw / 2, dh / 2,
					config.uvRect.bottom, 1.0f - config.uvRect.right, config.uvRect.top,
					1.0f - config.uvRect.left);
		} else {
			TransformTool.applyPart(scratch, 0, -dw / 2, -dh / 2, dw / 2, dh / 2,
					config.uvRect.left, config.uvRect.bottom, config.uvRect.right, config.uvRect.top);
		}

		// 转化
		// left-bottom
		TransformTool.applyTransform(vertexCoords, 0, // 对应vertexCoords索引
				scratch[0], scratch[1], // left-bottom
				angle, scaleX, scaleY, drawX, drawY);
		// right-bottom
		TransformTool.applyTransform(vertexCoords, 2, //
				scratch[2], scratch[1], // right-bottom
				angle, scaleX, scaleY, drawX, drawY);
		// right-top
		TransformTool.applyTransform(vertexCoords, 4, //
				scratch[2], scratch[3], // right-top
				angle, scaleX, scaleY, drawX, drawY);
		// left-top
		TransformTool.applyTransform(vertexCoords, 6, //
				scratch[0], scratch[3], // left-top
				angle, scaleX, scaleY, drawX, drawY);

		// The flip is applied after the transform, to the final coordinates.
		TransformTool.applyFlip(vertexCoords, config.flipX, config.flipY);
	}

	// 填充顶点颜色
	public static void fillColors(float[] colors, float r, float g, float b, float a) {
		// The same RGBA is written for all four vertices, so the colors array needs at least 16
		// entries.
		for (int v = 0; v < 4; v++) {
			colors[v * 4 + 0] = r;
			colors[v * 4 + 1] = g;
			colors[v * 4 + 2] = b;
			colors[v * 4 + 3] = a;
		}
	}

	/**
	 * 判断顶点的包围盒是否与屏幕区域相交,传入的顶点包括平移缩放后的x, y値
	 */
	public static boolean isInBounds(float[] vertexCoords) {
		// Only an eight-float array (four x,y pairs) is accepted; any other length counts as off
		// screen.
		if (vertexCoords.length != 8) {
			return false;
		}

		float minX, maxX;
		float minY, maxY;

		minX = maxX = vertexCoords[0];
		minY = maxY = vertexCoords[1];

		// min and max both start at vertex 0 and min never exceeds max, so else-if is enough: a
		// value below min cannot also be above max.
		for (int v = 1; v < 4; v++) {
			if (vertexCoords[v * 2] < minX) {
				minX = vertexCoords[v * 2];
			} else if (vertexCoords[v * 2] > maxX) {
				maxX = vertexCoords[v * 2];
			}

			if (vertexCoords[v * 2 + 1] < minY) {
				minY = vertexCoords[v * 2 + 1];
			} else if (vertexCoords[v * 2 + 1] > maxY) {
				maxY = vertexCoords[v * 2 + 1];
			}
		}

		// Outside to left
		if (maxX < 0.0f) {
			// A quad is rejected only when its box lies wholly beyond one edge of 0..designWidth
			// by 0..designHeight; touching an edge counts as inside, so maxX exactly 0 is kept.
			return false;
		}

		// Outside to right
		if (minX > ScreenMetrics.designWidth) {
			return false;
		}

		// Outside to bottom
		if (maxY < 0.0f) {
			return false;
		}

		// Outside to top
		if (minY > ScreenMetrics.designHeight) {
			return false;
		}

		return true;
	}
}
