/*
 * Draws one selectable mission marker on the title map. It has a ring with a reward icon, a hint
 * label beside it, two pulsing circles and four arrows that show only while it is selected.
 * Clicking the ring or the hint, when no transition is running, clears the title buttons and calls
 * open(true). open() hides the arrows on every sibling, flies this button's arrows in from the
 * edges and turns the ring. When the ring's action finishes, the callback ends the transition; if
 * asked to save, it records the selection and opens the stage menu. setSiblings must be called
 * before open.
 */
package com.solbelor.gunzombie.ui;

import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.audio.SoundPlayer;

import java.util.ArrayList;

import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

public class MissionButton {
    /**
     * Stage this button represents; its clicked flag is set and saved when the button is clicked.
     */
    public StageData mission;
    public Body root;
    public int rewardType = 1;
    /**
     * Shared by all buttons: the index of the last button whose open(true) animation finished.
     */
    public static int selectedIndex;
    /**
     * Static counter; each constructor takes its current value and bumps it, so buttons are
     * numbered 0, 1, 2 in creation order.
     */
    public static int nextIndex;
    public int index;
    protected Sprite ring;
    protected Sprite star;
    protected Sprite hint;
    protected Sprite circleOuter;
    protected Sprite circleInner;
    protected Sprite arrowTop;
    protected Sprite arrowBottom;
    protected Sprite arrowLeft;
    protected Sprite arrowRight;
    /**
     * Half the arrow width, used so each arrow's centre starts half a width past a screen edge and
     * stops half a width outside the ring.
     */
    protected float arrowOffset;
    /**
     * True from open() until the ring's action callback fires; both click listeners ignore clicks
     * meanwhile.
     */
    protected boolean transitioning = false;
    protected boolean pulsing = false;
    /**
     * Current scale and alpha of the outer circle; dotScale and dotAlpha track the inner circle
     * the same way.
     */
    protected float ringScale = 0.4f;
    protected float ringAlpha = 1f;
    protected float dotScale = 0.4f;
    protected float dotAlpha = 1f;
    /**
     * Ticks since startPulse; it is compared only against 15, which delays the inner circle.
     */
    protected int pulseTick = 0;
    private ArrayList<MissionButton> siblings;

