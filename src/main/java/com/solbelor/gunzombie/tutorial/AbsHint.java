/*
 * Base class for a tutorial overlay. Its node holds a dimmed background rectangle, a guide figure,
 * a directional arrow, a skip button and, unless initText returns true, a TextUtil text block; the
 * node starts hidden. The constructor calls the initText and initHint hooks before subclass fields
 * are initialised, so the hooks may only return constants. initHint picks the arrow: 1 left, 2
 * right, 3 up, 4 down. Each frame the update handler springs the arrow around pivot along its axis
 * and then runs update, which fades the whole node in after show or out after dismiss. Subclass
 * constructors place their parts and then call setHintPosition again, so pivot follows the arrow's
 * final spot.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.GLRectManager;
import com.solbelor.gunzombie.menu.module.FButton;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;

public abstract class AbsHint {

    public GameNode2D   gameNode;
    public Sprite2D     girl;
    public Sprite2D     hint;
    public TextUtil     text;
    public GLRectManager bg;
    public float        bgAlpha;
    public FButton      skip;

    public boolean      isUpdate = false;
    public int          counter;
    public int          direction;
    /**
     * Spring rest point for the arrow, on the X axis for directions 1 and 2 and on Y for 3 and 4.
     * setHintPosition resets it.
     */
    public float        pivot = 10;
    public float        directionSpeedY;
    public float        directionSpeedX;
    public float        directionOriginalY;
    public float        directionOriginalX;

    /**
     * Spring constant. Each frame, speed += k * (pos - pivot), so the arrow is pulled back toward
     * pivot and, with no damping, keeps swinging. For example, pos 200 and pivot 210 add 0.8 to
     * the speed.
     */
    public float        k         = -0.08f;
    public int          nextIndex;

    public boolean      isStartShow              = false;
    public boolean      isStartDismiss           = false;

    /**
     * Arrow size used by moveHint to offset the arrow from the target button. In int division 67 /
     * 2 is 33.
     */
    public static final int    HEIGHT   = 67;
    public static final int    WIDTH    = 67;
    public float        alpha    = 0;

    public int          hintIndex;

    public float        left;
    public float        top;
    public float        width;
    public float        height;

    private final static int  LINE_NUM = 6;

    public abstract boolean initText();

    public abstract int initHint();

    public AbsHint() {
    	
    	// A false result makes the base create a TextUtil with LINE_NUM rows and attach it. A
    	// subclass returning true must set text itself before show, which reads text.gameNode.
    	boolean tag = initText();
    	if(!tag){
    		this.text = new TextUtil(LINE_NUM);
    	}
        this.gameNode = new GameNode2D();
        this.girl = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("tutorial_people"));
        direction = initHint();
        // direction must be 1 to 4; any other value leaves hint null for the addChild and spring
        // code below.
        switch(direction){
        case 1:
        	this.hint = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("tutorial_left"));
        	break;
        case 2:
        	this.hint = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("tutorial_right"));
        	break;
        case 3:
        	this.hint = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("tutorial_up"));
        	break;
        case 4:
        	this.hint = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("tutorial_down"));
        	break;
        }
        
        this.bg = new GLRectManager();
        setBgAlpha(0.5f);
        this.skip = new FButton(ResourcesManager.getInstance().getMenuRegion("tutorial_btn_skip"),
                ResourcesManager.getInstance().getMenuRegion("tutorial_btn_skip_pressed"));

        gameNode.addChild(bg.gameNode);
        gameNode.addChild(girl);
        gameNode.addChild(hint);
        gameNode.addChild(skip);
        if(!tag){
        	gameNode.addChild(text.gameNode);
        }

        gameNode.moveTo(427, 240);
        gameNode.setVisible(false);
        
        // This records the arrow's constructor-time position. Subclasses move the arrow afterwards
        // and call this again.
        setHintPosition();

        gameNode.registeUpdate(new IUpdateHandler() {

            @Override
            public void onUpdate() {
            	// Left and right arrows oscillate horizontally, up and down arrows vertically. The
            	// fade in update runs after the spring step every frame.
            	switch(direction){
	                case 1:
                	case 2:
                		float tempX = hint.translateX();
	                    directionSpeedX += k * (tempX - pivot);
	                    hint.move(directionSpeedX, 0);
	                    break;
	                case 3:
                	case 4:
                		float tempY = hint.translateY();
	                    directionSpeedY += k * (tempY - pivot);
	                    hint.move(0, directionSpeedY);
	                    break;
            	}
                update();
            }
        });

        skip.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
            	 SoundManager.play(400);
            	 skip();            	
            }

        });

        this.skip.moveTLTo(670, 410);
        
    }
    
    /**
     * Sets pivot 10 units past the arrow's current spot in its pointing direction. For example, a
     * left arrow at x 200 gets pivot 210. Starting at rest, it then swings about pivot, roughly
     * between 200 and 220.
     */
    public void setHintPosition(){
    	directionOriginalX = hint.translateX();
        directionOriginalY = hint.translateY();
        //left 1
        //right 2
        //up 3
        //down 4
        switch(direction){
        case 1:
        	pivot = directionOriginalX + 10;
        	break;
        case 2:
        	pivot = directionOriginalX - 10;
        	break;
        case 3:
        	pivot = directionOriginalY - 10;
        	break;
        case 4:
        	pivot = directionOriginalY + 10;
        	break;
        }
    }

    /**
     * Ends the whole tutorial: it clears the tutorial flag, hides the manager node, tells the
     * manager, saves the profile and restores touch on four menus. Each restore has its own try,
     * so a failure in one still lets the later ones run.
     */
    public void skip() {
    	Profile.isTutorial = false;
        TutorialManager.getInstance().gameNode.setVisible(false);
        TutorialManager.getInstance().clickSkipInGame();
        DBHelper.updateProfileData();
        try {
            App.menu.weaponAndStoreMenu.weaponMenu.recoveryTouchable();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            App.menu.weaponAndStoreMenu.topBar.recoveryTouchable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            App.menu.startMenu.chooseBonusNode.recoveryTouchable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            App.menu.mainMenu.recoveryTouchable();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setBgAlpha(float f) {
        this.bgAlpha = f;
        this.bg.setAlpha(f);
    }

    /**
     * Stores the target button rectangle that moveHint and setBg read. It also replaces direction,
     * which controls the spring axis and placement, but not the arrow image already chosen in the
     * constructor.
     */
    public void setDestButtonPositionAndDirection(float left, float top, float width, float height, int direction) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.direction = direction;
    }

    /**
     * Places the arrow beside the stored target. For example, BackToGameHint's rect (122, 312,
     * 220, 68) with direction 1 gives x = 122 + 220 + 33 = 375 and y = 312 - 34 = 278.
     */
    public void moveHint() {
        switch (direction) {
        case 1: {
            final float tempX = left + width + WIDTH / 2;
            final float tempY = top - height / 2;
            hint.moveTo(tempX, tempY);
            break;
        }
        	
        case 2: {
            final float tempX = left - WIDTH / 2;
            final float tempY = top - height / 2;
            hint.moveTo(tempX, tempY);
            break;
        }
        	
        case 3: {
            final float tempX = left + width / 2;
            final float tempY = top - height - HEIGHT / 2;
            hint.moveTo(tempX, tempY);
            break;
        }
        case 4: {
            final float tempX = left + width / 2;
            final float tempY = top + HEIGHT / 2;
            hint.moveTo(tempX, tempY);
        }
        
        }

    }

    /**
     * Highlights the stored target rectangle in the background.
     */
    public void setBg() {
        bg.setRectangles(left, top, width, height, false);
    }

    /**
     * Fades by 0.1 per frame, about ten frames each way. The background's alpha is scaled by
     * bgAlpha, so it peaks at 0.5 with the constructor default. A finished dismiss hides the node;
     * a finished show just stops.
     */
    public void update() {

        if (isStartShow) {
            alpha += 0.1;
            if (alpha >= 1) {
                alpha = 1;
                isStartShow = false;
            }
            gameNode.setRGBA(1, 1, 1, alpha);
            bg.gameNode.setRGBA(0, 0, 0, alpha * this.bgAlpha);

        } else if (isStartDismiss) {
            alpha -= 0.1f;
            if (alpha < 0) {
                alpha = 0;
                isStartDismiss = false;
                gameNode.setVisible(false);

            }
            gameNode.setRGBA(1, 1, 1, alpha);
            bg.gameNode.setRGBA(0, 0, 0, alpha * this.bgAlpha);

        }
        
        selfUpdate();

    }
    
    /**
     * Per-frame hook that subclasses can override; it runs after the fade step.
     */
    public void selfUpdate(){
    	
    }

    /**
     * Restarts the fade from zero even if a fade was in progress, and sets the manager's
     * black-cover flag.
     */
    public void show() {
        alpha = 0;
        isStartShow = true;
        isStartDismiss = false;
        TutorialManager.isBlackCovered = true;
        this.text.gameNode.setScaleSelf(1.3f);
        gameNode.setVisible(true);
    }

    /**
     * The node stays visible until update has faded alpha below zero.
     */
    public void dismiss() {
        isStartDismiss = true;
        isStartShow = false;

        TutorialManager.isBlackCovered = false;
    }
    
    /**
     * Default finish only fades out; some subclasses override it to drive menu actions.
     */
    public void onFinish(){
    	dismiss();
    }
}
