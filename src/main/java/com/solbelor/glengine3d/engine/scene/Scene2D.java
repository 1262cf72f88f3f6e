/*
 * Runs a 2D scene made of a root node tree, a Camera2D with its HUD, and one touch event object
 * that is reused for every MotionEvent. onUpdate updates the nodes, then the camera, then the
 * static physics world. onDraw draws the world through the camera transform and then draws the HUD
 * without it. Touches go to the HUD first and reach the node tree only when the HUD did not claim
 * the last down event.
 */
package com.solbelor.glengine3d.engine.scene;

import android.hardware.SensorEvent;
import android.opengl.GLU;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.camera.Camera2D;
import com.solbelor.glengine3d.engine.physics.PhysicsWorld;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.touch.MultiTouchEvent;
import com.solbelor.glengine3d.engine.touch.SingleTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;
import com.solbelor.glengine3d.opengl.texture.Texture;

import javax.microedition.khronos.opengles.GL10;

public class Scene2D extends BaseScene
{

    /**
     * Static, so it applies to every Scene2D at once; when false, screen touches fire even after a
     * node took the down event.
     */
    public static boolean interceptTouch =true;

    public final GameNode2D root;

    /**
     * Whether the HUD claimed the most recent down; up and move events reuse this value.
     */
    private boolean _hubTouch;

    private AbsTouchEvent _event;

    /**
     * Whether a node in the tree claimed the most recent down. It only changes on down events, so
     * a drag that started on a node keeps suppressing screen touches until the next down.
     */
    private boolean _pressed = false;

    private Camera2D     _camera;

    public Scene2D()
    {
        root = new GameNode2D();

        // Chosen once at construction; the same instance is refilled for every event, so its
        // contents are only valid during one onTouch call.
        if (Device.SUPPORT_MULTI_TOUCH)
        {
            _event = new MultiTouchEvent();
        }
        else
        {
            _event = new SingleTouchEvent();
        }

        _camera = new Camera2D();
    }

    public Sprite2D createSprite(Texture tex, float x, float y, float w, float h)
    {
        return root.createSprite(tex, x, y, w, h);
    }

    public GameNode2D createNode()
    {
        return root.createNode();
    }

    public GameNode2D createNodeByTag(int tag)
    {
        return root.createNodeByTag(tag);
    }

    public AnimitedSprite2D createAnimitedSprite(FrameSequence2D[] seqs)
    {
        return root.createAnimitedSprite(seqs);
    }

    public GameNode2D childByTag(int tag)
    {
        return (GameNode2D) root.childByTag(tag);
    }

    public void addChild(BaseNode2D node)
    {
        root.addChild(node);
    }
    
    
    public Camera2D getCamera(){
    	return _camera;
    }

    @Override
    public void onUpdate()
    {
        root.onUpdate();
        
        // here the order sensitive
        DrawManager.getInstance().switchOpition(); 
        _camera.onUpdate();
        DrawManager.getInstance().switchOpition();
        
        // Physics steps last, after nodes and camera have run for this frame.
        PhysicsWorld.update();
    }

    @Override
    public void onDraw(GL10 gl)
    {
        // The world is drawn inside the camera transform, which is restored before the HUD pass;
        // free runs only after both passes.
        _camera.apply(gl);
        DrawManager.getInstance().onDraw(gl); 
        _camera.restore(gl);
        DrawManager.getInstance().onDrawHud(gl);
        DrawManager.getInstance().free();
    }

    @Override
    public void onSensor(SensorEvent event)
    {

    }

    @Override
    public void onTouch(MotionEvent event)
    {

        AbsTouchEvent mEvent = _event;
        mEvent.obtain(event);
        if (!onHudTouch(mEvent))
        {
            // Only reached when the HUD did not claim the event; the camera transform is applied
            // before the node tree sees the coordinates.
            mEvent.applyTransform(_camera);
            // each group have his group listener

            // each group have his child group

            // maybe many children are touched
            switch (mEvent.getAction())
            {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (root.onDown(mEvent))
                {
                    _pressed  =true;
                } else
                
                {
                	_pressed = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                root.onUp(mEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                root.onMove(mEvent);
                break;
            }

            // Screen touches still fire when no node claimed the last down, and always fire when
            // interceptTouch is off.
            if (!_pressed || !interceptTouch )
            {
                onScreenTouch(mEvent);
            }
         
        }

    }
    
    public boolean onHudTouch(AbsTouchEvent event){
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
            _hubTouch   = _camera.hud().onDown(event);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
            _camera.hud().onUp(event);
            break;
        case MotionEvent.ACTION_MOVE:
            _camera.hud().onMove(event);
            break;
        }

        // When the HUD missed the last down, it also receives the event as a plain screen touch.
        if(!_hubTouch)
        _camera.hud().onScreenTouch(event);
        
        return _hubTouch;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event)
    {
        // Only the back key is passed to the root; every other key is reported unhandled.
        return event.getKeyCode()==KeyEvent.KEYCODE_BACK ? root.onKeyBack():false;
    }

    private void onScreenTouch(AbsTouchEvent event)
    {
        root.onScreenTouch(event);
    }

    @Override
    public void initGL(GL10 gl)
    {
        init2dView(gl);
        init2dConfig(gl);
    }

    private void init2dView(GL10 gl)
    {
        float w = Device.screenWidth;
        float h = Device.screenHeight;
        if (h == 0)
        {
            h = 1;
        }

        gl.glViewport(0, 0, (int) w, (int) h);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // The projection spans the standard screen size while the viewport uses real pixels, so
        // content is scaled: with a standard width of 800 and a 1600 pixel screen, one unit covers
        // two pixels.
        GLU.gluOrtho2D(gl, 0, Device.STANDARD_SCREEN_WIDTH,
                0, Device.STANDARD_SCREEN_HEIGHT);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    private void init2dConfig(GL10 gl)
    {
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        gl.glShadeModel(GL10.GL_FLAT);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DITHER);
        // Depth testing is off, so draw order alone decides which sprite covers another; blending
        // uses source alpha for ordinary transparency.
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDisable(GL10.GL_MULTISAMPLE);

         gl.glEnable(GL10.GL_BLEND);
         gl.glDisable(GL10.GL_FOG);
         gl.glDisable(GL10.GL_CULL_FACE);

        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

}
