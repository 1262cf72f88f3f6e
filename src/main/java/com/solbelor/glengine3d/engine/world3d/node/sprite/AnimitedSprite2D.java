package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

import java.util.ArrayList;

/**
 * A sprite that steps through one of several frame sequences, chosen by action, advancing one
 * frame every _frameFrequent draws.
 */
public class AnimitedSprite2D extends BaseSprite2D {
    // --------------------
    // attribues
    // --------------------
    private ArrayList<FrameSequence2D> _sequenceMap;
    private FrameSequence2D _currentFrameSequence;

    private int _frameFrequent;
    private int _frameCount;

    /**
     * 是否暂停动画
     */
    private boolean _pauseAnimation;

    // --------------------
    // constructor & initialization
    // --------------------
    /**
     * 
     * Use {@link #AnimitedSprite2D(FrameSequence2D[])} instead; subclasses
     * must call {@link #init(FrameSequence2D[])} themselves.<br>
     * <br>
     * ---------<br>
     * 请使用 {@link #AnimitedSprite2D(FrameSequence2D[])}。<br>
     */
    protected AnimitedSprite2D() {
	super();
    }

    /**
     * Constructor. You should pass an array of {@link FrameSequence2D} to the
     * constructor<br>
     * <br>
     * ---------<br>
     * 你必须要传一个{@link FrameSequence2D}的数组，否则会抛出一个runtime exception
     * 
     * @param arrSeqs
     *            You should make sure that there is at least one
     *            {@link FrameSequence2D}<br>
     *            <br>
     *            ---------<br>
     *            你必须确保至少有一个{@link FrameSequence2D}<br>
     */
    public AnimitedSprite2D(FrameSequence2D[] arrSeqs) {
	super();
	this.init(arrSeqs);
    }

    /**
     * Initialize members, this is called by the overloaded constructor<br>
     * <br>
     * ---------<br>
     * 初始化各个成员，这个函数被构造函数调用

     * @param arrSeqs
     */
    protected void init(FrameSequence2D[] arrSeqs) {
	_sequenceMap = new ArrayList<FrameSequence2D>();
	_frameFrequent = 1;
	_frameCount = 0;

	// add the sequences
	for (int i = 0; i < arrSeqs.length; ++i) {
	    // Sequences are kept in insertion order; when two share an action value, the first one
	    // added wins in getSequenceByAction.
	    this.addSequence(arrSeqs[i]);
	}

	// set the current action to the first action for default
	this.setAction(arrSeqs[0].getAction());

	// set the initial size
	TextureRegion tr = arrSeqs[0].region();
	// Size comes from the first sequence's current region, with width and height swapped for
	// rotated regions.
	if (tr.rotate()) {
	    setSize(tr.getHeight(),tr.getWidth());
	} else {
	    setSize(tr.getWidth(),tr.getHeight());
	}
    }

    public void pauseFrameAnimation() {
	_pauseAnimation = true;
    }

    public void resumeFrameAnimation() {
	_pauseAnimation = false;
    }

    // --------------------
    // public / protected methods
    // --------------------

    /**
     * Add certain frame sequence.<br>
     * Frame sequences are grouped into different actions to give the sprite
     * different actions. For example, a sprite can walk/run/jump, etc. For
     * example <br>
     * walk : frame 0 -> frame 2 -> frame 3 -> frame 2<br>
     * run : frame 4 -> frame 5<br>
     * jump : frame 6<br>
     * <br>
     * 
     * 增加一个frame sequence。<br>
     * 我们会把frame sequences归入不同的action，这样一个sprite可以有不同的动作（比如走/跑/跳）。
     * 比如： <br>
     * walk : frame 0 -> frame 2 -> frame 3 -> frame 2<br>
     * run : frame 4 -> frame 5<br>
     * jump : frame 6<br>
     * 
     * @param seq
     */
    public void addSequence(FrameSequence2D seq) {
	_sequenceMap.add(seq);
    }

