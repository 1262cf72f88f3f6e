/*
 * Shows a slide-in panel of three daily task rows over a background, with a close button. attachTo
 * must run first: it creates root under the given parent, then builds, adds, lays out and wires
 * the actors, hides the panel and refreshes each row. show slides the panel in from the left,
 * pulls the title buttons out and makes the title overlay untouchable. close slides it out and
 * restores the title screen. A row moves from in progress to reward ready when
 * GameState.todayKills reaches its threshold, or for the third row when offerWallFinished is set,
 * and a tap then adds its cash reward and saves.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.util.NetworkUtil;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;

public class AchieveMenu2 {
    public Body root;

    private Sprite background;
    private Sprite closeButton;

    private AchieveItem[] items;

    private void addChildren() {
        root.addChild(background);
        if (NetworkUtil.isNetworkAvailable()) {
            for (int i = 0; i < 2; i++) {
                root.addChild(items[i].root);
            }
        }else {
            for (int i = 0; i < 3; i++) {
                root.addChild(items[i].root);
            }
        }
        root.addChild(closeButton);
    }

    private void createActors() {
        // Rows are built once per attachTo, so both their claimed state and their thresholds come
        // from GameState as it stands at that moment.
        items = new AchieveItem[3];
        background = new Sprite(TextureManager.getInstance().getSprite(
                "achieveMenuBg"));

        closeButton = new Sprite(TextureManager.getInstance().getSprite(
                "achieveMenuCloseUp"));

        for (int i = 0; i < 3; i++) {
            items[i] = new AchieveItem(i);
        }
    }

    private void layoutActors() {
        root.setPosition(0, 0);
        background.setBottomLeft(0, 0);

        closeButton.setPosition(678, 383);

        // Rows step down by 120 from y 400 to y 160.
        items[0].root.setPosition(0, 400);
        items[1].root.setPosition(0, 280);
        items[2].root.setPosition(0, 160);
    }

    private void bindListeners() {
        // The close button swaps between its Down and Up textures on press and release as
        // feedback; the click itself plays sound 400 and calls close.
        closeButton.setTouchDownListener(new PressAction() {

            @Override
            public void onTouchDown(float x, float y) {
                closeButton.setTexture(TextureManager.getInstance().getSprite(
                        "achieveMenuCloseDown"));
            }
        });

        closeButton.setTouchUpListener(new ReleaseAction() {

            @Override
            public void onTouchUp(float x, float y) {
                closeButton.setTexture(TextureManager.getInstance().getSprite(
                        "achieveMenuCloseUp"));
            }
        });

        closeButton.setClickListener(new ClickListener() {

            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                close();
            }
        });

        // A click on the background closes the panel only while GameState.inTutorial is set.
        background.setClickListener(new ClickListener() {

            @Override
            public void onClick(float x, float y) {
                if(GameState.inTutorial)
                close();
            }
        });
    }

    public void show() {

        // bootstrapEngine runs before the visibility check, so it is called on every show, even
        // when the panel is already up.
        GameActivity.instance.bootstrapEngine();
        // A second show while the panel is visible returns here, so the slide animation and its
        // callback are not restarted.
        if (root.isVisible()) {
            return;
        }

        GameMain.sceneManager.title.animateButtonsOut();
        GameMain.sceneManager.title.overlay.setTouchable(false);

        root.setVisible(true);
        // The panel stays disabled during the slide; the callback below re-enables it and, in the
        // tutorial, also moves GameController on with enterFinish.
        root.setEnabled(false);
        EffectManager.getInstance().animate(root, new int[] {12},
                new float[] { -800, 0, 0, 0 }); // left

        root.setActionCallback(new ActionCallback() {

            @Override
            public void onFinish() {
                root.setEnabled(true);
                if(GameState.inTutorial){
                	GameController.getInstance().enterFinish();
                }
            }

        });
        

        // Rows are refreshed on every show, so their percentages and states reflect todayKills and
        // offerWallFinished as they are now, not as they were at attachTo.
        for (int i = 0; i < 3; i++) {
            items[i].refresh();
        }

    }

    /**
     * Must be called before show or close, because both use root. createActors has to come before
     * addChildren and layoutActors, because both read the items array.
     */
    public void attachTo(Body g) {
        root = new Body();
        g.addChild(root);

        createActors();
        addChildren();
        layoutActors();
        bindListeners();

        root.setVisible(false);

        for (int i = 0; i < 3; i++) {
            items[i].refresh();
        }

    }


    public void close() {

        // Input stays off until the slide-out finishes. onFinish then re-enables root but hides it
        // and hands control back to the title screen: menu enabled, overlay touchable, default
        // item selected, stats refreshed and buttons animated in. In the tutorial it also moves
        // GameController on with enterReward.
        root.setEnabled(false);
        EffectManager.getInstance().animate(root, new int[] { 2, 12 },
                new float[] { 0, 0, 0, 0, -800, 0 }); // left
        root.setActionCallback(new ActionCallback() {

            @Override
            public void onFinish() {

                root.setEnabled(true);

                root.setVisible(false);
                GameMain.sceneManager.title.setMenuEnabled(true);
                GameMain.sceneManager.title.overlay.setTouchable(true);

                GameMain.sceneManager.title.selectDefaultItem();
                GameMain.sceneManager.title.refreshStats();
                GameMain.sceneManager.title.animateButtonsIn();

        		if(GameState.inTutorial){
        			GameController.getInstance().enterReward();
        		}

                // sendCode400 is called at the end of every close, in the tutorial or not.
                GameActivity.instance.sendCode400();
            }

        });
    }

    /**
     * One task row. Its thresholds and reward are fixed when it is built from todayStartLevel, so
     * a change takes effect only when a new row is built.
     */
    public class AchieveItem {

        /**
         * Holds this row's background, title, action button, check mark and percentage label;
         * AchieveMenu2 positions this Body and attaches it.
         */
        public Body root = new Body();
        private Sprite background;
        private Sprite title;
        private Sprite actionButton;
        private Sprite checkMark;

        private NumberLabel progressText;

        /**
         * Row position from 0 to 2. It picks the threshold table in the constructor and the
         * special handling of row 2 in the click listener and in refresh.
         */
        private int index;

        // 1 = in progress, 2 = reward ready, 3 = reward taken
        private int state;
        /**
         * Kill count that todayKills must reach before row 0 or row 1 becomes ready.
         */
        private int minValue;

        /**
         * Cash passed to GameState.addCash when the reward is claimed.
         */
        private int reward;

        public AchieveItem(final int index) {
            background = new Sprite(TextureManager.getInstance().getSprite(
                    "achieve_bg"));
            this.index = index;

            // A row whose todayTasksClaimed entry is set starts as already claimed. Row 2 never
            // sets its flag, so it always starts in progress.
            if (GameState.todayTasksClaimed[index]) {
                state = 3;
            } else {
                state = 1;
            }

            // Thresholds depend on todayStartLevel. Below 6, row 0 needs 100 kills for 500 and row
            // 1 needs 500 for 1000. At 6 or above, row 0 needs 500 for 1000 and row 1 needs 1000
            // for 2000, so row 1's easier task matches row 0's harder one and shares the
            // todayTask2 title.
            if (index == 0) {
                if (GameState.todayStartLevel < 6) {
                    title = new Sprite(TextureManager.getInstance().getSprite(
                            "todayTask1"));
                    minValue = 100;
                    reward = 500;
                } else {
                    title = new Sprite(TextureManager.getInstance().getSprite(
                            "todayTask2"));
                    minValue = 500;
                    reward = 1000;
                }
            } else if (index == 1) {
                if (GameState.todayStartLevel < 6) {
                    title = new Sprite(TextureManager.getInstance().getSprite(
                            "todayTask2"));
                    minValue = 500;
                    reward = 1000;
                } else {
                    title = new Sprite(TextureManager.getInstance().getSprite(
                            "todayTask3"));
                    minValue = 1000;
                    reward = 2000;
                }
            } else {
                // Row 2 keeps minValue at 0; its progress depends on offerWallFinished, not on
                // todayKills.
                title = new Sprite(TextureManager.getInstance().getSprite(
                        "todayTask4"));
                reward = 5000;
            }

            actionButton = new Sprite(TextureManager.getInstance().getSprite(
                    "achieve_blank"));
            checkMark = new Sprite(TextureManager.getInstance().getSprite(
                    "achieve_check"));

            // The label draws from an 11-sprite series, one sprite for each character of the
            // 11-character string of digits and the percent sign, so text given to setText should
            // use only those characters.
            progressText = new NumberLabel(TextureManager.getInstance()
                    .getCachedSpriteSeries("overMenuWriteNum", 11),
                    "0123456789%");

            root.addChild(background);
            root.addChild(title);
            root.addChild(actionButton);
            root.addChild(checkMark);
            root.addChild(progressText);

            background.setRotation(1.396F);
            background.setPosition(0, 0);
            title.setPosition(37, -15);
            actionButton.setPosition(570, -25);
            checkMark.setPosition(3, -3);
            progressText.setPosition(597, -45);

            actionButton.setClickListener(new ClickListener() {

                @Override
                public void onClick(float x, float y) {
                    // Claiming works only in state 2. The row becomes state 3, rows 0 and 1 record
                    // the claim in todayTasksClaimed, the reward is added, the title stats are
                    // redrawn and progress is saved, so the cash and the flag are stored together.
                    // The closing refresh shows the check mark and, for row 2, clears
                    // offerWallFinished.
                    if (2 == state) {
                        SoundPlayer.play(9);

                        state = 3;
                        if (index != 2) {
                            GameState.todayTasksClaimed[index] = true;
                        }

                        GameState.addCash(reward);

                        GameMain.sceneManager.title.refreshStats();

                        GameDatabase.saveProgress();

                        refresh();
                    } else {

                    	// In any other state the tap only plays a sound, except that row 2 outside
                    	// the tutorial also asks GameActivity for offers through requestOffers.
                    	SoundPlayer.play(400);
                        if (index == 2&&(!GameState.inTutorial)) {
                            Logger.debug("robin", "btnFreeGold");
                            SoundPlayer.play(400);
                            GameActivity.instance.requestOffers();
                        }
                    }
                }

            });
        }

        /**
         * Sets visibility and textures from state. In state 1 the row may promote itself to state
         * 2 and call refresh again; case 2 never recurses, so that nested call ends after one more
         * pass.
         */
        public void refresh() {
            Logger.log("Profile.todayKillEnemyNum0 " + GameState.todayKills);

            switch (this.state) {

            case 1:
            	checkMark.setVisible(false);
                progressText.setVisible(true);
                actionButton.setVisible(true);
                actionButton.setTexture(TextureManager.getInstance().getSprite(
                        "achieve_blank"));

                if (index == 2) {
                    if (GameState.offerWallFinished) {
                        state = 2;
                        refresh();
                    } else {
                        progressText.setText("0%");
                    }
                } else {
                    // Example: todayKills 250 with minValue 500 shows "50%"; at 500 or more the row
                    // becomes ready. The float division keeps a 0 minValue out of this branch's
                    // integer math.
                    if (minValue <= GameState.todayKills) {
                        state = 2;
                        refresh();
                    } else {
                        // The cast truncates the result: 333 kills against 500 gives 66.6 and
                        // shows "66%".
                        progressText.setText((int) (GameState.todayKills * 100.f / minValue)
                                + "%");
                    }
                }

           
                break;
            // Ready: the percentage is hidden and the button shows the reward texture, and the
            // click listener treats this state as claimable.
            case 2:
            	checkMark.setVisible(false);
                progressText.setVisible(false);
                actionButton.setVisible(true);
                actionButton.setTexture(TextureManager.getInstance().getSprite(
                        "achieve_reward_btn"));
                break;
            case 3:
            	// Claimed: only the check mark stays visible, while the button and the percentage
            	// are hidden.
            	checkMark.setVisible(true);
                progressText.setVisible(false);
                actionButton.setVisible(false);
                // Once row 2 is claimed, offerWallFinished is cleared, so it does not turn ready
                // again in the same session.
                if (index == 2 && GameState.offerWallFinished) {
                    GameState.offerWallFinished = false;
                }
                break;
            }

        }
    }

}
