/*
 * Stand-in for the game's online score server, on 127.0.0.1 at the port that
 * stubs/score-server.jad names (8765). It keeps the submitted scores in memory for as long as it
 * runs and answers the two requests the MIDlet makes:
 *   /wapsite/SubmitScore.asp?game=G&name=N&score=P&series=S  keeps P for N in game G
 *   /wapsite/ShowScore.asp?game=G&series=S&top=T              G's best T scores, highest first,
 *                                                             as name~~score~~name~~score
 * Run it with: java stubs/server/ScoreServer.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

    public static final int PORT = 8765;

    private final Map<String, List<String[]>> scores = new HashMap<>();

    public static void main(String[] args) throws IOException {
        start(PORT);
        System.out.println("Score server on http://127.0.0.1:" + PORT);
    }

    public static HttpServer start(int port) throws IOException {
        ScoreServer kept = new ScoreServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wapsite/SubmitScore.asp", exchange -> kept.submit(exchange));
        server.createContext("/wapsite/ShowScore.asp", exchange -> kept.show(exchange));
        server.start();
        return server;
    }

    private synchronized void submit(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange);
        int points = Integer.parseInt(q.get("score"));
        scores.computeIfAbsent(q.get("game"), g -> new ArrayList<>()).add(new String[]{q.get("name"), String.valueOf(points)});
        answer(exchange, "OK");
    }

    private synchronized void show(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange);
        List<String[]> list = new ArrayList<>(scores.getOrDefault(q.get("game"), new ArrayList<>()));
        list.sort((a, b) -> Integer.parseInt(b[1]) - Integer.parseInt(a[1]));
        int top = Integer.parseInt(q.get("top"));
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < list.size() && i < top; i++) {
            if (i > 0) {
                body.append("~~");
            }
            body.append(list.get(i)[0]).append("~~").append(list.get(i)[1]);
        }
        answer(exchange, body.toString());
    }

    // The MIDlet sends the query as it is, unencoded.
    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return q;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.ISO_8859_1);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
