/*
 * Holds a 3D camera as a position, a look direction and an up direction, and loads them into
 * OpenGL ES through gluLookAt when apply runs. Yaw and pitch, kept in radians, can rebuild both
 * directions from spherical angles, while turnRight and turnCamera rotate the stored vectors
 * directly. A followed node makes apply move the camera each frame to the node's translation plus
 * a stored offset, on every axis or on y alone. Setters only change fields; nothing reaches GL
 * until apply is called.
 */
package com.solbelor.glengine3d.engine.camera;

import android.opengl.GLU;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode3D;
import javax.vecmath.Point3f;
import com.solbelor.glengine3d.opengl.transform.TransformTool;

import javax.microedition.khronos.opengles.GL10;

public class Camera {
	/**
	 * Scratch output for TransformTool; each rotation call overwrites it, so its three values must
	 * be copied out before the next call.
	 */
	private float[] temp = new float[3];

	/**
	 * camera position
	 */
	private Point3f _position = new Point3f();

	/**
	 * look direction
	 */
	private Point3f _objDirection = new Point3f();

	/**
	 * the direction from head to sky
	 */
	private Point3f _upDirection = new Point3f();

	/**
	 * for auto follow
	 */
	private BaseNode3D _followNode;

	/**
	 * Camera position minus the followed node's translation, captured when following starts and
	 * kept in step by setPosition and move.
	 */
	private Point3f _followVector = new Point3f();

	/**
	 * Yaw in radians, measured from +y toward +x around the z axis.
	 */
	private float _rightAngle = 0;
	/**
	 * Pitch in radians above the x-y plane.
	 */
	private float _upAngle = 0;

	private boolean _followX = false;
	private boolean _followY = false;
	private boolean _followZ = false;

	/**
	 * Starts at the origin looking along +y with +z up, which matches both angles at zero; no node
	 * is followed yet, so no offset is computed.
	 */
	public Camera() {
		setPosition(0, 0, 0);
		setObjDirection(0, 1, 0); // look along y+
		setUpDirection(0, 0, 1);
	}

	public void reset() {

	}

	public void setPosition(float x, float y, float z) {
		_position.x = x;
		_position.y = y;
		_position.z = z;

		// While following, re-derive the offset so the next apply keeps this position instead of
		// snapping back to the old gap.
		if (_followNode != null) {
			_followVector.x = _position.x - _followNode.translateX();
			_followVector.y = _position.y - _followNode.translateY();
			_followVector.z = _position.z - _followNode.translateZ();
		}
	}

	public void setObjDirection(float x, float y, float z) {
		_objDirection.x = x;
		_objDirection.y = y;
		_objDirection.z = z;
	}

	public void setUpDirection(float x, float y, float z) {
		_upDirection.x = x;
		_upDirection.y = y;
		_upDirection.z = z;
	}

	/**
	 * Sets absolute pitch in degrees and rebuilds both unit vectors; up is the look vector pitched
	 * 90° further, so any roll from turnCamera is lost. With both angles 0 this gives look (0,1,0)
	 * and up (0,0,1).
	 */
	public void setUpAngle(float angle) {
		_upAngle = (float) (Math.PI * angle / 180.0);
		float x = (float) (Math.cos(_upAngle) * Math.sin(_rightAngle));
		float y = (float) (Math.cos(_upAngle) * Math.cos(_rightAngle));
		float z = (float) Math.sin(_upAngle);

		setObjDirection(x, y, z);

		float angle2 = _upAngle + (float) (Math.PI / 2);
		x = (float) (Math.cos(angle2) * Math.sin(_rightAngle));
		y = (float) (Math.cos(angle2) * Math.cos(_rightAngle));
		z = (float) Math.sin(angle2);

		setUpDirection(x, y, z);
	}

	/**
	 * Same rebuild as setUpAngle but for yaw; at 90° with zero pitch the look direction becomes
	 * about (1,0,0).
	 */
	public void setRightAngle(float angle) {
		_rightAngle = (float) (Math.PI * angle / 180.0);

		float x = (float) (Math.cos(_upAngle) * Math.sin(_rightAngle));
		float y = (float) (Math.cos(_upAngle) * Math.cos(_rightAngle));
		float z = (float) Math.sin(_upAngle);

		setObjDirection(x, y, z);

		float angle2 = _upAngle + (float) (Math.PI / 2);
		x = (float) (Math.cos(angle2) * Math.sin(_rightAngle));
		y = (float) (Math.cos(angle2) * Math.cos(_rightAngle));
		z = (float) Math.sin(angle2);

		setUpDirection(x, y, z);
	}

	/**
	 * 绕着自己的观察轴旋转
	 *
	 * @param angle
	 */
	public void turnCamera(float angle) {
		// Rotates the up vector about the look direction, giving roll; neither angle field records
		// it.
		TransformTool.applyRotate3D(temp, 0, angle, _objDirection.x,
				_objDirection.y, _objDirection.z, _upDirection.x,
				_upDirection.y, _upDirection.z);
		_upDirection.x = temp[0];
		_upDirection.y = temp[1];
		_upDirection.z = temp[2];
	}

	/**
	 * Converts the stored pitch back to degrees; roll from turnCamera is not included.
	 */
	public float getCurrentUpAngle() {
		return (float) (_upAngle * 180.0f / Math.PI);
	}

