/*
 * Scrollable list of Gallery2Item nodes placed one itemInterval apart inside managerNode, along y
 * with negative offsets when isVeritcal is set and along x otherwise. Scrolling moves managerNode,
 * and positions are measured as slots counted from start, which setStart recomputes before each
 * touch is forwarded and on every frame update, so slots follow the node if it moves. Touches from
 * one tracked pointer and each managerNode frame update go to currentState; the state objects
 * share this gallery through a back reference and drive dragging and snapping by writing
 * destPosition, speed and lastY and calling changeState. Items are added before show(), which
 * places the list, sets focus alpha and computes canMoveLength for the scroll rate reported by
 * notifyMove.
 */
package com.solbelor.gunzombie.menu.module.gallery;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.ui.Gallery2Item;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.math.geom.Rect;
import com.solbelor.gunzombie.util.FLog;

import java.util.ArrayList;

import junit.framework.Assert;

public class FGallery extends BaseNode2D
{
	/**
	 * Fraction of the remaining gap covered per frame by moveToDestiny; show() also sets
	 * quickDragEndSpeed to k*itemInterval, e.g. 30 for an interval of 100.
	 */
	public static final float k						= 0.3f;
	public static final float K						= -0.05f;
	/**
	 * Frame rate PressGalleryState uses to turn units per second into units per frame.
	 */
	public static final float FPS 					= 24;
	/**
	 * Distance below which isCloseTo reports that managerNode has reached its target.
	 */
	public static final float INIT_MIN_DISTANCE 	= 5f;
	
	public float minDistance=INIT_MIN_DISTANCE;
	public float focusAlpha=1.0f;
	public float defaultAlpha=0.65f;
	public boolean isSetPadding=false;
	public boolean isVeritcal=true;//是sitem的方向
	/**
	 * When set, PressGalleryState refuses drags that push the list past its padded ends.
	 */
	public boolean isEnableBorderStopDrag=true;
	
	/**
	 * INIT_TYPE_0 takes start from the node's top or left edge; INIT_TYPE_1 shifts it by the item
	 * margin plus half the item size.
	 */
	public static int INIT_TYPE_0				=0;
	public static int INIT_TYPE_1				=1;
	public int initType							=INIT_TYPE_0;
	
	private boolean _isMoveable										= true;
	
	/**
	 * Last pointer coordinate on the scroll axis; it holds x, not y, in a horizontal gallery.
	 */
	public float lastY;
	public int pointerId;
	/**
	 * Signed step in units per frame; its sign picks the snap direction in calculateDestPosition.
	 */
	public float speed;

	public long lastMoveTime;

	//qiuick drag stop args
	public float quickDragEndSpeed = 10.0f;
	
	//quick drag
	public boolean isEnableQuickDrag=true;
	public int QUICK_DRAG_MIN_SPEED = 20;
	public float minSpeed=2.5f;
	
	/**
	 * Receives every forwarded touch and frame update; replaced only through changeState or
	 * handleException.
	 */
	public AbsGalleryState currentState;
	public AbsGalleryState positionAdapterState;
	public AbsGalleryState finalState;
	public AbsGalleryState pressState;
	public AbsGalleryState quickDragEndState;
	public AbsGalleryState quickDragStopState;
	public AbsGalleryState dragState;
	
	/**
	 * Number of items added, also the offset multiplier for the next item in add().
	 */
	public int index;
	/**
	 * Axis coordinate of slot 0; every slot position is measured from it.
	 */
	public int start;
	
	public int itemWidth;
	public int itemHeight;
	public int itemInterval;
	public int itemMarginTop;
	public int itemMarginLeft;
	
	public int width;
	public int height;
	public int showItems;
	
	/**
	 * Coordinate managerNode is animated toward; destPositionIndex is its slot number.
	 */
	public int destPosition;
	public int destPositionIndex;
	
	public int focusPosition;
	public boolean isEnableCheckFocus;
	