    /**
     * Get the current action of this sprite<br>
     * <br>
     * ---------<br>
     * 获得当前这个sprite所做的动作<br>
     * 
     * @return
     */
    public Action getCurrentAction() {
	return _currentFrameSequence.getAction();
    }

    /**
     * (overriden)<br>
     * <br>
     * ---------<br>
     * (重写)
     */
    public void pause() {
	this.pauseFrameAnimation();
	// Frame stepping is paused as well as whatever the base pause stops, so a paused sprite holds
	// its current frame.
	super.pause();
    }

    /**
     * (overriden)<br>
     * <br>
     * ---------<br>
     * (重写)
     */
    public void resume() {
	this.resumeFrameAnimation();
	super.resume();
    }

    // --------------------
    // private methods
    // --------------------

    /**
     * Find the sequence information associated with the action, note that
     * <b>we won't check its frames</b><br>
     * <br>
     * ---------<br>
     * 获得action相应的FrameSequence2D，注意<b>我们不负责检查这些帧</b><br>
     * 
     * @param act
     *            The action
     * @return
     */
    private FrameSequence2D getSequenceByAction(Action act) {
	// Returns null when no sequence matches; setAction then keeps the current sequence unchanged.
	FrameSequence2D ret = null;

	for (int i = 0; i < _sequenceMap.size(); ++i) {
	    Action sequenceAct = _sequenceMap.get(i).getAction();
	    // Actions are matched by their action value, not by object identity.
	    if (sequenceAct.action == act.action) {
		ret = _sequenceMap.get(i);
		break;
	    }
	}

	return ret;
    }

    // --------------------
    // public setter/getter methods
    // --------------------

    /**
     * Sets the current action of this sprite and restarts its frame sequence.<br>
     * You should make sure that you have got {@link FrameSequence2D} with the
     * specified action by calling {@link #addSequence(FrameSequence2D)}; <br>
     * <br>
     * ---------<br>
     * 设置当前这个sprite正在做的actiion，并从头开始。<br>
     * 你必须确保通过{@link #addSequence(FrameSequence2D)}.加入了相关的action的{@link
     * FrameSequence2D}
     * 
     * @param act
     *            Action
     */
    public void setAction(Action act) {
	FrameSequence2D ret = this.getSequenceByAction(act);
	if (ret != null) {
	    _currentFrameSequence = ret;
	    _currentFrameSequence.resetIndex();
	}
    }

    /**
     * Values below 1 break the modulo in writeDrawData: zero divides by zero and a negative value
     * makes the frame test never match.
     */
    public void setFrameFrequent(int frequent) {
	_frameFrequent = frequent;
    }

    // --------------------
    // (overridden)
    // --------------------
    public void writeDrawData() {
	if (_currentFrameSequence != null) {
	    commitDrawData(_currentFrameSequence.region());
	    if (!_pauseAnimation) {
		// Option 1 reports the end and keeps stepping, so the sequence presumably loops; option 3
		// reports the end every draw and holds the last frame. Other option values draw without
		// advancing.
		switch (_currentFrameSequence.getAction().opition) {
		case Action.OPITION_LOOP:
		    if (isLastFrame()) {
			// 注意，这里应该通知
			_currentFrameSequence.notifyEndLis();
		    }

		    if (_frameCount == _frameFrequent - 1) {
			_currentFrameSequence.next();
		    }
		    break;
		case Action.OPITION_STAY:
		    if (isLastFrame()) {
			_currentFrameSequence.notifyEndLis();
		    } else {
			if (_frameCount == _frameFrequent - 1) {
			    _currentFrameSequence.next();
			}
		    }

		    break;
		}

		// increase frame count
		_frameCount = (_frameCount + 1) % _frameFrequent;
	    }
	}
    }

    // update the motion
    public void onManagerUpdate() {
    }

    public boolean isLastFrame() {
	// True only on the draw that would advance past the last frame, so end listeners fire once per
	// pass under option 1.
	return _currentFrameSequence.isLastFrame() && (_frameCount == _frameFrequent - 1);
    }
}
