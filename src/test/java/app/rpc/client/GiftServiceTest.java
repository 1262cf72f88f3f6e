package app.rpc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.rpc.client.model.GiftResult;
import app.rpc.error.RpcException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.GiftServer;

@RunWith(RobolectricTestRunner.class)
public class GiftServiceTest {
    private static GiftServer server;

    /** One server on a free port for the class: GiftService reads its base URL once. */
    @BeforeClass
    public static void startServer() throws Exception {
        Path codes = Files.createTempFile("codes", ".txt");
        Files.writeString(codes, "CASH100 100 0\nGOLD5 5 1\n");
        server = new GiftServer(0, codes);
        System.setProperty("gift.server", "http://127.0.0.1:" + server.port() + "/ads-server/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void knownCodeReturnsCountAndType() throws Exception {
        GiftResult gold = GiftService.instance.getGift("com.solbelor.gunzombie", "", "GOLD5");
        assertEquals(5, gold.count);
        assertEquals(1, gold.type);
    }

    @Test
    public void unknownCodeIsRejected() {
        assertThrows(RpcException.class,
                () -> GiftService.instance.getGift("com.solbelor.gunzombie", "", "NOPE"));
    }
}
