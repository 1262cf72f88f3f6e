/*
 * Checks two prompts that depend on saved data when the game starts. A player at level 3 who has
 * not rated sees a RateDialog on start until it is answered; after that the rated flag is saved
 * and no dialog shows. A discount saved in the default shared preferences as an end date and a
 * rate sets GameState.soundOn and speedScale, which scale the coin bank's amounts until the end
 * date passes. Label text is read by reflection from the scene nodes.
 */
package com.solbelor.gunzombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ui.scene.Node;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.model.DiscountManager;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.ui.dialog.PromotionDialog;
import com.solbelor.gunzombie.ui.dialog.RateDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartPromptsTest {
    @Rule
    public final StaticState state = new StaticState();

    /**
     * One day in milliseconds: 24 * 3600 * 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private static GameDriver start() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        // Two frames are stepped so that dialogs shown during the first frames exist before a test
        // looks for them.
        game.frames(2);
        return game;
    }

    @Test
    public void fromLevel3TheRateDialogAsksUntilItIsAnswered() {
        GameDriver game = start();
        game.click("btnOk");
        // The tutorial is ended and rated is cleared, so only the level decides whether the prompt
        // shows.
        GameState.inTutorial = false;
        GameState.rated = false;
        GameState.level = 3;
        // Progress is saved before quitting, so the next start reads level 3 and rated false from
        // the database.
        GameDatabase.saveProgress();
        game.quit();

        game = start();
        assertTrue(game.topDialog() instanceof RateDialog);
        game.click("btnOk");
        assertTrue(GameState.rated);
        game.quit();

        // rated is cleared only in memory; the next start loads it back as true from the save, and
        // no dialog opens.
        GameState.rated = false;
        game = start();
        assertTrue(GameState.rated);
        assertNull(game.topDialog());
        GameState.level = 1;
    }

    private static void saveDiscount(long end, String rate) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The end date is stored only as a yyyy-MM-dd day, so the time of day in end is dropped.
        prefs.edit().putString("DISCOUNT_DATE", new SimpleDateFormat("yyyy-MM-dd").format(new Date(end)))
                .putString("DISCOUNT_RATE", rate).commit();
    }

    private static String text(Node label) throws Exception {
        // The label's text field is private and is looked up on the node's runtime class;
        // getDeclaredField finds it only if that class itself declares it.
        Field text = label.getClass().getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(label);
    }

    @Test
    public void aSavedDiscountScalesTheCoinBankUntilItsEndDate() throws Exception {
        saveDiscount(System.currentTimeMillis() + DAY, "1.5");
        GameDriver game = start();
        game.click("btnOk");
        assertTrue(GameState.soundOn);
        assertEquals(1.5f, GameState.speedScale, 0);

        game.activity.showPromoDialog();
        game.frame();
        assertTrue(game.topDialog() instanceof PromotionDialog);
        game.click("btnOk");
        game.frames(60);
        assertEquals(2, GameSettings.tempCounter);
        // The first cash tier: its base amount struck through, then the discounted amount.
        Node tier = GameMain.sceneManager.loading.weaponPanel.backTab.root.getChild(6);
        // The base amount of 25,000 times the 1.5 rate gives the 37,500 shown beside it.
        assertEquals("25,000", text(tier.getChild(2)));
        assertEquals("37,500", text(tier.getChild(5)));

        // With an end date of yesterday the discount is off, so soundOn turns false and speedScale
        // returns to 1.
        saveDiscount(System.currentTimeMillis() - DAY, "1.5");
        DiscountManager.getInstance().load(game.activity);
        assertFalse(GameState.soundOn);
        assertEquals(1f, GameState.speedScale, 0);
        // An end date of today with a rate of 0.5 also leaves the discount off.
        saveDiscount(System.currentTimeMillis(), "0.5");
        DiscountManager.getInstance().load(game.activity);
        assertFalse(GameState.soundOn);
        assertEquals(1f, GameState.speedScale, 0);
    }
}