	/**
	 * Adds to pitch without clamping, so the view can turn over: at exactly 90° the look is
	 * (0,0,1) and up becomes (−sin yaw, −cos yaw, 0).
	 */
	public void turnUp(float angle) {
		_upAngle += (float) (Math.PI * angle / 180.0);

		float x = (float) (Math.cos(_upAngle) * Math.sin(_rightAngle));
		float y = (float) (Math.cos(_upAngle) * Math.cos(_rightAngle));
		float z = (float) Math.sin(_upAngle);

		setObjDirection(x, y, z);

		float angle2 = _upAngle + (float) (Math.PI / 2);
		x = (float) (Math.cos(angle2) * Math.sin(_rightAngle));
		y = (float) (Math.cos(angle2) * Math.cos(_rightAngle));
		z = (float) Math.sin(angle2);

		setUpDirection(x, y, z);
	}

	/**
	 * turn right and rotate the position around (xx, yy) in the x-y plane
	 *
	 * @param angle
	 * @param xx
	 * @param yy
	 */
	public void turnRightAround(float angle, float xx, float yy) {
		// turnRight updates yaw and both directions; the position is then rotated by the same
		// angle around (xx, yy), with z kept.
		turnRight(angle);

		float dobjx = _position.x - xx;
		float dobjy = _position.y - yy;

		TransformTool.applyRotate(temp, 0, angle, dobjx, dobjy);

		_position.x = temp[0] + xx;
		_position.y = temp[1] + yy;
		_position.z = _position.z;
	}

	/**
	 * Adds to yaw, then rotates the stored look and up vectors about +z rather than rebuilding
	 * them, so roll from turnCamera survives. TransformTool gets the raw angle argument while the
	 * field gets radians.
	 */
	public void turnRight(float angle) {
		_rightAngle += (float) (Math.PI * angle / 180.0);

		TransformTool.applyRotate3D(temp, 0, angle, 0, 0, 1, _objDirection.x,
				_objDirection.y, _objDirection.z);

		_objDirection.x = temp[0];
		_objDirection.y = temp[1];
		_objDirection.z = temp[2];

		TransformTool.applyRotate3D(temp, 0, angle, 0, 0, 1, _upDirection.x,
				_upDirection.y, _upDirection.z);
		_upDirection.x = temp[0];
		_upDirection.y = temp[1];
		_upDirection.z = temp[2];
	}

	/**
	 * 向直接方向走
	 *
	 * @param dx
	 * @param dy
	 * @param dz
	 */
	public void move(float dx, float dy, float dz) {
		// While following, the offset gets the same delta so the move persists through apply.
		_position.add(new Point3f(dx, dy, dz));
		if (_followNode != null) {
			_followVector.add(new Point3f(dx, dy, dz));
		}
	}

	/**
	 * follow a target in all direction
	 *
	 * @param node
	 */
	public void follow(BaseNode3D node) {
		// The node is dereferenced at once, so it must be non-null; the offset snapshots the
		// current gap to it.
		_followNode = node;

		_followVector.x = _position.x - node.translateX();
		_followVector.y = _position.y - node.translateY();
		_followVector.z = _position.z - node.translateZ();

		_followX = true;
		_followY = true;
		_followZ = true;
	}

	/**
	 * only follow in Y axis
	 *
	 * @param node
	 */
	public void followY(BaseNode3D node) {
		// Same snapshot as follow, but apply tracks only y; x and z stay where they are.
		_followNode = node;

		_followVector.x = _position.x - node.translateX();
		_followVector.y = _position.y - node.translateY();
		_followVector.z = _position.z - node.translateZ();

		_followX = false;
		_followY = true;
		_followZ = false;
	}

	public void quitFollow() {
		// Clears only the node; flags and offset are replaced by the next follow call, and
		// position keeps its last applied value.
		_followNode = null;
	}

	public boolean isOnFollow() {
		return _followNode != null;
	}

	/**
	 * Returns the field itself, so changing the returned point moves the camera without refreshing
	 * the follow offset.
	 */
	public Point3f getPosition() {
		return _position;
	}

	public Point3f getObjDirection() {
		return _objDirection;
	}

	public Point3f getUpDirection() {
		return _upDirection;
	}

	public void apply(GL10 gl) {
		// Follow is applied before the eye is read, so the view uses the node's position for this
		// frame.
		if (_followNode != null) {
			if (_followX) {
				_position.x = _followNode.translateX() + _followVector.x;
			}

			if (_followY) {
				_position.y = _followNode.translateY() + _followVector.y;
			}

			if (_followZ) {
				_position.z = _followNode.translateZ() + _followVector.z;
			}
		}

		float eyeX = _position.x;
		float eyeY = _position.y;
		float eyeZ = _position.z;
		// The center lies one look vector ahead of the eye; gluLookAt uses only its direction, so
		// the look vector's length does not matter.
		float centerX = eyeX + _objDirection.x;
		float centerY = eyeY + _objDirection.y;
		float centerZ = eyeZ + _objDirection.z;
		float upX = _upDirection.x;
		float upY = _upDirection.y;
		float upZ = _upDirection.z;

		// gluLookAt multiplies into the current matrix, so the model-view stack is selected first.
		gl.glMatrixMode(GL10.GL_MODELVIEW);

		GLU.gluLookAt(gl, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX,
				upY, upZ);
	}
}