	/**
	 * Counted in slots: the last item may rest no further back than slot paddingTop and the first
	 * no further on than slot showItems-1-paddingBottom.
	 */
	public int paddingTop;
	public int paddingBottom;

	public ArrayList<Gallery2Item> itemList;
	public GameNode2D managerNode;
	public Rect touchRect;
	/**
	 * Scrollable length, (items - showItems)*itemInterval, set by show(); zero or less keeps
	 * scrollRate at 0.
	 */
	public float canMoveLength;
	public float scrollRate;
	public SliderInterface sliderInterface;
	public NotifyMoveInterface notifyMoveInterface;
	
	
	
	public FGallery(int width, int height, int showItems,
			int itemWidth, int itemHeight, int itemInterval,int itemMarginLeft, int itemMarginTop,boolean isVertical, boolean isEnableBorderStopDrag,Rect touchRect)
	{
		initType=INIT_TYPE_1;
		isVeritcal=isVertical;
		this.isEnableBorderStopDrag=isEnableBorderStopDrag;
		
		positionAdapterState = new PositionAdaptState();
		finalState = new FinalGalleryState();
		pressState = new PressGalleryState();
		quickDragEndState = new QuickDragEndState();
		quickDragStopState = new QuickDragStopState();
		dragState = new DragState();
		
		// Each state needs this back reference before it receives any event.
		positionAdapterState.gallery = this;
		finalState.gallery = this;
		pressState.gallery = this;
		quickDragEndState.gallery=this;
		quickDragStopState.gallery = this;
		dragState.gallery = this;
		
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.itemMarginLeft=itemMarginLeft;
		this.itemMarginTop=itemMarginTop;
		
		currentState = finalState;
		
		setSize(width, height);
		this.width = width;
		this.height = height;
		this.showItems = showItems;
		this.itemInterval=itemInterval;

		start = 0;
		
		itemList = new ArrayList<Gallery2Item>();
		
		managerNode = new GameNode2D();

		// managerNode's frame update drives update(), so animating states advance once per engine
		// frame.
		managerNode.registeUpdate(new IUpdateHandler()
		{

			@Override
			public void onUpdate()
			{
				update();
			}
		});
		
		addChild(managerNode);
				
		this.touchRect = touchRect;

		setMulTouch(true);
		
		this.registeClickListener(new FClickListener()
		{
			
			@Override
			public void onClick(float x, float y)
			{
				
			}
		});
		setIntercept(true);
	}
		
	

	public FGallery(int width, int height, int showItems,
			int itemInterval,Rect touchRect,boolean isVertical, boolean isEnableBorderStopDrag)
	{
		initType=INIT_TYPE_0;
		isVeritcal=isVertical;
		this.isEnableBorderStopDrag=isEnableBorderStopDrag;
		
		positionAdapterState = new PositionAdaptState();
		finalState = new FinalGalleryState();
		pressState = new PressGalleryState();
		quickDragEndState = new QuickDragEndState();
		quickDragStopState = new QuickDragStopState();
		dragState = new DragState();
		
		positionAdapterState.gallery = this;
		finalState.gallery = this;
		pressState.gallery = this;
		quickDragEndState.gallery=this;
		quickDragStopState.gallery = this;
		dragState.gallery = this;
		
		currentState = finalState;
		
		setSize(width, height);
		// This form treats each item as the size of the whole gallery.
		this.itemWidth=width;
		this.itemHeight=height;
		this.width = width;
		this.height = height;
		this.showItems = showItems;
		this.itemInterval=itemInterval;

		start = 0;
		
		itemList = new ArrayList<Gallery2Item>();
		
		managerNode = new GameNode2D();

		managerNode.registeUpdate(new IUpdateHandler()
		{

			@Override
			public void onUpdate()
			{
				update();
			}
		});
		
		addChild(managerNode);
				
		this.touchRect = touchRect;
		
		 setMulTouch(true);
	}
	
