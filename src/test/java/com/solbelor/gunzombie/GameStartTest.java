package com.solbelor.gunzombie;

import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.ui.dialog.GdprDialog;
import com.solbelor.gunzombie.ui.dialog.QuitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void theGameLoadsToTheTitleMapAndBackOpensTheQuitDialog() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        assertTrue(GameMain.sceneManager.stage.isVisible() && GameMain.sceneManager.title.rootLayer.isVisible());

        // A first start asks for consent first (GdprDialog); accepted, the title is on top.
        assertTrue(game.topDialog() instanceof GdprDialog);
        game.click("btnOk");
        game.back();
        assertTrue(game.topDialog() instanceof QuitDialog);
        game.quit();
    }
}
