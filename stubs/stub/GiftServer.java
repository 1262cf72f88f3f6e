/*
 * Stand-in for the gift-code server that app.rpc.client.GiftService calls (POST /ads-server/getGift).
 * Not the real service: a small local HTTP server on this machine that answers from a codes file,
 * one code a line: "CODE COUNT TYPE" (type 0 cash, 1 gold). An unknown code is answered 404.
 * Start: java -cp target/classes stub.GiftServer PORT CODES_FILE, then run the game with
 * -Dgift.server=http://127.0.0.1:PORT/ads-server/
 */
package stub;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class GiftServer {
    private final HttpServer server;
    private final Map<String, int[]> codes = new HashMap<>();

    public GiftServer(int port, Path codesFile) throws IOException {
        for (String line : Files.readAllLines(codesFile)) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 3) {
                codes.put(f[0], new int[] {Integer.parseInt(f[1]), Integer.parseInt(f[2])});
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ads-server/getGift", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int[] gift;
            try {
                gift = codes.get(new JSONObject(body).getString("code"));
            } catch (Exception e) {
                gift = null;
            }
            byte[] out = gift == null ? "unknown code".getBytes(StandardCharsets.UTF_8)
                    : ("{\"count\":" + gift[0] + ",\"type\":" + gift[1] + "}")
                            .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(gift == null ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GiftServer s = new GiftServer(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("gift server on http://127.0.0.1:" + s.port() + "/ads-server/");
    }
}