	public void setPading(int paddingTopItem,int paddingBottomItem)
	{
		this.paddingTop=paddingTopItem;
		this.paddingBottom=paddingBottomItem;
		// Marks padding as set so show() and calculateDestPosition stop overriding it.
		this.isSetPadding=true;
	}
	public void setEnableSlip(boolean tag)
	{
		this.isEnableQuickDrag=tag;
	}
	public FGallery(int width, int height,int showItems,int itemInterval,Rect touchRect)
	{
		this( width,  height,showItems, itemInterval, touchRect, true,false);
	}
    public void setRect()
    {
    	// touchRect is updated in place, so it must be non-null here.
    	touchRect.set((int)left(),(int)bottom(),(int)right(),(int)top());
    }
//add Item
	public void add(Gallery2Item node)
	{
		// The add order passed here is the number checkFocus looks up with childByTag.
		managerNode.addChild(node, index);
		itemList.add(node);
		if(isVeritcal){
			// Item i sits i*itemInterval from the first: the third item with interval 100 goes to
			// y -200, or x +200 when horizontal.
			node.move(0, -index*itemInterval);
		}else {
			node.move(index*itemInterval ,0);
		}
		index++;
	}
	public void changeState(AbsGalleryState state)
	{
		FLog.e("change State "+state);
		currentState = state;
	}
	
	@Override
	public boolean onDown(AbsTouchEvent event)
	{
		// Multi-pointer touches go straight to the base node and never reach the state.
		if(event.getPointerCount() > 1){
			return super.onDown(event);
			
		}
		else{
			pointerId=event.getCurrentPointerId();
			float x=event.getX();
			float y=event.getY();
			// A down outside touchRect, or with no touchRect, leaves currentState untouched.
			if(touchRect != null && touchRect.contains((int)x, (int)y))
			{
				if(isVeritcal){
					lastY = event.getY();
				}else {
					lastY = event.getX();
				}
				
				setStart();
				currentState.onDown(event);
				return false;
			}
			else
			{
				return false;
			}
		}
	}
	
	
	@Override
	public boolean onMove(AbsTouchEvent event)
	{
		if(_isMoveable && event.getCurrentPointerId() == pointerId){
			if(isVeritcal){
				// lastY is not updated here, so the pointer must travel 10 units from the last
				// recorded point before a move reaches the state.
				if(Math.abs(event.getY()-lastY)<10)
					return false;
			}else {
				if(Math.abs(event.getX()-lastY)<10)
					return false;
			}
			
			setStart();
			currentState.onMove(event);
			return super.onMove(event);
		}
			return false;
	}
	@Override
	public boolean onUp(AbsTouchEvent event)
	{
		if(event.getCurrentPointerId() == pointerId){
			setStart();
			currentState.onUp(event);
		}
		return false;
	}

	public void update()
	{
		setStart();
		currentState.onUpdate();
	}
	public void setStart()
	{
		if(initType==INIT_TYPE_0){
			if(isVeritcal){
				start = (int) top();
			}
			else 
			{
				start = (int) left();
			}
		}else 
		{
			if(isVeritcal){
				
				// Example: top 400, itemMarginTop 20, itemHeight 100 give start 330.
				start = (int) top()-itemMarginTop-itemHeight/2;
			    
			}
			else 
			{
				start = (int) left()+itemMarginLeft+itemWidth/2;
			}
		}
	}
	//reset manager node so we can add item into start
	@Override
	public void reset()
	{
		// New items start again from offset 0; managerNode keeps its translation.
		index = 0;
		for (int i = 0, size = itemList.size(); i < size; i++)
		{
			managerNode.removeChild(itemList.get(i));
		}

		itemList.clear();
	}

	public void moveManagerNode(float distance)
	{
		if(isVeritcal){
			managerNode.move(0, distance);
		}else {
			managerNode.move(distance,0 );
		}
		notifyMove();
	}

