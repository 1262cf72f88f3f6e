/*
 * Holds a lazily created singleton camera built from one of four preset viewports. applyViewport
 * derives a basis from targetPos and eyePos, then composes projection from a camera-space
 * rotation, a translation by the eye, a perspective step, a focal-length scale and a horizontal
 * shift of 427. perspectiveDivide uses projection to map points to screen. screenToWorld and
 * hitTest work the other way, and computeDistance scales a radius by depth. A viewport must be
 * applied first, since the matrices start as zero and invFocalLength at 0.
 */
package com.solbelor.gunzombie.enemy;

import javax.vecmath.Tuple4f;
import javax.vecmath.Vector3f;
import javax.vecmath.Matrix4f;
import javax.vecmath.Point3f;
import javax.vecmath.Tuple3f;
import javax.vecmath.Point4f;

/**
 * Camera matrices used to project world positions onto the screen.
 */
public class RenderMatrices {

	public static RenderMatrices instance;

	/**
	 * synchronized keeps concurrent first calls from creating separate instances.
	 */
	public synchronized static RenderMatrices getInstance() {
		if (instance == null) {
			instance = new RenderMatrices();
		}
		return instance;

	}

	public Matrix4f projection;

	public Matrix4f viewMatrix;

	public Matrix4f modelMatrix;

	public Matrix4f viewProjMatrix;

	public Matrix4f tempMatrix;

	public float focalLength;
	/**
	 * Reciprocal of the focal length.
	 */
	public float invFocalLength;

	public float viewDistance = 0;

	public Point3f eyePos;

	public Point3f targetPos;

	public Vector3f up;

	public Vector3f right;

	public Vector3f forward;

	public Matrix4f eyeMatrix;

	public Vector3f offset;

	public Vector3f normal;

	public Viewport viewport0;
	public Viewport viewport1;
	public Viewport viewport2;
	public Viewport viewport3;

	static class Viewport {
		Point3f position;
		Point3f rotation;
		float distance = 800.0f;

		public Viewport() {
			position = new Point3f();
			rotation = new Point3f();
		}
	}

	private RenderMatrices() {

		// The four presets differ only in rotation.y: 0.51, 0.51, 0.55 and 0.52.
		viewport0 = new Viewport();
		viewport0.rotation.set(0.0f, 0.51f, 0.5f);
		viewport0.position.set(0.0f, 0.9f, 3.0f);
		viewport0.distance = 800.0f;

		viewport1 = new Viewport();
		viewport1.rotation.set(0.0f, 0.51f, 0.5f);
		viewport1.position.set(0.0f, 0.9f, 3.0f);
		viewport1.distance = 800.0f;

		viewport2 = new Viewport();
		viewport2.rotation.set(0.0f, 0.55f, 0.5f);
		viewport2.position.set(0.0f, 0.9f, 3.0f);
		viewport2.distance = 800.0f;

		viewport3 = new Viewport();
		viewport3.rotation.set(0.0f, 0.52f, 0.5f);
		viewport3.position.set(0.0f, 0.9f, 3.0f);
		viewport3.distance = 800.0f;

		projection = new Matrix4f();
		new Matrix4f();
		viewMatrix = new Matrix4f();
		modelMatrix = new Matrix4f();
		viewProjMatrix = new Matrix4f();
		tempMatrix = new Matrix4f();

		eyePos = new Point3f();
		targetPos = new Point3f();

		projection = new Matrix4f();
		new Matrix4f();
		new Point4f();
		new Point4f();
		up = new Vector3f();
		right = new Vector3f();
		forward = new Vector3f();
		eyeMatrix = new Matrix4f();

		up.set(0.0f, 1.0f, 0.0f);

		offset = new Vector3f();
		normal = new Vector3f();
		new Vector3f();

	}

	/**
	 * Example: a point at camera-space depth 0 has w = 1, so its screen x is 800 * camera x + 427
	 * with the preset distance; a w of 0 gives infinite or NaN coordinates.
	 */
	public void perspectiveDivide(Tuple4f p, Tuple4f result) {
		projection.transform(p, result);
		result.x /= result.w;
		result.y /= result.w;
		result.z /= result.w;
		result.w = 1.0f;
	}

