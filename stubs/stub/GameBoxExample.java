/*
 * Example for the gamebox client com.solbelor.rpc: starts the stand-in GameBoxServer on a free
 * port with the catalog stubs/stub/gamebox.json, points GameBoxTransport at it through the system
 * property gamebox.server, makes each call once and prints what comes back.
 * Run from the project root:
 * mvn -q compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=stub.GameBoxExample -Dexec.classpathScope=compile
 */
package stub;

import com.solbelor.rpc.gamebox.GameBoxTransport;
import com.solbelor.rpc.gamebox.model.Game;
import com.solbelor.rpc.gamebox.model.GameAd;
import com.solbelor.rpc.gamebox.model.GameBoxScore;
import java.nio.file.Path;

public class GameBoxExample {
    public static void main(String[] args) throws Exception {
        GameBoxServer server = new GameBoxServer(0, Path.of("stubs/stub/gamebox.json"));
        System.setProperty("gamebox.server", "http://127.0.0.1:" + server.port() + "/");
        GameBoxTransport box = GameBoxTransport.INSTANCE;
        String pkg = "com.solbelor.gunzombie";
        try {
            box.createUser("356938035643809", "Ann");
            System.out.println("createUser(356938035643809, Ann): ok");
            box.submitGameScores("Ann", pkg, 1500, "en_US", "356938035643809");
            System.out.println("submitGameScores(Ann, " + pkg + ", 1500): ok");
            box.increaseGameClickCnt(pkg);
            System.out.println("increaseGameClickCnt(" + pkg + "): ok");
            for (Game g : box.getGameList()) {
                System.out.println("getGameList: " + g.packageName + " \"" + g.labelName + "\" hot=" + g.isHot
                        + " own=" + g.isOwn + " downloads=" + g.downloadCnt + " clicks=" + g.clickCnt);
            }
            System.out.println("getRankByScore(" + pkg + ", 1000): " + box.getRankByScore(pkg, 1000));
            for (GameBoxScore s : box.getTopScoresOfGame(pkg, 10, 0)) {
                System.out.println("getTopScoresOfGame: " + s.userName + " " + s.score + " " + s.locale + " at "
                        + s.dateTime);
            }
            GameAd ad = box.getGameAds(true, "US", "release", 1, pkg);
            System.out.println("getGameAds(os 1): version=" + ad.version + " fps=" + ad.fps + " images="
                    + ad.imagelinks + " market=" + ad.marketlink);
            box.increaseEventClickCount("share");
            System.out.println("increaseEventClickCount(share): ok, server count " + server.eventCount("share"));
            box.submitAnalyticRecords(pkg, "356938035643809", "GMT+00:00", 95000L, System.currentTimeMillis(),
                    "level=3");
            System.out.println("submitAnalyticRecords: ok, server records " + server.recordCount());
        } finally {
            server.stop();
        }
    }
}