	public void handleException()
	{
		// Drops any drag or animation by returning to finalState; PressGalleryState calls this on
		// a second down.
		currentState = finalState;
	}


	public void setCheckAlpha(boolean isEnableCheck)
	{
		isEnableCheckFocus=isEnableCheck;
	}
	
	public void setFocusPosition(int position,float focusAlpha,float defaultAlpha)
	{
		focusPosition=position;
		this.focusAlpha=focusAlpha;
		this.defaultAlpha=defaultAlpha;
		
	}
	
	public float getBottom()
	{
		if(isVeritcal){
			// Position of the last item: translateY 500, interval 100 and 4 items give 200; with
			// no items it is one interval beyond getTop().
			return managerNode.translateY()-itemInterval*(index-1);
		}else {
			return managerNode.translateX()+itemInterval*(index-1);
		}
	}

	public float getTop()
	{
		if(isVeritcal){
			return managerNode.translateY();
		}else {
			return managerNode.translateX();
		}
		
	}

	public void calculateDestPosition()
	{
		if(!isSetPadding)
		{
			// Without explicit padding paddingTop cannot exceed the last item index, e.g.
			// showItems 5 with 3 items gives 2.
			paddingTop=Math.min(itemList.size()-1,paddingTop);
		}
		if(isVeritcal){
			// Last item at or before slot paddingTop: index -(index-1)+paddingTop puts it exactly
			// there; 10 items and paddingTop 2 give -7, destPosition start+700, last item at
			// start-200.
			if(getBottom() >= getPositionYByIndex(paddingTop))
			{
				destPositionIndex=-(index-1) + paddingTop;
			}
			else if(getTop()<=getPositionYByIndex(showItems-1-paddingBottom))
			{
				// First item at or past the last padded slot: it rests on that slot.
				destPositionIndex=showItems-1-paddingBottom;
			}
			else
			{
				// Otherwise snap to a neighbouring slot in the direction of travel: a positive
				// speed raises translateY, toward lower slot numbers, so the floored slot is
				// taken.
				if (speed > 0)
				{
					destPositionIndex = getIndexTopByPosition();
				} else
				{
					destPositionIndex = getIndexBottomByPosition();
				}
			}
		}
		else 
		{
			if(getBottom() <= getPositionYByIndex(paddingTop))
			{
				destPositionIndex=-(index-1) + paddingTop;
			}
			else if(getTop()>=getPositionYByIndex(showItems-1-paddingBottom))
			{
				destPositionIndex=showItems-1-paddingBottom;
			}
			else
			{
				// On x a positive speed heads toward higher slot numbers, so the next slot is
				// taken.
				if (speed > 0)
				{
					destPositionIndex = getIndexBottomByPosition();
				} else
				{
					destPositionIndex = getIndexTopByPosition();
				}
			}
		}
		

		destPosition=getPositionYByIndex(destPositionIndex);
		
	}

