/*
 * Runs the GameBoxTransport singleton against a local GameBoxServer stub, seeded from gamebox.json
 * and started on a free port for each test. The server address reaches the transport through the
 * gamebox.server system property, which is set before the config is built. The tests check scores
 * and ranks, the game catalog, ads, event and analytic counts, and error answers.
 */
package com.solbelor.rpc.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.rpc.error.RpcException;
import com.solbelor.rpc.config.GameBoxTransportConfig;
import com.solbelor.rpc.gamebox.model.Game;
import com.solbelor.rpc.gamebox.model.GameAd;
import com.solbelor.rpc.gamebox.model.GameBoxScore;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.GameBoxServer;

@RunWith(RobolectricTestRunner.class)
public class GameBoxTransportTest {
    private static final String PKG = "com.solbelor.gunzombie";
    private GameBoxServer server;
    private final GameBoxTransport box = GameBoxTransport.INSTANCE;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which is read back with port().
        server = new GameBoxServer(0, Path.of("stubs/stub/gamebox.json"));
        System.setProperty("gamebox.server", "http://127.0.0.1:" + server.port() + "/");
        // The same singleton serves every test, so each test gives it a new config after setting
        // that test's address.
        box.setConfig(new GameBoxTransportConfig());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void submittedScoresGiveRankAndTopList() throws Exception {
        box.createUser("imei-a", "Ann");
        box.createUser("imei-b", "Bob");
        box.submitGameScores("Ann", PKG, 300, "en_US", "imei-a");
        box.submitGameScores("Bob", PKG, 500, "de_DE", "imei-b");
        // Every submission is its own entry, so Ann holds 300 and 100 beside Bob's 500.
        box.submitGameScores("Ann", PKG, 100, "en_US", "imei-a");
        // Only 500 is above 400, so 400 ranks second.
        assertEquals(2, box.getRankByScore(PKG, 400));
        List<GameBoxScore> top = box.getTopScoresOfGame(PKG, 2, 0);
        assertEquals(2, top.size());
        assertEquals("Bob", top.get(0).userName);
        assertEquals(500, top.get(0).score);
        assertEquals("de_DE", top.get(0).locale);
        assertEquals(PKG, top.get(0).packageName);
        assertTrue(top.get(0).dateTime > 0);
        assertEquals(300, top.get(1).score);
        // Offset 2 skips 500 and 300 and starts at 100.
        assertEquals(100, box.getTopScoresOfGame(PKG, 5, 2).get(0).score);
    }

    @Test
    public void gameListShowsCatalogAndClicks() throws Exception {
        box.increaseGameClickCnt(PKG);
        box.increaseGameClickCnt(PKG);
        List<Game> games = box.getGameList();
        assertEquals(2, games.size());
        Game own = games.get(0);
        assertEquals(PKG, own.packageName);
        assertEquals("Zombie Shooter", own.labelName);
        assertTrue(own.isHot && own.isOwn);
        assertEquals(120, own.downloadCnt);
        // Clicks are counted per package: two here, none for the other game.
        assertEquals(2, own.clickCnt);
        assertEquals(0, games.get(1).clickCnt);
    }

    @Test
    public void adsAreServedForTheirOsOnly() throws Exception {
        // The fourth argument picks the OS. Only OS 1 has an ad; OS 2 gets an empty answer with
        // version 0 and no image links.
        GameAd ad = box.getGameAds(true, "US", "release", 1, PKG);
        assertEquals(2, ad.version);
        assertEquals(8, ad.fps);
        assertEquals(Arrays.asList("http://127.0.0.1/ads/puzzle-1.png", "http://127.0.0.1/ads/puzzle-2.png"),
                ad.imagelinks);
        assertEquals("com.solbelor.demo.puzzle", ad.paymentPackage);
        GameAd none = box.getGameAds(true, "US", "release", 2, PKG);
        assertEquals(0, none.version);
        assertNull(none.imagelinks);
    }

    @Test
    public void eventsAndAnalyticRecordsReachTheServer() throws Exception {
        box.increaseEventClickCount("share");
        box.increaseEventClickCount("share");
        box.submitAnalyticRecords(PKG, "imei-a", "GMT+01:00", 95000L, 1700000000000L, "level=3");
        // The stub server counts what arrived: two share events and one analytic record.
        assertEquals(2, server.eventCount("share"));
        assertEquals(1, server.recordCount());
    }

    @Test
    public void errorAnswersReachTheCallerAsRpcException() {
        // A score submission for a device with no user and a click on an unknown package both come
        // back as RpcException.
        assertThrows(RpcException.class, () -> box.submitGameScores("Eve", PKG, 900, "en_US", "imei-unknown"));
        assertThrows(RpcException.class, () -> box.increaseGameClickCnt("com.solbelor.no.such.game"));
    }
}
