/*
 * Keeps one lazily created manager whose scene list order is the draw order: the last scene is
 * drawn last and gets touch and key input first. onRunFrame clears the screen, then handles each
 * visible scene in turn. It feeds that scene the latest sensor event, updates it, reinitializes GL
 * when the scene kind changes, runs queued Runnables and draws it.
 */
package com.solbelor.glengine3d.engine.scene;

import android.hardware.SensorEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneManager
{
    private static SceneManager _manager;

    public static SceneManager getInstance()
    {
        if (_manager == null)
        {
            init();
        }
        return _manager;
    }

    private SceneManager()
    {
    	setBackgroundColor(1,1,1,1);
        _runnables = new ArrayList<Runnable>();
    }

    public void reset(){
        _isInitGL3D = false;
        _isInitGL2D = false;
        // Forces the next onRunFrame to reapply the clear color and to rerun initGL for the next
        // scene of each kind.
        _needRefreshBgColor = true;
    }
    
    public Scene2D createScene2D(String tag)
    {
        Scene2D s = new Scene2D();
        addScene(s, tag);

        return s;
    }

    public Scene3D createScene3D(String tag)
    {
        Scene3D s = new Scene3D();
        addScene(s, tag);
        return s;
    }

    public boolean remove(BaseScene scene){
    	return _sceneList.remove(scene);
    }
    
    private void addScene(BaseScene scene, String tag) {
    	scene.setTag(tag);
		_sceneList.add(scene);
	}
    
    private ArrayList<Runnable> _runnables;
    
    /**
     * Queues work from any thread; it runs on the thread that calls onRunFrame, before the next
     * visible scene draws, and the queue is then emptied.
     */
    public void run(Runnable run){
    	synchronized (_runnables) {
    		_runnables.add(run);	
		}
    }
    
    public BaseScene getScene(String tag){
    	ArrayList<BaseScene> list = _sceneList;
    	int count = list.size();
    	BaseScene s;
    	for(int i = 0;i < count;i++){
    		s = list.get(i);
    		// Matching ignores case and the first match in list order wins; null means no scene
    		// has that tag.
    		if(s.tag().equalsIgnoreCase(tag)){
    			return s;
    		}
    	}
    	
    	return null;
    }
    
    public void moveTop(String tag){
    	BaseScene s = getScene(tag);
    	if(s == null){
    		return;
    	}
    	remove(s);
    	// Appending moves the scene to the end, so it draws over the others and gets input first.
    	_sceneList.add(s);
    }
    
    private ArrayList<BaseScene> _sceneList = new ArrayList<BaseScene>();

    private SensorEvent             _sensorEvent = null;
    
    private boolean                 _sensorLock = false;
    
    public void obtainSensorEvent(SensorEvent event){
    	  // While a frame runs the event is ignored; the stored event is never cleared, so it is
    	  // delivered again every frame until a new one arrives.
    	  if(!_sensorLock){
    		  _sensorEvent = event;
    	  }
    }
    
    /**
     * Records which scene kind last ran initGL, and setting one flag clears the other. A list such
     * as [3D, 2D] therefore reruns initGL for both scenes on every frame.
     */
    private boolean _isInitGL3D  = false;
    						  
    private boolean _isInitGL2D  = false;

	private boolean _needRefreshBgColor ;
    
    public void onRunFrame(GL10 gl)
    {
    	if(_needRefreshBgColor){
	        gl.glClearColor(_bgR, _bgG, _bgB, _bgAlpha); 
	        _needRefreshBgColor = false;
        }
        
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        // Locks out obtainSensorEvent so every scene in this frame sees the same event.
        _sensorLock = true;
        
        for (int i = 0; i < _sceneList.size(); i++)
        {
            BaseScene s = _sceneList.get(i);
            
            if(s.isVisiable()){
	            if (s instanceof Scene3D)
	            {
	                if (_sensorEvent != null)
	                    s.onSensor(_sensorEvent);
	                
	                s.onUpdate();
	                
	               
	                if(!_isInitGL3D){
	                	s.initGL(gl);
	                	_isInitGL3D= true;
	                	_isInitGL2D= false;
	                }
	            }
	            
	            if (s instanceof Scene2D)
	            {
	                if (_sensorEvent != null)
	                    s.onSensor(_sensorEvent);
	                
	                s.onUpdate();
	                
	                if(!_isInitGL2D){
	                	s.initGL(gl);
	                	_isInitGL2D = true;
	                	_isInitGL3D = false;
	                }
	            }
	            
	            // Runnables run inside the scene loop, so the first visible scene drains the
	            // queue; with no visible scene they wait for a later frame.
	            synchronized (_runnables) {
	            	for(int ii=0;ii<_runnables.size();ii++){
		            	_runnables.get(ii).run();
		            }
	            	_runnables.clear();
				}
	            
	            s.onDraw(gl);
	            //dont unify
	            DrawManager.getInstance().interuptBatch();
            }
        }
        
        _sensorLock = false;
    }
    
    private float _bgR;
    private float _bgG;
    private float _bgB;
    
    private float _bgAlpha;

    public void setBackgroundColor(float r, float g, float b,float alpha)
    {
        Debug.print("set background" + r + ":" + g + ":" + b+":"+alpha);
        this._bgR = r;
        this._bgG = g;
        this._bgB = b;
        this._bgAlpha = alpha;
        _needRefreshBgColor = true;
    }

    public void onTouch(MotionEvent event)
    {
        int len = _sceneList.size();
        // Every visible scene receives the touch, topmost first; none can stop it from reaching
        // the ones below.
        for (int i = len-1; i >=0; i--)
        {
            BaseScene s = _sceneList.get(i);
            
            if(s.isVisiable()){
            	s.onTouch(event);
            }
        }
    }
    
    public boolean onKeyEvent(KeyEvent event){
        int len = _sceneList.size();
        boolean flag = false;
        for (int i = len-1; i >=0; i--)
        {
            BaseScene s = _sceneList.get(i);
            
            if(s.isVisiable()){
            	// Unlike touches, the first scene that returns true stops the key from reaching
            	// lower scenes.
            	if (s.onKeyEvent(event)){
            		flag = true;
            		break;
            	}
            }
        }
        
        return flag;
    }
    
    public  static void  init(){
    	if(_manager == null){
    		_manager  = new SceneManager();
    	}
    }
    
    /**
     * Dropping the instance means the next getInstance builds a new manager with an empty scene
     * list and queue.
     */
    public  static  void  destroy(){
    	if(_manager !=null){
    		_manager  = null;
    	}
    }


}