	public void moveToDestiny(float position)
	{

		float distance;
		if(isVeritcal){
			distance = position - managerNode.translateY();
		}else
		{
			distance = position - managerNode.translateX();
		}
		
		// 0.3 of the gap per frame: a gap of 40 gives 12, a gap of 6 gives 1.8, which speedMin
		// raises to 2.5.
		speed = k * distance;

		speed = speedMin(speed, minSpeed);

		moveManagerNode(speed);
		
		checkFocus(true);

	}
	public void checkFocus(boolean isStarted)
	{
		if(isEnableCheckFocus){
			float up;
			float down;
			if(isVeritcal){
				// One interval wide, centred on slot focusPosition: start 330, interval 100,
				// focusPosition 2 give up 180 and down 80 around slot 2 at 130.
				up=start-itemInterval*(focusPosition-0.5f);
				down=up-itemInterval;
				
			}else 
			{
				up=start+itemInterval*(focusPosition+0.5f);
				down=up-itemInterval;
			}
			for(int i=0;i<index;i++)
			{
				Gallery2Item item=(Gallery2Item)managerNode.childByTag(i);
				if(item!=null)
				{
					// true updates only items whose focus must change; false reapplies alpha and
					// onFocusChanged to every item.
					if(isStarted){
						setAlpha(item,up,down,focusAlpha,defaultAlpha);
					}else 
					{
						resetAlpah(item,up,down,focusAlpha,defaultAlpha);
					}
				}
			}
		
		}
	}
	public void setAlpha(Gallery2Item item,float up,float down,float alpha,float defaultAlpha)
	{
		// Compares the item position on the active axis.
		float pos=isVeritcal?item.translateY():item.translateX();
		// The band excludes down and includes up; checking hasFocus makes onFocusChanged fire once
		// per entry or exit.
		if(pos>down&&pos<=up&&!item.hasFocus)
		{
			item.setRGBA(1f, 1f, 1f, alpha);
			if(item instanceof Gallery2Item){
				item.hasFocus=true;
				item.onFocusChanged(true);
			}
			
		}else if((pos<=down||pos>up)&&item.hasFocus)
		{
			if(item instanceof Gallery2Item){
				item.hasFocus=false;
				item.onFocusChanged(false);
				
			}
			
			item.setRGBA(1f, 1f, 1f, defaultAlpha);
		}
	}
	
	public void resetAlpah(Gallery2Item item,float up,float down,float alpha,float defaultAlpha)
	{
		float pos=isVeritcal?item.translateY():item.translateX();
		if(pos>down&&pos<=up)
		{
			item.setRGBA(1f, 1f, 1f, alpha);
			if(item instanceof Gallery2Item){
				item.hasFocus=true;
				item.onFocusChanged(true);
			}
			
		}else if(pos<=down||pos>up)
		{
			if(item instanceof Gallery2Item){
				item.hasFocus=false;
				item.onFocusChanged(false);
				
			}
			
			item.setRGBA(1f, 1f, 1f, defaultAlpha);
		}
	}

	/**
	 * These let state objects reach the base node's handlers, which FGallery overrides.
	 */
	public void fatherOnDown(AbsTouchEvent event)
	{
		super.onDown(event);
	}

	public void fatherOnMove(AbsTouchEvent event)
	{
		super.onMove(event);
	}

	public void fatherOnUp(AbsTouchEvent event)
	{
		super.onUp(event);
	}
	
	
	public void show()
	{
		setStart();
		setVisible(true);
		// Default paddings let the first item rest on slot 0 and the last on slot showItems-1.
		if(!isSetPadding)
		{
			paddingTop=showItems-1;
			paddingBottom=showItems-1;
		}

		if(isSetPadding)
		{
			// With explicit padding a single item goes to slot paddingTop instead of slot 0.
			if(itemList.size()==1)
			{
				destPosition=getPositionYByIndex(paddingTop);
			}
			else
			{
				destPosition=getPositionYByIndex(0);
			}
		}
		
		else
		{
			destPosition=getPositionYByIndex(0);
		}
		
		if(isVeritcal){
			moveManagerNode(destPosition-managerNode.translateY());
			// Sets managerNode's cross-axis offset from this node to
			// itemWidth/2+itemMarginLeft-width()/2 whatever it was, e.g. -130 for width 400,
			// itemWidth 100, margin 20.
			managerNode.move(itemWidth/2+itemMarginLeft-width()/2-(managerNode.translateX()-translateX()), 0);
		}else  
		{
			moveManagerNode(destPosition-managerNode.translateX());
			managerNode.move(0, height()/2-itemHeight/2-itemMarginTop-(managerNode.translateY()-translateY()));
		}
		speed = 0;
		changeState(finalState);
		checkFocus(false);
		quickDragEndSpeed=k*itemInterval;
		// 8 items, 5 shown, interval 100 give 300; fewer items than shown make it negative.
		canMoveLength=(index-showItems)*itemInterval;
	    notifyMove();
	}

