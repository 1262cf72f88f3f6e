/*
 * Runs a 3D scene from a perspective Camera and a GameNode3D tree. Each draw sets or clears fog
 * and applies the camera. The tree then draws through a Render3D that collects transparent
 * sprites, and those are drawn last. setPerspective only stores the projection settings, which
 * reach GL when initGL runs. Touches and sensor events go straight to the root.
 */
package com.solbelor.glengine3d.engine.scene;

import android.hardware.SensorEvent;
import android.opengl.GLU;
import android.view.MotionEvent;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.camera.Camera;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.touch.SingleTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode3D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode3D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite3D;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class Scene3D extends BaseScene
{
    private Camera                _camera;
    private Render3D                   _render;
    private GameNode3D                 _root;
    private AbsTouchEvent              _event;

    public Scene3D()
    {
        _camera = new Camera();
        _camera.setPosition(0, 0, 100);
        _camera.turnUp(-45);

        _event = new SingleTouchEvent();
        _root = new GameNode3D();
        _render = new Render3D(_camera);

        // all porp should have the default

        setPerspective(45f, 10, 1000f);
        
        disableFog();
    }
    

    /**
     * Per-frame helper handed to the tree while drawing. obtain must run before the tree draws,
     * because it stores the GL handle and empties the lists; otherwise sprites queued in earlier
     * frames would be drawn again.
     */
    public  static class Render3D
    {
        private Camera _camera3d;

        public GL10 gl;

        private ArrayList<Sprite3D> _alphaList = new ArrayList<Sprite3D>();

        private HashMap<Sprite3D, Float> _disMap = new HashMap<Sprite3D, Float>();
        
        public Render3D(Camera camera)
        {
            _camera3d = camera;
        }

        public void obtain(GL10 g)
        {
            gl = g;
            _alphaList.clear();
            _disMap.clear();
        }
        
        public void cache(Sprite3D sprite)
        {
            _alphaList.add(sprite);
        }

        /**
         * Draws the queued sprites after the opaque tree with depth writes off, so they are still
         * depth-tested against opaque geometry but never hide each other. GL_ONE as source factor
         * expects colors already multiplied by alpha. Afterwards blending and depth writes return
         * to the init3dConfig state.
         */
        public void drawAlphaList()
        {
            gl.glEnable(GL10.GL_BLEND);
            gl.glDepthMask(false);
            gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            for (int i = 0; i < _alphaList.size(); i++)
            {
                _alphaList.get(i).drawALpha(gl);
            }
            gl.glDisable(GL10.GL_BLEND);
            gl.glDepthMask(true);
        }
    }

    private float _fovy      ;

    private float _zNear     ;

    private float _zFar      ;

    /**
     * Only stores the values; they take effect in init3dView, so a change made after initGL needs
     * GL to be initialized again, as SceneManager does after reset or when the scene kind changes.
     */
    public void setPerspective(float fovy, float zNear, float zFar)
    {
        _fovy = fovy;
        _zNear = zNear;
        _zFar = zFar;
    }

    private void init3dView(GL10 gl)
    {
        float w = Device.screenWidth;
        float h = Device.screenHeight;
        // A zero height would make the aspect ratio divide by zero, so it is treated as 1; a 1920
        // by 1080 screen gives an aspect of about 1.78.
        if (h == 0)
        {
            h = 1;
        }

        gl.glViewport(0, 0, (int) w, (int) h);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, _fovy, w / h, _zNear, _zFar);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    private void init3dConfig(GL10 gl)
    {
        gl.glClearDepthf(1.0f);
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_LIGHT0);
        gl.glDisable(GL10.GL_DITHER);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glClearDepthf(1.0f);
        // Depth testing uses LEQUAL, so equal depths pass; face culling stays off, so the
        // front-face and cull-face settings have no effect until it is enabled.
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glDisable(GL10.GL_NORMALIZE);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glFrontFace(GL10.GL_CCW);
        gl.glCullFace(GL10.GL_BACK);
    }

    /**
     * Fog is set or cleared on every draw because the GL context is shared with other scenes drawn
     * in the same frame.
     */
    @Override
    public void onDraw(GL10 gl)
    {
        // glenable glDisable here for fog
        
		if (_isFogAble) {
			gl.glEnable(GL10.GL_FOG);
			gl.glFogx(GL10.GL_FOG_MODE, _fogMode);
			gl.glFogfv(GL10.GL_FOG_COLOR, _fogColor, 0);
			gl.glFogf(GL10.GL_FOG_DENSITY, _fogDensity);
			gl.glHint(GL10.GL_FOG_HINT, _fogHint);
			gl.glFogf(GL10.GL_FOG_START, _fogNear);
			gl.glFogf(GL10.GL_FOG_END, _fogFar);
	        }else{
	        	gl.glDisable(GL10.GL_FOG);
	        }
		
        
        // The matrix push and pop keep the camera transform from leaking into whatever is drawn
        // next; transparent sprites are drawn inside it, after the whole tree.
        gl.glPushMatrix();
        _camera.apply(gl);
        _render.obtain(gl);
        _root.onDraw(_render);
        _render.drawAlphaList();
        gl.glPopMatrix();

        // debug code
        Sprite3D.drawCount = 0;
    }
    
    
    private float   _fogDensity ;
    private float   _fogNear    ;
    private float   _fogFar     ;
    private float[] _fogColor   = new float[4];
    private int     _fogMode    ;
    private int     _fogHint    ;
    private boolean _isFogAble  ;

    
    /**
     * Copies the first four fogColor entries as RGBA, so the array needs at least four elements,
     * and later edits to it do not affect the scene.
     */
    public void enableFog(int fogMode,float fogDensity,int fogHint, float fogNear, float fogFar,float[] fogColor)
    {
        _isFogAble  = true ;
        
        this._fogMode    = fogMode ;
        this._fogDensity = fogDensity ;
        this._fogHint    = fogHint;
        this._fogNear    = fogNear ;
        this._fogFar     = fogFar   ;
        
        for (int i = 0; i < 4; i++) {
            this._fogColor[i] = fogColor [i];
        }
        
    }
    
    public void disableFog(){
        _isFogAble = false;
    }
    
    @Override
    public void onUpdate()
    {
        _root.onUpdate();
    }
    
    public Camera getCamera(){
    	return _camera;
    }
    
    public GameNode3D createNode() {
		return _root.createNode();
	}

	public GameNode3D getRoot() {
		return _root;
	}

	public void registeUpdate(IUpdateHandler handler) {
		_root.registeUpdate(handler);
	}

	public void addChild(BaseNode3D node)
    {
        _root.addChild(node);
    }
	
    private void onScreenTouch(MotionEvent event)
    {
        this._event.obtain(event);
        _root.onScreenTouch(this._event);
    }

    @Override
    public void onTouch(MotionEvent event)
    {
        // Every touch goes to the root as a single-touch event; unlike Scene2D there is no HUD and
        // no onDown, onUp or onMove dispatch.
        onScreenTouch(event);
    }
    
	@Override
    public void onSensor(SensorEvent event)
    {
        _root.onSensor(event);
    }


    @Override
    public void initGL(GL10 gl)
    {
        init3dConfig(gl);
        init3dView(gl);
    }

    
}
