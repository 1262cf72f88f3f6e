package com.solbelor.gunzombie;

import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.ui.dialog.QuitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void theGameLoadsToTheTitleMapAndBackOpensTheQuitDialog() {
        GameDriver game = new GameDriver(System.out);
        assertTrue(game.start(60000));
        game.frames(5);
        assertTrue(GameMain.sceneManager.title.rootLayer.isVisibleInTree());

        game.back();
        assertTrue(game.topDialog() instanceof QuitDialog);
    }
}
