/*
 * On-screen joystick: a base sprite with a stick sprite child that follows one tracked finger and
 * springs back on release. A down inside a square of half-size _radius around the base's position
 * activates it and remembers that pointer. Moves of that pointer place the stick along the
 * finger's direction, at most _radius from the centre, and only horizontally in left-right mode.
 * While the stick is active, every frame reports its offset from the base to the registered
 * listener.
 */
package com.solbelor.glengine3d.engine.ui;

import android.view.MotionEvent;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.glengine3d.opengl.texture.Texture;

public class JoyStick extends Sprite2D
{
    /**
     * May stay null, in which case the update handler reports nothing.
     */
    private JoyStickListener _lis = null;

    public static final int TYPE_ALL_DIRECTION = 1;
    public static final int TYPE_DIRECTION_LEFT_RIGHT = 3;

    private Sprite2D _stick;
    private int _type;

    /**
     * Starts at half the base width and bounds both the activation square and the stick's travel.
     */
    private int _radius;
    private boolean _isActive;

    /**
     * Receives the stick's offset from the base, each component within plus or minus _radius; y is
     * always 0 in left-right mode.
     */
    public interface JoyStickListener
    {
        void joystickMoved(float xr, float yr);
    }

    public JoyStick(Texture tex, float[] rect, float[] squ)
    {
        super(tex, rect[0], rect[1], rect[2], rect[3]);
        _stick = new Sprite2D(tex, squ[0], squ[1], squ[2], squ[3]);
        _radius = (int) this.width() / 2;
        this.addChild(this._stick);
        this._isActive = false;
        this.setType(TYPE_ALL_DIRECTION);



        this._stick.registeScreenTouch(new FTouchListener()
        {
            // Pointer that activated the stick; only its moves and release are followed.
            private int _id;

            @Override
            public boolean onTouchEvent(AbsTouchEvent event)
            {
                switch (event.getAction())
                {
                // Press: activate when inside the square around the center
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:

                    float x = event.getCurrentX();

                    float y = event.getCurrentY();

                    float cx = JoyStick.this.translateX();


                    float cy = JoyStick.this.translateY();

                    // The hit test is a square, so its corners outside the circle still activate
                    // the stick.
                    if (x > cx - _radius && x < cx + _radius
                            && y > cy - _radius && y < cy + _radius)
                    {
                        _id = event.getCurrentPointerId();
                        _isActive = true;
                    }
                    break;

                // Move: follow the tracked pointer, clamped to the radius
                case MotionEvent.ACTION_MOVE:
                    if (_isActive)
                    {
                        // A move event can carry several pointers, so the tracked one is searched
                        // for by id.
                        for (int i = 0; i < event.getPointerCount(); i++)
                        {
                            if (event.getPointerId(i) == _id)
                            {
                                float mx = event.getX(i);
                                float my = event.getY(i);
                                float centerX = JoyStick.this.translateX();
                                float centerY = JoyStick.this.translateY();
                                float r = MathUtil.dis(mx, my, centerX, centerY);
                                // Scale that pulls the stick onto the circle. With radius 50 and a
                                // finger 100 away it is 0.5, so the stick sits 50 along the same
                                // direction. A finger inside the circle keeps 1, and a finger
                                // exactly on the centre gives infinity, which is also capped to 1.
                                float f = _radius / r;
                                if (f > 1)
                                {
                                    f = 1;
                                }
                                // Unknown types leave the stick where it is.
                                switch (_type)
                                {
                                case TYPE_ALL_DIRECTION:
                                    _stick.moveTo((mx - centerX) * f + centerX,
                                            (my - centerY) * f + centerY);
                                    break;
                                case TYPE_DIRECTION_LEFT_RIGHT:
                                    _stick.moveTo((mx - centerX) * f + centerX,
                                            centerY);
                                    break;
                                default:
                                    break;
                                }
                            }
                        }
                    }
                    break;
                // Release: snap the stick back to the center
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    // Only the tracked pointer's release recentres the stick and deactivates it.
                    if (_isActive && event.getCurrentPointerId() == _id)
                    {
                        _stick.moveTo(JoyStick.this.translateX(),
                                JoyStick.this.translateY());
                        _isActive = false;
                    }
                    break;
                default:
                    break;

                }
                // Always returns false, whatever was handled.
                return false;
            }
        });
        // Reports from the stick's update every frame while active, so a stick held still keeps
        // sending the same offset.
        this._stick.registeUpdate(new IUpdateHandler()
        {

            @Override
            public void onUpdate()
            {
                if (_isActive)
                {
                    if (_lis != null)
                    {
                        _lis.joystickMoved(
                                _stick.translateX() - JoyStick.this.translateX(),
                                _stick.translateY() - JoyStick.this.translateY());
                    }
                }

            }
        });

        this.setTouchable(true);
    }

    public void setType(int type)
    {
        this._type = type;
    }

    /**
     * Takes effect on the next down or move; the stick's current position is not re-clamped.
     */
    public void setRadius(int radius)
    {
        this._radius = radius;
    }



    public void registeStickListener(JoyStickListener lis)
    {
        this._lis = lis;
    }

}
