/*
 * Singleton perspective camera that maps world points to screen coordinates and clicks back to
 * rays. setBg picks one of four presets, and calculateTranslateMatrix rebuilds the orthonormal
 * basis and the combined matrix. The projection, click-mapping and size methods all read that
 * state, so setBg must run first, and the temporary vectors are shared between calls.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.enemy.border.HitArea;

import javax.vecmath.Matrix4f;
import javax.vecmath.Point3f;
import javax.vecmath.Point4f;
import javax.vecmath.Tuple3f;
import javax.vecmath.Tuple4f;
import javax.vecmath.Vector3f;

public class ViewCamara {
	public static ViewCamara INSTANCE;
	public float scale;
	public float subScale;
	public float distance = 0;

	public float E = .001f;

	public MapCameraData inFactoryData = new MapCameraData();
	public MapCameraData outFactoryData;
	public MapCameraData outMineData;

	public MapCameraData roadData;

	static class MapCameraData {
		float scale = 800;
		Point3f eyePoint = new Point3f();
		Point3f camaraPoint = new Point3f();

		public MapCameraData() {
		}
	}

	public Matrix4f translationMatrix;
	public Matrix4f revertTranslatoinMatrix;
	public Matrix4f projectiveMatrix;
	public Matrix4f rotateMatrix;
	public Matrix4f tmpMatrix;
	public Matrix4f tmpMatrix1;

	public Point3f camaraPosition;
	public Point3f eyePosition;

	public Point4f clickPoint;
	public Point4f realPoint;
	public Vector3f vDirection;
	public Vector3f uDirection;
	public Vector3f nDirection;

	public Matrix4f transposeMatrix;

	public Vector3f tmpVector0;
	public Vector3f tmpVector1;
	public Vector3f tmpVector2;

	private ViewCamara() {
		// The four presets differ only in the camera point's y (0.51, 0.51, 0.55, 0.52); all share
		// the eye (0, 0.9, 3) and scale 800.
		inFactoryData.camaraPoint.set(0, 0.51F, 0.5F);
		inFactoryData.eyePoint.set(0, 0.9F, 3);
		inFactoryData.scale = 800;

		outFactoryData = new MapCameraData();
		outFactoryData.camaraPoint.set(0, 0.51F, 0.5F);
		outFactoryData.eyePoint.set(0, 0.9F, 3);
		outFactoryData.scale = 800;

		outMineData = new MapCameraData();
		outMineData.camaraPoint.set(0, 0.55F, 0.5F);
		outMineData.eyePoint.set(0, 0.9F, 3);
		outMineData.scale = 800;

		roadData = new MapCameraData();
		roadData.camaraPoint.set(0, 0.52F, 0.5F);
		roadData.eyePoint.set(0, 0.9F, 3);
		roadData.scale = 800;

		translationMatrix = new Matrix4f();
		revertTranslatoinMatrix = new Matrix4f();
		projectiveMatrix = new Matrix4f();
		rotateMatrix = new Matrix4f();

		tmpMatrix = new Matrix4f();
		tmpMatrix1 = new Matrix4f();
		camaraPosition = new Point3f();
		eyePosition = new Point3f();

		translationMatrix = new Matrix4f();
		revertTranslatoinMatrix = new Matrix4f();
		clickPoint = new Point4f();
		realPoint = new Point4f();
		vDirection = new Vector3f();
		uDirection = new Vector3f();
		nDirection = new Vector3f();
		transposeMatrix = new Matrix4f();
		// Seeds the up vector; each calculateTranslateMatrix call replaces it with the
		// orthogonalized up, which the next call reuses as its seed.
		vDirection.set(0, 1, 0);

		tmpVector0 = new Vector3f();
		tmpVector1 = new Vector3f();
		tmpVector2 = new Vector3f();
	}

	public static ViewCamara getInstance() {
		synchronized (ViewCamara.class) {
			if (INSTANCE == null)
				INSTANCE = new ViewCamara();
			return INSTANCE;
		}

	}

	/**
	 * Homogeneous divide with w = 1 - zc/distance for camera-frame depth zc, giving x = 427 +
	 * scale·xc/w and y = scale·yc/w; a point at zc = 0 keeps full scale, and one at zc = -distance
	 * appears half size.
	 */
	public void applyDisplayTransform(Tuple4f source, Tuple4f dest) {
		translationMatrix.transform(source, dest);
		dest.x /= dest.w;
		dest.y /= dest.w;
		dest.z /= dest.w;
		dest.w = 1f;
	}

	public void applyRevertTransForm(float clickPointX, float clickPointY,
			Tuple3f dest) {
		// Undoes the display mapping on the plane zc = 0 through the camera point and returns the
		// vector from the eye to that point, so a click at (427, 0) yields camaraPosition -
		// eyePosition.
		float revertX = (clickPointX - 427) * subScale;
		float revertY = clickPointY * subScale;

		dest.x = uDirection.x * revertX + vDirection.x * revertY
				+ camaraPosition.x - eyePosition.x;

		dest.y = uDirection.y * revertX + vDirection.y * revertY
				+ camaraPosition.y - eyePosition.y;

		dest.z = uDirection.z * revertX + vDirection.z * revertY
				+ camaraPosition.z - eyePosition.z;
	}

	public boolean getHitPosition(HitArea area, float clickPointX,
			float clickPointY) {
		// Writes into tmpVector0, which getLength also overwrites.
		applyRevertTransForm(clickPointX, clickPointY, tmpVector0);
		return area.trianglePlane.checkCross(eyePosition, tmpVector0);
	}

	/**
	 * Only 0 to 3 are valid; any other value passes null on, and calculateTranslateMatrix throws
	 * NullPointerException at data.eyePoint.
	 */
	public void setBg(int factoryType) {
		MapCameraData data = null;
		switch (factoryType) {
		case 0:
			data = inFactoryData;
			break;
		case 1:
			data = outFactoryData;
			break;
		case 2:
			data = outMineData;
			break;
		case 3:
			data = roadData;
			break;
		default:
			break;
		}
		calculateTranslateMatrix(data);
	}

	public void calculateTranslateMatrix(MapCameraData data) {
		eyePosition.set(data.eyePoint);
		camaraPosition.set(data.camaraPoint);

		scale = data.scale;
		subScale = 1 / scale;

		// n points from the camera point to the eye; for the in-factory preset that is (0, 0.39,
		// 2.5), so distance is about 2.53.
		nDirection.sub(eyePosition, camaraPosition);
		distance = nDirection.length();
		nDirection.normalize();

		// u = v × n and then v = n × u give an orthonormal basis, as long as n isn't parallel to
		// the previous up vector.
		uDirection.cross(vDirection, nDirection);
		uDirection.normalize();

		vDirection.cross(nDirection, uDirection);
		vDirection.normalize();

		rotateMatrix.setIdentity();
		rotateMatrix
				.setRow(0, uDirection.x, uDirection.y, uDirection.z, 0.0F);
		rotateMatrix
				.setRow(1, vDirection.x, vDirection.y, vDirection.z, 0.0F);
		rotateMatrix
				.setRow(2, nDirection.x, nDirection.y, nDirection.z, 0.0F);

		transposeMatrix.setIdentity();
		transposeMatrix.setColumn(3, -camaraPosition.x, -camaraPosition.y,
				-camaraPosition.z, 1.0F);

		projectiveMatrix.setIdentity();
		// Row 2 drops depth and row 3 sets w = 1 - zc/distance.
		projectiveMatrix.setRow(2, 0.0F, 0.0F, 0.0F, 0.0F);
		projectiveMatrix.setRow(3, 0.0F, 0.0F, -1 / distance, 1F);

		this.tmpMatrix.mul(this.rotateMatrix, this.transposeMatrix);// rotateMatrix
																	// *
																	// transposeMatrix

		tmpMatrix1.mul(projectiveMatrix, this.tmpMatrix); // projectiveMatrix
															// * 上一步结果

		this.tmpMatrix.setIdentity();
		this.tmpMatrix.mul(scale);
		// Row 3 is restored so the scale multiplies x and y but leaves w unchanged.
		this.tmpMatrix.setRow(3, 0.0F, 0.0F, 0.0F, 1F);

		translationMatrix.mul(this.tmpMatrix, this.tmpMatrix1);// scale * projection

		this.tmpMatrix.setIdentity();
		// Adds 427·w to x, which becomes a flat 427-unit shift after the divide.
		this.tmpMatrix.setRow(0, 1, 0, 0, 427);
		this.tmpMatrix1.mul(this.tmpMatrix, translationMatrix);// screen offset * translation

		translationMatrix.set(tmpMatrix1);
	}

	public float getLength(Tuple4f position, float height) {
		float x, y, z;
		x = position.x - camaraPosition.x;
		y = position.y - camaraPosition.y;
		z = position.z - camaraPosition.z;

		tmpVector0.set(x, y, z);
		tmpVector1.set(nDirection.x, nDirection.y, nDirection.z);

		float depth = tmpVector1.dot(tmpVector0);

		// Uses the absolute depth, so depth 0 gives height·scale and a depth of ±distance halves
		// it; for example, height 0.1 at depth 0 gives 80.
		return distance * height
				/ (Math.abs(depth) + distance) * scale;
	}

}
