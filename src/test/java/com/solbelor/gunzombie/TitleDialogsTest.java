/*
 * Checks the title screen's start-up dialogs. On a first start the GdprDialog shows, its privacy
 * and terms buttons start VIEW intents, and its ok button stores is_gdpr_show as false, so a
 * second start shows no dialog. Pressing back at the title opens a QuitDialog. Its cancel button
 * closes the dialog, and its ok button saves progress, exits and marks the app as no longer in
 * front.
 */
package com.solbelor.gunzombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.ui.dialog.GdprDialog;
import com.solbelor.gunzombie.ui.dialog.QuitDialog;
import com.solbelor.util.pref.PrefUtil;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleDialogsTest {
    @Rule
    public final StaticState state = new StaticState();


    @Test
    public void theGameLoadsToTheTitleMapAndAsksConsentOnFirstStartOnlyAndItsLinksOpen() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        assertTrue(GameMain.sceneManager.stage.isVisible() && GameMain.sceneManager.title.rootLayer.isVisible());
        assertTrue(game.topDialog() instanceof GdprDialog);
        game.click("btnPrivacy");
        Intent privacy = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://legal.example/privacy.pdf", privacy.getDataString());
        game.click("btnTOS");
        assertEquals("http://legal.example/terms.pdf", shadowOf(game.activity).getNextStartedActivity().getDataString());
        game.click("btnOk");
        assertNull(game.topDialog());
        // The default of true makes a missing value fail the check, so only a stored false passes.
        assertFalse(PrefUtil.getBoolean(game.activity, "is_gdpr_show", true));
        game.quit();

        game = new GameDriver(System.out);
        game.start();
        // The second start steps two frames, so a dialog that shows late still has time to appear
        // before the check.
        game.frames(2);
        assertNull(game.topDialog());
    }

    @Test
    public void backAtTheTitleAsksToQuitCancelReturnsOkSavesAndQuits() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        game.back();
        assertTrue(game.topDialog() instanceof QuitDialog);
        game.click("btnCancel");
        assertNull(game.topDialog());

        // The checksum is updated along with the cash so the two stay in step when the quit saves
        // them.
        GameState.cash = 4321;
        GameState.updateCashChecksum();
        game.back();
        // The ok click is expected to end the app, so it runs inside assertExits instead of going
        // through click.
        GameDriver.assertExits(() -> game.find("btnOk").performClick());
        assertFalse(PrefUtil.getBoolean(game.activity, "IS_ON_FRONT", true));
        // Clearing the database and the cash before init shows that 4321 is read back from what
        // the quit saved.
        GameDatabase.database = null;
        GameState.cash = 0;
        GameDatabase.init(game.activity);
        assertEquals(4321, GameState.cash);
    }
}
