/*
 * Holds a camera pan, rotation and scale plus its own Body scene, and applies them to GL as a
 * pushed matrix that restore pops, so each apply must be paired with a restore. The translation is
 * computed only in the constructor, while pivot, rotation and scale are zero, zero and one.
 */
package app.view;

import android.util.FloatMath;

import app.screen.ScreenMetrics;
import app.ui.scene.Body;

import javax.microedition.khronos.opengles.GL10;

public class CameraView {
	
	private Body scene;
	private float pivotX;
	private float pivotY;
	private float scale;
	private float rotation;
	private float translateX;
	private float translateY;

	public CameraView() {
		this.pivotX = 0;
		this.pivotY = 0;
		this.scale = 1;
		this.rotation = 0;
		this.scene = new Body();
		
		computeTranslation();
	}
	
	// Offset that keeps rotation and scaling centred on the screen centre shifted by the pivot
	private void computeTranslation() {
		
		float px = ScreenMetrics.designWidth / 2.0F + pivotX;
		float py = ScreenMetrics.designHeight / 2.0F + pivotY;
		
		float r = (float) Math.hypot(px, py);
		float rotRad = (float)((float) Math.atan2(py, px) + rotation * Math.PI / 180);
		
		float xx = FloatMath.cos(rotRad)*r;
		float yy = FloatMath.sin(rotRad)*r;
		
		// At rotation 0 and scale 1 both terms vanish: with a 1000x500 design the centre (500,
		// 250) rotates onto itself, so the translation is 0, 0.
		translateX = xx - px + (scale*r - r)*FloatMath.cos(rotRad);
		translateY = yy - py + (scale*r - r)*FloatMath.sin(rotRad);
	}
	
	public float getRotation() {
		return rotation;
	}
	
	public float getScale() {
		return scale;
	}
	
	public float getPivotX() {
		return pivotX;
	}
	
	public float getPivotY() {
		return pivotY;
	}
	
	public Body getScene() {
		return scene;
	}
	
	public void updateScene() {
		scene.updateTree();
	}
	
	public void apply(GL10 gl) {
        gl.glPushMatrix();
        // GL post-multiplies these calls, so vertices are scaled first, then rotated about z, then
        // translated.
        gl.glTranslatef(-pivotX - translateX, -pivotY - translateY, 0);
        gl.glRotatef(rotation, 0, 0, 1);
        gl.glScalef(scale, scale, 1);
	}
	
	public void restore(GL10 gl) {
		gl.glPopMatrix();
	}
}
