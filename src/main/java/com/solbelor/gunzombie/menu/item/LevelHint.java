/*
 * Shows one selectable stage marker on the menu: a rotating circle with a type icon and an info
 * label, four arrows that fly in when it is chosen, and two pulsing rings that flag a new stage. A
 * click on the circle or the label locks the main menu, calls start(true), ends the rings and
 * saves the stage as clicked. start() first resets every hint in the list passed to register(), so
 * only one shows its arrows. When the circle's rotation ends it selects the stage and opens the
 * mission info menu, recording the hint's sequential index in selectedIndex.
 */
package com.solbelor.gunzombie.menu.item;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;
import com.solbelor.gunzombie.util.StageData;

import java.util.ArrayList;

public class LevelHint {
    /**
     * Sequential id taken from num at construction; copied to selectedIndex when this hint is
     * chosen.
     */
    public int index;
    /**
     * Counter shared by all instances; each constructor takes the current value and increments it,
     * and nothing here resets it.
     */
    public static int num = 0;
    public static int selectedIndex = 0;
    /**
     * True while the arrow and rotation animation runs; clicks are ignored until the rotation's
     * end listener clears it.
     */
    protected boolean _isStarted = false;
    public GameNode2D gameNode;
    protected Sprite2D _upLine;
    protected Sprite2D _downLine;
    protected Sprite2D _leftLine;
    protected Sprite2D _rightLine;
    protected Sprite2D _circle;
    protected Sprite2D _icon;
    protected Sprite2D _info;
    protected Sprite2D _outCircle1;
    protected Sprite2D _outCircle2;
    /**
     * Half the arrow width, set in the constructor; used to place each arrow half an arrow width
     * beyond the circle edge.
     */
    protected float _length;
    public StageData fatherData;

    public int type = 1;//0:survive  1:rescue  2:boss

    /**
     * Sibling hints that start() resets; register() must have been called before start().
     */
    private ArrayList<LevelHint> _list;

