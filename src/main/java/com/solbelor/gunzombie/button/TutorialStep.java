/*
 * Base for one tutorial overlay: a dimming mask around a target rectangle, a bouncing arrow
 * pointing at it, a person sprite, a skip button and an optional text dialog, all under one
 * container that starts hidden. Each shown subclass constructor calls highlight, then
 * positionArrow and layoutMask, then updateArrowLimit, because each of these reads what the
 * previous one set. show starts a fade-in and fadeOut starts a fade-out, while the container's
 * per-frame listener moves the arrow, advances the fade and then calls the onFrame hook. The skip
 * button calls finishTutorial, which leaves tutorial mode and re-enables input on the scenes.
 */
package com.solbelor.gunzombie.button;

import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.menu.GaugePanel;
import com.solbelor.gunzombie.ui.widget.ToggleImageButton;

public abstract class TutorialStep {
    public ToggleImageButton skipButton;
    public TutorialDialog dialog;
    public boolean finished = false;
    public int state;

    public int direction; //arrow direction toward the target: 1 left, 2 right, 3 up, 4 down.
    public int stepId;
    public float targetX;
    public float targetY;
    public float targetWidth;
    public float targetHeight;

    public Sprite person;
    public Sprite arrow;

    public float arrowOffsetX;
    public float arrowOffsetY;
    /**
     * Point the arrow swings around; updateArrowLimit sets it to 10 units from the arrow's start
     * position along its axis.
     */
    public float arrowLimit = 10;
    public float arrowStartX;
    public float arrowStartY;
    /**
     * Spring stiffness: each frame the arrow's velocity (arrowOffsetX or arrowOffsetY) changes by
     * -0.08 times its distance from arrowLimit.
     */
    public float arrowSpeed = -0.08f;

    public GaugePanel mask;
    /**
     * Peak mask alpha, which the fades scale by fadeProgress.
     */
    public float dimAlpha;

    public boolean fadingIn = false;
    public boolean fadingOut = false;
    public float fadeProgress = 0;
    /**
     * Initialized at declaration, so it already exists when the constructor body adds children to
     * it.
     */
    public Body container = new Body();