	/**
	 * 屏幕坐标转换成世界坐标
	 */
	public void screenToWorld(float x, float y, Tuple3f v) {

		x -= 427;//向左偏移427像素
		// x is re-centered by 427 but y is not; dividing by focalLength inverts projection's x
		// mapping at w = 1.
		x *= invFocalLength;
		y *= invFocalLength;

		// The result is relative to targetPos: eyePos + x * right + y * up - targetPos.
		v.x = x * right.x + y * up.x + eyePos.x - targetPos.x;
		v.y = x * right.y + y * up.y + eyePos.y - targetPos.y;
		v.z = x * right.z + y * up.z + eyePos.z - targetPos.z;

	}

	public boolean hitTest(com.solbelor.gunzombie.layout.PathTrack pc, float screenX, float screenY) {

		// offset is a shared scratch vector that computeDistance also overwrites, so it holds this
		// result only until the next such call.
		screenToWorld(screenX, screenY, offset);

		if (pc.pathCurve.intersects(targetPos, offset)) {

			return true;
		}

		return false;
	}

	public void selectViewport(int vp) {
		Viewport selected = null;

		switch (vp) {
			case 0:
				selected = viewport0;
				break;
			case 1:
				selected = viewport1;
				break;
			case 2:
				selected = viewport2;
				break;
			case 3:
				selected = viewport3;
				break;
		}
		// Any vp outside 0 to 3 leaves selected null, and applyViewport then throws a
		// NullPointerException.
		applyViewport(selected);
	}

	public void applyViewport(Viewport viewport) {
		targetPos.set(viewport.position);
		eyePos.set(viewport.rotation);
		focalLength = viewport.distance;
		invFocalLength = 1.0f / focalLength;

		// forward points from eyePos to targetPos; for viewport0 that is (0, 0.39, 2.5), giving a
		// viewDistance of about 2.53.
		forward.sub(targetPos, eyePos);
		viewDistance = forward.length();
		forward.normalize();
		right.cross(up, forward);
		right.normalize();
		// up is recomputed in place, so the next call builds its basis from the previous up rather
		// than (0, 1, 0).
		up.cross(forward, right);
		up.normalize();

		modelMatrix.setIdentity();
		modelMatrix.setRow(0, right.x, right.y, right.z, 0.0f);
		modelMatrix.setRow(1, up.x, up.y, up.z, 0.0f);
		modelMatrix.setRow(2, forward.x, forward.y, forward.z, 0.0f);

		eyeMatrix.setIdentity();
		eyeMatrix.setColumn(3, -eyePos.x, -eyePos.y, -eyePos.z, 1.0f);

		viewMatrix.setIdentity();
		viewMatrix.setRow(2, 0.0f, 0.0f, 0.0f, 0.0f);
		// Drops camera z and sets w = 1 - z / viewDistance, the term perspectiveDivide later
		// divides by.
		viewMatrix.setRow(3, 0.0f, 0.0f, -1.0f / viewDistance, 1.0f);
		/*
		 * tempMatrix = viewMatrix * (modelMatrix * eyeMatrix);
		 */
		viewProjMatrix.mul(modelMatrix, eyeMatrix);
		tempMatrix.mul(viewMatrix, viewProjMatrix);
		viewProjMatrix.setIdentity();
		viewProjMatrix.mul(focalLength);
		viewProjMatrix.setRow(3, 0.0f, 0.0f, 0.0f, 1.0f);

		/*
		 * Translate so we're centered on the screen.
		 */
		projection.mul(viewProjMatrix, tempMatrix);
		viewProjMatrix.setIdentity();
		// Adds 427 * w to x, which becomes +427 after the perspective divide.
		viewProjMatrix.setRow(0, 1.0f, 0.0f, 0.0f, 427.0f);
		tempMatrix.mul(viewProjMatrix, projection);
		projection.set(tempMatrix);

	}

	public float computeDistance(Tuple4f p0, float radius) {
		offset.set(p0.x - eyePos.x, p0.y - eyePos.y, p0.z - eyePos.z);
		normal.set(forward.x, forward.y, forward.z);
		float d = normal.dot(offset);

		// d is depth along forward. Example: d of 0 gives radius * 800, and d equal to
		// viewDistance halves it to radius * 400.
		return radius * viewDistance / (Math.abs(d) + viewDistance) * this.focalLength;
	}

}