    public MissionButton(StageData stage) {
        this.mission = stage;
        root = new Body();
        root.setPosition(0, 0);

        arrowTop = new Sprite(TextureManager.getInstance().getSprite("menu_arrow"));
        arrowBottom = new Sprite(TextureManager.getInstance().getSprite("menu_arrow"));
        arrowLeft = new Sprite(TextureManager.getInstance().getSprite("menu_arrow"));
        arrowRight = new Sprite(TextureManager.getInstance().getSprite("menu_arrow"));

        arrowTop.setRotation(90f);
        arrowBottom.setRotation(-90f);
        arrowLeft.setRotation(180f);

        ring = new Sprite(TextureManager.getInstance().getSprite("menu_rotate_normal"));
        star = new Sprite(TextureManager.getInstance().getSprite("menu_star"));
        hint = new Sprite(TextureManager.getInstance().getSprite("menu_hint_rescue"));
        circleOuter = new Sprite(TextureManager.getInstance().getSprite("menu_circle_normal"));
        circleInner = new Sprite(TextureManager.getInstance().getSprite("menu_circle_normal"));

        root.addChild(ring);
        root.addChild(star);
        root.addChild(circleOuter);
        root.addChild(circleInner);
        root.addChild(hint);

        root.addChild(arrowTop);
        root.addChild(arrowBottom);
        root.addChild(arrowLeft);
        root.addChild(arrowRight);

        circleOuter.setVisible(false);
        circleInner.setVisible(false);
        ring.setPosition(0, 0);
        star.setPosition(0, 0);
        // the hint sits just to the right of the ring
        hint.setPosition(ring.getRight() + hint.getWidth() / 2 + 2, 0);
        circleOuter.setPosition(0, 0);

        arrowOffset = arrowRight.getWidth() / 2;
        // The button starts in its idle look, with the arrows hidden and the hint shown.
        resetArrows();

        // The ring and the hint run the same handler, so clicking either one selects the mission.
        ring.setClickListener(new ClickListener() {
            @Override
            public void onClick(float localX, float localY) {
                if (!transitioning) {
                    SoundPlayer.play(3);
                    GameMain.sceneManager.title.animateButtonsOut();
                    GameMain.sceneManager.title.hideMission();
                    GameMain.sceneManager.title.setButtonsEnabled(false);
                    GameMain.sceneManager.title.overlay.setTouchable(false);
                    // Passing true makes the finish callback save the selection and open the stage
                    // menu.
                    open(true);
                    stopPulse();
                    mission.clicked = true;
                    // The clicked flag is saved right away, before the open animation ends.
                    GameDatabase.updateStage(mission);
                }
            }
        });
        hint.setClickListener(new ClickListener() {
            @Override
            public void onClick(float localX, float localY) {
                if (!transitioning) {
                    SoundPlayer.play(3);
                    GameMain.sceneManager.title.animateButtonsOut();
                    GameMain.sceneManager.title.hideMission();
                    GameMain.sceneManager.title.setButtonsEnabled(false);
                    GameMain.sceneManager.title.overlay.setTouchable(false);
                    open(true);
                    stopPulse();
                    mission.clicked = true;
                    GameDatabase.updateStage(mission);
                }
            }
        });

        index = nextIndex++;

        root.setUpdateListener(new Tickable() {
            // Per tick the scale grows by 0.05 and alpha drops by 0.03. Scale therefore goes from
            // 0.4 to 2 in about 32 ticks, when alpha is near 0.04, and then snaps back.
            float growStep = 0.05f;
            float fadeStep = 0.03f;

            @Override
            public void onUpdate() {
                if (pulsing) {
                    ringScale += growStep;
                    circleOuter.setScale(ringScale);
                    ringAlpha -= fadeStep;
                    if (ringAlpha < 0)
                        ringAlpha = 0;
                    circleOuter.setColor(1, 1, 1, ringAlpha);
                    if (ringScale >= 2) {
                        // Resetting scale and alpha together restarts the ripple, so the circles
                        // loop for as long as pulsing stays on.
                        ringScale = 0.4f;

                        ringAlpha = 1f;
                    }
                    pulseTick++;
                    // the inner circle starts pulsing a little after the outer one
                    if (pulseTick > 15) {
                        // This starts on tick 16. Both circles share one cycle length, so the
                        // inner ripple keeps trailing the outer one by about 15 ticks.
                        dotScale += growStep;
                        circleInner.setScale(dotScale);
                        dotAlpha -= fadeStep;
                        if (dotAlpha < 0)
                            dotAlpha = 0;
                        circleInner.setColor(1, 1, 1, dotAlpha);

                        if (dotScale >= 2) {
                            dotScale = 0.4f;
                            dotAlpha = 1f;

                        }
                    }

                }
            }
        });
    }

    /**
     * Theme 0, 1 or 2 selects the normal, hard or boss textures for the ring and outer circle. The
     * inner circle always uses the normal texture, and any other value leaves the textures
     * unchanged.
     */
    public void setTheme(int type) {
        switch (type) {
            case 0:
                ring.setTexture(TextureManager.getInstance().getSprite("menu_rotate_normal"));
                circleOuter.setTexture(TextureManager.getInstance().getSprite("menu_circle_normal"));
                circleInner.setTexture(TextureManager.getInstance().getSprite("menu_circle_normal"));
                break;
            case 1:
                ring.setTexture(TextureManager.getInstance().getSprite("menu_rotate_hard"));
                circleOuter.setTexture(TextureManager.getInstance().getSprite("menu_circle_hard"));
                circleInner.setTexture(TextureManager.getInstance().getSprite("menu_circle_normal"));
                break;
            case 2:
                ring.setTexture(TextureManager.getInstance().getSprite("menu_rotate_boss"));
                circleOuter.setTexture(TextureManager.getInstance().getSprite("menu_circle_boss"));
                circleInner.setTexture(TextureManager.getInstance().getSprite("menu_circle_normal"));
                break;
        }
    }

    /**
     * The field is stored whatever the value. Only 0, 1 and 2 swap the icon and hint textures.
     */
    public void setRewardType(int type) {
        rewardType = type;
        switch (rewardType) {
            case 0:
                star.setTexture(TextureManager.getInstance().getSprite("menu_shield"));
                hint.setTexture(TextureManager.getInstance().getSprite("menu_hint_survive"));
                break;
            case 1:
                star.setTexture(TextureManager.getInstance().getSprite("menu_star"));
                hint.setTexture(TextureManager.getInstance().getSprite("menu_hint_rescue"));
                break;
            case 2:
                star.setTexture(TextureManager.getInstance().getSprite("menu_mark"));
                hint.setTexture(TextureManager.getInstance().getSprite("menu_hint_boss"));
                break;
        }

    }

