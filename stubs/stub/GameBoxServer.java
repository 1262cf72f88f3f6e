/*
 * Stand-in for the gamebox server that com.solbelor.rpc.gamebox.GameBoxTransport calls (JSON POSTs to
 * base URL + service name). Not the real service: a small local HTTP server on this machine. Users,
 * scores, event counts and analytic records are kept in memory; ranks and top lists are computed from
 * the scores. The game list and the ads come from a catalog file it is given, a JSON object
 * {"games": [...], "ads": [...]} (a game holds the nine fields getgamelist answers, an ad the fields
 * loadads answers plus the "os" it is for); a click adds to a game's clickCnt. A malformed body, a bad
 * token or a score from a user never created is answered 400, an unknown service or game 404; the
 * client turns both into RpcException.
 * Start: java -cp <compile class path> stub.GameBoxServer PORT CATALOG_FILE, then run the client with
 * -Dgamebox.server=http://127.0.0.1:PORT/
 */
package stub;

import com.solbelor.rpc.util.TokenGenerator;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameBoxServer {
    private final HttpServer server;
    private final Map<String, JSONObject> games = new LinkedHashMap<>();
    private final JSONArray ads;
    private final Map<String, String> users = new HashMap<>();
    private final List<JSONObject> scores = new ArrayList<>();
    private final Map<String, Integer> events = new HashMap<>();
    private final List<JSONObject> records = new ArrayList<>();

    public GameBoxServer(int port, Path catalogFile) throws IOException, JSONException {
        JSONObject catalog = new JSONObject(Files.readString(catalogFile));
        JSONArray list = catalog.getJSONArray("games");
        for (int i = 0; i < list.length(); i++) {
            games.put(list.getJSONObject(i).getString("packageName"), list.getJSONObject(i));
        }
        ads = catalog.getJSONArray("ads");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 200;
            String out;
            try {
                out = answer(exchange.getRequestURI().getPath().substring(1), body);
            } catch (NoSuchElementException e) {
                status = 404;
                out = e.getMessage();
            } catch (JSONException | RuntimeException e) {
                status = 400;
                out = String.valueOf(e.getMessage());
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
    }

    private synchronized String answer(String service, String body) throws JSONException {
        JSONObject in = service.equals("getgamelist") ? new JSONObject() : new JSONObject(body);
        JSONObject out = new JSONObject();
        switch (service) {
            case "creategameuser":
                checkToken(in);
                users.put(in.getString("username"), in.getString("labelName"));
                break;
            case "submitgamescore":
                checkToken(in);
                if (!users.containsKey(in.getString("imei"))) {
                    throw new IllegalArgumentException("unknown user " + in.getString("imei"));
                }
                scores.add(new JSONObject().put("userName", in.getString("userName"))
                        .put("packageName", in.getString("packageName")).put("score", in.getInt("score"))
                        .put("dateTime", in.getLong("dateTime")).put("locale", in.getString("locale")));
                break;
            case "getgamelist":
                out.put("results", new JSONArray(games.values()));
                break;
            case "getrank":
                int rank = 1;
                for (JSONObject s : scores) {
                    if (s.getString("packageName").equals(in.getString("packageName"))
                            && s.getInt("score") > in.getInt("score")) {
                        rank++;
                    }
                }
                out.put("rank", rank);
                break;
            case "getgametopscores":
                List<JSONObject> top = new ArrayList<>();
                for (JSONObject s : scores) {
                    if (s.getString("packageName").equals(in.getString("gameName"))) {
                        top.add(s);
                    }
                }
                top.sort(Comparator.comparingInt((JSONObject s) -> s.optInt("score")).reversed());
                int from = Math.min(in.getInt("offset"), top.size());
                out.put("results", new JSONArray(top.subList(from, Math.min(from + in.getInt("length"), top.size()))));
                break;
            case "increasegameclickcnt":
                JSONObject game = games.get(in.getString("packageName"));
                if (game == null) {
                    throw new NoSuchElementException("unknown game " + in.getString("packageName"));
                }
                game.put("clickCnt", game.getInt("clickCnt") + 1);
                break;
            case "loadads":
                out.put("version", 0);
                for (int i = 0; i < ads.length(); i++) {
                    if (ads.getJSONObject(i).getInt("os") == in.getInt("os")) {
                        out = ads.getJSONObject(i);
                        break;
                    }
                }
                break;
            case "eventlog":
                events.merge(in.getString("eventname"), 1, Integer::sum);
                break;
            case "submitAnalyticRecords":
                records.add(new JSONObject().put("packageName", in.getString("packageName"))
                        .put("imei", in.getString("imei")).put("gmt", in.getString("gmt"))
                        .put("duration", in.getLong("duration")).put("startTime", in.getLong("startTime"))
                        .put("paramString", in.getString("paramString")));
                break;
            default:
                throw new NoSuchElementException("unknown service " + service);
        }
        return out.toString();
    }

    private static void checkToken(JSONObject in) throws JSONException {
        if (!in.getString("token").equals(TokenGenerator.generateToken("", in.getString("timestamp")))) {
            throw new IllegalArgumentException("bad token");
        }
    }

    public synchronized int eventCount(String name) {
        return events.getOrDefault(name, 0);
    }

    public synchronized int recordCount() {
        return records.size();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException, JSONException {
        GameBoxServer s = new GameBoxServer(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("gamebox server on http://127.0.0.1:" + s.port() + "/");
    }
}