    /**
     * Restores the arrow texture on all four arrow sprites.
     */
    public void reload() {
        _upLine.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("menu_arrow"));
        _downLine.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("menu_arrow"));
        _leftLine.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("menu_arrow"));
        _rightLine.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("menu_arrow"));
    }

    /**
     * 0 normal, 1 hard, 2 boss: sets the rotating circle and first ring textures, while the second
     * ring stays on the normal ring texture in each case; other values change nothing.
     */
    public void setDifficulty(int difficulty) {
        switch (difficulty) {
            case 0:
                _circle.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_rotate_normal"));
                this._outCircle1.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_circle_normal"));
                this._outCircle2.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_circle_normal"));
                break;
            case 1:
                _circle.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_rotate_hard"));
                this._outCircle1.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_circle_hard"));
                this._outCircle2.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_circle_normal"));
                break;
            case 2:
                _circle.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_rotate_boss"));
                this._outCircle1.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_circle_boss"));
                this._outCircle2.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_circle_normal"));
                break;
        }
    }

    /**
     * Stores type and swaps icon and label: 0 gives shield with the survive label, 1 star with
     * rescue, 2 mark with boss; other values keep the current textures.
     */
    public void setType(int type) {
        this.type = type;
        switch (this.type) {
            case 0:
                _icon.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_shield"));
                _info.setTextureRegion(ResourcesManager.getInstance().getMenuRegion(
                        "menu_hint_survive"));
                break;
            case 1:
                _icon.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_star"));
                _info.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_hint_rescue"));
                break;
            case 2:
                _icon.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_mark"));
                _info.setTextureRegion(ResourcesManager.getInstance()
                        .getMenuRegion("menu_hint_boss"));
                break;
        }

    }

    public void register(ArrayList<LevelHint> list) {
        _list = list;
    }

    /**
     * Idle look: arrows hidden, label shown.
     */
    public void reset() {

        _upLine.setVisible(false);
        _downLine.setVisible(false);
        _leftLine.setVisible(false);
        _rightLine.setVisible(false);
        _info.setVisible(true);
    }

    /**
     * Plays the selection animation; isAction decides whether finishing it also selects the stage
     * and opens the mission info.
     */
    public void start(final boolean isAction) {
        // Resetting every registered hint, this one included if listed, clears the arrows of any
        // previously chosen hint before this one shows its own.
        for (LevelHint item : _list) {
            item.reset();
        }
        _isStarted = true;

        _upLine.setVisible(true);
        _downLine.setVisible(true);
        _leftLine.setVisible(true);
        _rightLine.setVisible(true);

        // The label stays hidden until the next reset(), which the start() of any registered hint
        // triggers.
        _info.setVisible(false);

        // Each arrow starts just past one edge, taking 854 and 480 as the far edges, and moves
        // over a duration of 400 to sit half an arrow width beyond the matching circle edge; e.g.
        // the left arrow runs from x = -_length to _circle.left() - _length.
        Animation.getInstance().executeMoveByDuration(
                _leftLine,
                new int[]{400},
                new float[]{-_length, _circle.centerY(), _circle.left()
                        - _length, _circle.centerY()});
        Animation.getInstance().executeMoveByDuration(
                _rightLine,
                new int[]{400},
                new float[]{854 + _length, _circle.centerY(),
                        _circle.right() + _length, _circle.centerY()});

        Animation.getInstance().executeMoveByDuration(
                _upLine,
                new int[]{400},
                new float[]{_circle.centerX(), 480 + _length,
                        _circle.centerX(), _circle.top() + _length});
        Animation.getInstance().executeMoveByDuration(
                _downLine,
                new int[]{400},
                new float[]{_circle.centerX(), -_length, _circle.centerX(),
                        _circle.bottom() - _length});

        // Two steps of 400 turn the circle from 0 to 90 to 180 about its centre, so it ends after
        // the arrows, which take one step.
        Animation.getInstance().executeRotateByDuration(
                _circle,
                new int[]{400, 400},
                _circle.centerX(),
                _circle.centerY(),
                new float[]{0, 90, 180});
        // The end listener is tied to the circle, so the selection runs only once the longest
        // animation here has completed.
        _circle.whenAnimationEnd(new AnimationEndListener() {

            @Override
            public void onAnimationEnd() {
                _isStarted = false;

                if (isAction) {
                    selectedIndex = index;
                    // In mock mode the level manager's mockData is selected instead of this stage,
                    // but the mission info menu still shows fatherData.
                    if (App.game.levelManager.isMock) {
                        App.game.levelManager.selectData = App.game.levelManager.mockData;
                    } else {
                        App.game.levelManager.selectData = fatherData;
                    }

                    App.menu.missionInfoMenu.show(fatherData);

                    // During the tutorial this choice is also reported to the tutorial manager
                    // through clickAccept().
                    if (Profile.isTutorial) {
                        TutorialManager.getInstance().clickAccept();
                    }
                }
            }
        });
    }

    public boolean isStarted() {
        return _isStarted;
    }

    /**
     * True while the new-stage rings pulse; read by the update handler.
     */
    protected boolean _isNew = false;

    public boolean isNewStarted() {
        return _isNew;
    }

    /**
     * Ring scale at the start of each pulse; the rings grow from here to 2 and then restart.
     */
    protected final float INIT_SCALE = 0.4f;
    protected float _newCircleScale1 = INIT_SCALE;
    protected float _newCircleAlpha1 = 1f;

    protected float _newCircleScale2 = INIT_SCALE;
    protected float _newCircleAlpha2 = 1f;


    /**
     * Updates since startNewHint(); the second ring starts pulsing once this passes 15.
     */
    protected int intenal = 0;

    /**
     * Restarts both rings from scale 0.4 and full alpha and clears the delay counter, so the
     * second ring lags the first again.
     */
    public void startNewHint() {
        _isNew = true;

        _newCircleScale1 = INIT_SCALE;
        _newCircleScale2 = INIT_SCALE;

        _newCircleAlpha1 = 1f;
        _newCircleAlpha2 = 1f;

        _outCircle1.setScaleSelf(_newCircleScale1);
        _outCircle1.setRGBA(1, 1, 1, _newCircleAlpha1);
        _outCircle2.setScaleSelf(_newCircleScale2);
        _outCircle2.setRGBA(1, 1, 1, _newCircleAlpha2);


        intenal = 0;
        _outCircle1.setVisible(true);
        _outCircle2.setVisible(true);
    }

    /**
     * Stops and hides the rings; scale and alpha keep their last values until the next
     * startNewHint().
     */
    public void endNewHint() {
        _isNew = false;
        _outCircle1.setVisible(false);
        _outCircle2.setVisible(false);
    }

    public LevelHint(StageData fatherData) {
        this.fatherData = fatherData;
        gameNode = new GameNode2D();
        gameNode.moveTo(0f, 0);
        _upLine = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("menu_arrow"));
        _downLine = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("menu_arrow"));
        _leftLine = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("menu_arrow"));
        _rightLine = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("menu_arrow"));

        // The rotations turn the shared arrow region toward each side; the right arrow keeps the
        // region's own direction.
        _upLine.rotate(90f);
        _downLine.rotate(-90f);
        _leftLine.rotate(180f);

        _circle = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("menu_rotate_normal"));
        _icon = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("menu_star"));
        _info = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("menu_hint_rescue"));
        _outCircle1 = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("menu_circle_normal"));
        _outCircle2 = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("menu_circle_normal"));

        gameNode.addChild(_circle);
        gameNode.addChild(_icon);
        gameNode.addChild(_outCircle1);
        gameNode.addChild(_outCircle2);
        gameNode.addChild(_info);
        gameNode.addChild(_upLine);
        gameNode.addChild(_downLine);
        gameNode.addChild(_leftLine);
        gameNode.addChild(_rightLine);

        _outCircle1.setVisible(false);
        _outCircle2.setVisible(false);

        _circle.moveTo(0f, 0f);
        _icon.moveTo(0f, 0f);
        // The label centre goes half its width plus 2 past the circle's right edge, leaving a
        // 2-unit gap; e.g. a right edge at 40 and a label width of 100 put the centre at 92.
        _info.moveTo(_circle.right() + _info.width() / 2 + 2f, 0f);
        _outCircle1.moveTo(0f, 0f);


        // Read from the unrotated right arrow; all four arrows use the same region.
        _length = _rightLine.width() / 2;

        // Arrows start hidden and the label shown.
        reset();

        _circle.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {

                // Ignored while an animation runs, so repeat taps do not restart it.
                if (!_isStarted) {
                    SoundManager.play(3);
                    App.menu.mainMenu.dismissStoreWeaponBtn();
                    App.menu.mainMenu.dismissTurnPlate();
                    // The main menu and its top node are made untouchable before the animation;
                    // nothing in this class turns them back on.
                    App.menu.mainMenu.setTouchable(false);
                    App.menu.mainMenu.topNode.setTouchable(false);

                    start(true);
                    endNewHint();

                    // The clicked flag is stored through DBHelper as well as on the in-memory
                    // stage data.
                    fatherData.isClicked = true;
                    DBHelper.updateStageData(fatherData);
                }
            }
        });


        // Same handling as the circle, so tapping the label also selects the stage.
        _info.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                if (!_isStarted) {
                    SoundManager.play(3);
                    App.menu.mainMenu.dismissStoreWeaponBtn();
                    App.menu.mainMenu.dismissTurnPlate();
                    App.menu.mainMenu.setTouchable(false);
                    App.menu.mainMenu.topNode.setTouchable(false);
                    start(true);
                    endNewHint();

                    fatherData.isClicked = true;
                    DBHelper.updateStageData(fatherData);
                }
            }
        });

        // Indices follow construction order: the first hint built gets 0, the next 1, and so on.
        index = num;
        num++;

        // pulsing rings around a new hint; the second ring starts 15 frames after the first
        gameNode.registeUpdate(new IUpdateHandler() {
            // Per-update ring growth and fade.
            float delta = 0.05f;
            float delat_alpha = 0.03f;

            @Override
            public void onUpdate() {
                if (_isNew) {
                    // Ring 1 grows by 0.05 and fades by 0.03 per update. From 0.4 it reaches 2
                    // after about 32 updates, when alpha is near 0.04, so it restarts before the
                    // clamp at 0 is needed.
                    _newCircleScale1 += delta;
                    _outCircle1.setScaleSelf(_newCircleScale1);

                    _newCircleAlpha1 -= delat_alpha;
                    if (_newCircleAlpha1 < 0) {
                        _newCircleAlpha1 = 0;
                    }
                    _outCircle1.setRGBA(1, 1, 1, _newCircleAlpha1);

                    if (_newCircleScale1 >= 2) {
                        _newCircleScale1 = INIT_SCALE;
                        _newCircleAlpha1 = 1f;
                    }
                    // Counts updates; ring 2 runs the same cycle from the 16th update on, which
                    // gives the offset between the rings.
                    intenal++;

                    if (intenal > 15) {
                        _newCircleScale2 += delta;
                        _outCircle2.setScaleSelf(_newCircleScale2);

                        _newCircleAlpha2 -= delat_alpha;
                        if (_newCircleAlpha2 < 0) {
                            _newCircleAlpha2 = 0;
                        }
                        _outCircle2.setRGBA(1, 1, 1, _newCircleAlpha2);

                        if (_newCircleScale2 >= 2) {
                            _newCircleScale2 = INIT_SCALE;
                            _newCircleAlpha2 = 1f;
                        }
                    }
                }

            }
        });


    }
}