	public void notifyMove()
	{
		calculatScrollRate();
		if(sliderInterface!=null)
		{
			sliderInterface.setSliderProgress(scrollRate);
		}
		if(notifyMoveInterface!=null){
			notifyMoveInterface.notifyMove();
		}
	}
	public void calculatScrollRate()
	{
		float move;
		if(isVeritcal){
			move=managerNode.translateY()-start;
		}else {
			// Both axes measure how far the first item has moved back from slot 0.
			move=start-managerNode.translateX();
		}
		
    // Result lies in 0..1: canMoveLength 300 and move 150 give 0.5; below zero reads 0, past the
    // end 1.
    if(canMoveLength<0.001f){
    	scrollRate=0;
    }
    else if(move<0){
    	scrollRate=0;
    }
    else if(move>canMoveLength){
    	scrollRate=1;
    }
    else {
		scrollRate=move/canMoveLength;
	}
	}
	public void moveIndexToPosition(int indexOfItem,int position)
	{
		setStart();
		// Puts item indexOfItem on slot position, clamped so no slot stays empty at either end
		// when items outnumber slots.
		if(index<=showItems)
		{
			destPosition=getPositionYByIndex(0);
		}
		else if(indexOfItem-position<0)
		{
			destPosition=getPositionYByIndex(0);
		}
		else if(index-indexOfItem+position<showItems)
		{
			// Example: 10 items, 5 shown, item 8 to slot 2: 10-8+2 is 4, below 5, so the first
			// item goes to slot -5 and the last to slot 4.
			destPosition=getPositionYByIndex(showItems-index);
		}
		
		else
		{
			destPosition=getPositionYByIndex(position-indexOfItem);
		}

		if(isVeritcal){
			moveManagerNode(destPosition-managerNode.translateY());
			managerNode.move(itemWidth/2+itemMarginLeft-width()/2-(managerNode.translateX()-translateX()), 0);
			notifyMove();
		}else 
		{
			moveManagerNode(destPosition-managerNode.translateX());
			managerNode.move(0, height()/2-itemHeight/2-itemMarginTop-(managerNode.translateY()-translateY()));
			notifyMove();
		}
		
	}
	public void moveIndexToPositionWithOutCheck(int indexOfItem,int position)
	{
		setStart();
		// No end clamping, so empty slots can show at either end.
		destPosition=getPositionYByIndex(position-indexOfItem);
		if(isVeritcal){
			moveManagerNode(destPosition-managerNode.translateY());
			managerNode.move(itemWidth/2+itemMarginLeft-width()/2-(managerNode.translateX()-translateX()), 0);
			notifyMove();
		}else 
		{
			moveManagerNode(destPosition-managerNode.translateX());
			managerNode.move(0, height()/2-itemHeight/2-itemMarginTop-(managerNode.translateY()-translateY()));
			notifyMove();
		}
	}

	public void dismiss()
	{
		setVisible(false);
	}

	public int getPositionYByIndex(int index)
	{
		if(isVeritcal){
			// Used for x too: vertical slots decrease by itemInterval, horizontal ones increase.
			return start-itemInterval*index;
		}else 
		{
			return start+itemInterval*index;
		}
		
	}

	public int getFirstPosition()
	{
		return -getIndexTopByPosition();
	}

	public int getIndexTopByPosition()
	{
		int deltaIndex;
		int index;
		if(isVeritcal){
			// Slot of the first item times itemInterval, truncated to whole units first.
			deltaIndex=(int)( (start)-(managerNode.translateY()) );
			
		}else 
		{
			deltaIndex=(int)((managerNode.translateX())-(start));
		}
		// Floors negatives too: -150 with interval 100 gives -2, 150 gives 1, the lower of the two
		// slots around the first item.
		if (deltaIndex > 0)
		{
			index = (deltaIndex / itemInterval);
		} else if (deltaIndex < 0)
		{
			index = -(-deltaIndex / itemInterval);

			if ((-deltaIndex) % itemInterval != 0)
			{
				index -= 1;
			}
		} else
		{
			index = 0;
		}
		return index;
	}
	