    /**
     * Returns the button to its idle look. open() calls this on every sibling so arrows from an
     * earlier selection disappear.
     */
    public void resetArrows() {
        arrowTop.setVisible(false);
        arrowBottom.setVisible(false);
        arrowLeft.setVisible(false);
        arrowRight.setVisible(false);

        hint.setVisible(true);
    }

    /**
     * Both circles go back to their starting scale and alpha, and pulseTick is zeroed so the inner
     * circle's delay starts over.
     */
    public void startPulse() {
        pulsing = true;
        ringScale = 0.4f;
        dotScale = 0.4f;
        ringAlpha = 1f;
        dotAlpha = 1f;
        circleOuter.setScale(ringScale);
        circleOuter.setColor(1, 1, 1, ringAlpha);
        circleInner.setScale(dotScale);
        circleInner.setColor(1, 1, 1, dotAlpha);
        pulseTick = 0;

        circleOuter.setVisible(true);
        circleInner.setVisible(true);
    }

    public boolean isTransitioning() {
        return transitioning;
    }

    public void setSiblings(ArrayList<MissionButton> siblings) {
        this.siblings = siblings;
    }

    /**
     * Requires setSiblings to have been called first, since the list is iterated straight away.
     */
    public void open(final boolean save) {

        // Siblings are reset before this button's arrows are shown, so if the list holds this
        // button, its own arrows still end up visible.
        for (MissionButton m : siblings) {
            m.resetArrows();
        }

        transitioning = true;
        arrowTop.setVisible(true);
        arrowBottom.setVisible(true);
        arrowLeft.setVisible(true);
        arrowRight.setVisible(true);
        hint.setVisible(false);

        // arrows fly in from the screen edges towards the ring
        EffectManager.getInstance().playMove(arrowLeft, new int[]{400},
                new float[]{-arrowOffset, ring.getCenterY(), ring.getLeft() - arrowOffset, ring.getCenterY()});
        // Each float array gives the start x, y followed by the end x, y for a single 400-long
        // segment.
        EffectManager.getInstance().playMove(arrowRight, new int[]{400},
                new float[]{854f + arrowOffset, ring.getCenterY(), ring.getRight() + arrowOffset, ring.getCenterY()});
        EffectManager.getInstance().playMove(arrowTop, new int[]{400},
                new float[]{ring.getCenterX(), 480f + arrowOffset, ring.getCenterX(), ring.getTop() + arrowOffset});
        EffectManager.getInstance().playMove(arrowBottom, new int[]{400},
                new float[]{ring.getCenterX(), -arrowOffset, ring.getCenterX(), ring.getBottom() - arrowOffset});
        // The ring gets two 400-long segments through 0, 90 and 180, so its action outlasts the
        // arrow moves. Its callback is the one that ends the transition.
        EffectManager.getInstance().applyStepTweensAbsolute(ring, new int[]{400, 400}, ring.getCenterX(), ring.getCenterY(), new float[]{0, 90, 180});
        ring.setActionCallback(new ActionCallback() {
            @Override
            public void onFinish() {
                transitioning = false;
                // With save false the animation only plays; no selection is recorded and no menu
                // opens.
                if (save) {
                    selectedIndex = index;
                    // In selected mode the scene takes fallbackData instead of this mission, yet
                    // the stage menu below still receives this mission.
                    if (GameMain.context.scene.selectedMode) {
                        GameMain.context.scene.selectedData = GameMain.context.scene.fallbackData;
                    } else {
                        GameMain.context.scene.selectedData = mission;
                    }
                    GameMain.sceneManager.stageMenu.show(mission);
                    if (GameState.inTutorial)
                        GameController.getInstance().enterCredits();

                }

            }
        });

    }

    /**
     * Scale and alpha values are left as they are; startPulse resets them before the next pulse.
     */
    public void stopPulse() {
        pulsing = false;
        circleOuter.setVisible(false);
        circleInner.setVisible(false);
    }

}