    public TutorialStep() {
        // hasDialog and getDirection are called from this constructor before any subclass field is
        // initialized, so overrides must return values that do not depend on subclass state.
        boolean hasDialog = hasDialog();
        if (!hasDialog) {
            dialog = new TutorialDialog(6);
        }
        TextureManager tm = TextureManager.getInstance();
        person = new Sprite(tm.getSprite("tutorial_people"));

        direction = getDirection();
        // A direction other than 1 to 4 leaves arrow null, and updateArrowLimit below then throws
        // NullPointerException.
        switch (direction) {
            case 3:
                arrow = new Sprite(tm.getSprite("tutorial_up"));
                break;
            case 4:
                arrow = new Sprite(tm.getSprite("tutorial_down"));
                break;
            case 1:
                arrow = new Sprite(tm.getSprite("tutorial_left"));
                break;
            case 2:
                arrow = new Sprite(tm.getSprite("tutorial_right"));
                break;
        }

        mask = new GaugePanel();
        setDimAlpha(0.5f);

        skipButton = new ToggleImageButton(tm.getSprite("tutorial_btn_skip"), tm.getSprite("tutorial_btn_skip_pressed"));

        container.addChild(mask.group);

        container.addChild(person);
        container.addChild(arrow);
        container.addChild(skipButton);

        if (!hasDialog)
            container.addChild(dialog.container);

        container.setPosition(427, 240);
        container.setVisible(false);

        // The target is still all zero at this point, so this limit is provisional; subclasses
        // call updateArrowLimit again after positionArrow.
        updateArrowLimit();

        container.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {

                // spring the arrow back and forth around its limit
                switch (direction) {
                    case 1:
                    case 2:
                        float dx = arrow.getX();
                        // Spring with no damping: the arrow starts at rest 10 units from the
                        // limit, so the first frame adds 0.8 to the offset for direction 1, and
                        // after that the arrow keeps swinging about 10 units either side of the
                        // limit.
                        arrowOffsetX = arrowOffsetX + arrowSpeed * (dx - arrowLimit);
                        arrow.translate(arrowOffsetX, 0);
                        break;

                    case 3:
                    case 4:
                        float dy = arrow.getY();
                        arrowOffsetY = arrowOffsetY + arrowSpeed * (dy - arrowLimit);
                        arrow.translate(0, arrowOffsetY);

                        break;
                }

                updateFade();

            }
        });
        skipButton.setClickListener(new ClickListener() {

            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                // Skip ends the whole tutorial, not only this step.
                finishTutorial();
            }
        });
        skipButton.setPosition(670, 410);
    }

    public void setDimAlpha(float a) {
        dimAlpha = a;
        // Sets the mask alpha at once; while a fade runs, updateFade replaces it with fadeProgress
        // * dimAlpha.
        mask.setAlpha(dimAlpha);
    }

    /**
     * Places the arrow 33 units off the target on the side given by direction. For target (757,
     * 242, 52, 52) and direction 2 it lands at (724, 242 - 26 = 216).
     */
    public void positionArrow() {
        switch (direction) {
            case 3:
                arrow.setPosition(targetX + targetWidth / 2, targetY - targetHeight - 33);
                break;

            case 4:
                arrow.setPosition(targetX + targetWidth / 2, targetY + 33);
                break;

            case 1:
                arrow.setPosition(targetX + targetWidth + 33, targetY - targetHeight / 2);
                break;

            case 2:
                arrow.setPosition(targetX - 33, targetY - targetHeight / 2);
                break;
        }
    }

    public void dismiss() {
        fadeOut();
    }

    public void layoutMask() {
        // Reads the target stored by highlight, so it must be called after highlight.
        mask.setRect(targetX, targetY, targetWidth, targetHeight, false);
    }

    public abstract int getDirection();

    //returning false creates the dialog of this step.
    public abstract boolean hasDialog();

    /**
     * Samples the arrow's current position, so call it after positionArrow. The limit is 10 units
     * from that position: plus for directions 1 and 4, minus for 2 and 3.
     */
    public void updateArrowLimit() {
        arrowStartX = arrow.getX();
        arrowStartY = arrow.getY();
        switch (direction) {
            case 1:
                arrowLimit = arrowStartX + 10;
                break;
            case 2:
                arrowLimit = arrowStartX - 10;
                break;
            case 3:
                arrowLimit = arrowStartY - 10;
                break;
            case 4:
                arrowLimit = arrowStartY + 10;
                break;
        }
    }

    public void show() {
        // Restarts from transparent, even if a fade-out was running.
        fadeProgress = 0;
        fadingIn = true;
        fadingOut = false;
        // fadeOut clears this flag again.
        GameController.dialogOpen = true;
        // This line dereferences dialog, so show needs a step whose hasDialog returns false.
        dialog.container.setScale(1.3f);
        container.setVisible(true);
    }

    public void finishTutorial() {
        // These game-state steps run outside any try, so an exception here stops the method before
        // any input is re-enabled.
        GameState.inTutorial = false;
        GameController.getInstance().eventBus.setVisible(false);
        GameController.getInstance().resume();
        GameDatabase.saveProgress();

        // Each scene call has its own try, so a failure in one is printed and the remaining calls
        // still run.
        try {
            GameMain.sceneManager.loading.hudLayer.root.setTouchable(true);
            GameMain.sceneManager.loading.hudLayer.setChildrenEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            GameMain.sceneManager.loading.topBar.root.setTouchable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            GameMain.sceneManager.menu.menuContent.enableTouch();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            GameMain.sceneManager.title.showMainLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateFade() {
        if (fadingIn) {
            // At 0.1 per frame a full fade-in takes about ten frames, and the mask peaks at
            // dimAlpha, which is 0.5 by default.
            fadeProgress += 0.1;
            if (fadeProgress >= 1) {
                fadeProgress = 1;
                fadingIn = false;
            }

            this.container.setColor(1, 1, 1, fadeProgress);
            mask.group.setColor(0, 0, 0, fadeProgress * dimAlpha);
        } else if (fadingOut) {
            fadeProgress -= 0.1f;
            // The container is hidden only once progress drops below 0, so a fade-out from 1 takes
            // about ten to eleven frames.
            if (fadeProgress < 0) {
                fadeProgress = 0;
                fadingOut = false;
                this.container.setVisible(false);
            }
            this.container.setColor(1, 1, 1, fadeProgress);
            mask.group.setColor(0, 0, 0, fadeProgress * dimAlpha);
        }

        // Runs every frame, whether a fade is running or not.
        onFrame();
    }

    public void onFrame() {
    }

    /**
     * Only stores the target and direction. The arrow sprite picked in the constructor does not
     * change, so the direction passed here should match getDirection.
     */
    public void highlight(float x, float y, float width, float height, int direction) {
        targetX = x;
        targetY = y;
        targetWidth = width;
        targetHeight = height;
        this.direction = direction;
    }

    public void fadeOut() {
        fadingOut = true;
        fadingIn = false;
        // dialogOpen is cleared when the fade-out starts, not when it ends.
        GameController.dialogOpen = false;
    }
}