	public int getFistBlockIndex()
	{
	
		int index;
		if(isVeritcal){
			// First item's slot negated, truncated and clamped to the item range; with no items
			// the upper clamp gives -1.
			index=(int)((managerNode.translateY()-start)/itemInterval);
			if(index<0)
			{
				index=0;
			}
			if(index>itemList.size()-1)
			{
				index=itemList.size()-1;
			}	
		}else 
		{
			index=(int)(start-managerNode.translateX())/itemInterval;
			if(index<0)
			{
				index=0;
			}
			if(index>itemList.size()-1)
			{
				index=itemList.size()-1;
			}	
		}
		return index;
		
	}
	
	public int getIndexBottomByPosition()
	{
		return getIndexTopByPosition() + 1;
	}

	public boolean getPreItemY()
	{
		// True while the first item is short of slot showItems-1; the target is one interval from
		// the current position, so it lands on a slot only if the list already rests on one.
		if (isVeritcal ? getTop() > getPositionYByIndex(showItems - 1) : getTop() < getPositionYByIndex(showItems - 1))
		{
			destPosition=(int) (isVeritcal ? getTop() - itemInterval : getTop() + itemInterval);
			return true;
		} else
		{
			return false;
		}
	}

	public boolean getNextItemY()
	{
		
		// True while the last item has not reached slot 0.
		if (isVeritcal ? getBottom() < start : getBottom() > start)
		{
			destPosition=(int) (isVeritcal ? getTop() + itemInterval : getTop() - itemInterval);
			return true;
		} else
		{
			return false;
		}
	}
	public int getCurrentCenterIndex()
	{
		int topIndex = getIndexTopByPosition();
		// Example: first item floored to slot -3 and focusPosition 2 give item 5.
		return focusPosition - topIndex;
	}
	

	public void preItem()
	{
		if(getPreItemY())
		{
			changeState(positionAdapterState);
		}
	}
	
	public void nextItem()
	{
		if(getNextItemY())
		{
			changeState(positionAdapterState);
		}
	
	}
	
	public boolean isCloseTo(float position)
	{
		if(isVeritcal){
			return Math.abs(managerNode.translateY() - position) < minDistance;
		}else 
		{
			return Math.abs(managerNode.translateX() - position) < minDistance;
		}
	}
	

	public boolean isSamenotation(float first, float second)
	{
		// Zero on either side counts as different.
		return (first > 0 && second > 0) || (first < 0 && second < 0);
	}
	
	public float speedMax(float speed, float maxSpeed)
	{
		Assert.assertTrue(maxSpeed > 0);
		if (Math.abs(speed) > maxSpeed)
		{
			if (speed > 0)
			{
				speed = maxSpeed;
			} else
			{
				speed = -maxSpeed;
			}
		}

		return speed;
	}
	
	public float speedMin(float speed, float minSpeed)
	{
		// A zero speed becomes -minSpeed, since only positive values keep their sign.
		if (Math.abs(speed) < minSpeed)
		{
			if (speed > 0)
			{
				speed = minSpeed;
			} else
			{
				speed = -minSpeed;
			}
		}

		return speed;
	}
	
	public void setMoveable(boolean tag){
		_isMoveable=tag;
	}

	public void setSliderListener(SliderInterface inter)
	{
		sliderInterface=inter;
		// Pushes the current rate at once so the slider starts in sync.
		this.notifyMove();
	}
	public void setMoveNotifyListener(NotifyMoveInterface lis)
	{
		this.notifyMoveInterface=lis;
		if(notifyMoveInterface!=null)
		{
			notifyMoveInterface.notifyMove();
		}
	}

}
