/*
 * Stand-in for the promo and registration server that the app talks to, which can't be had here.
 * On 127.0.0.1 it answers GET /splash/<package>/<app id> with the data file
 * <data>/<package>/<app id>.json (an unknown package or app id: 404), and POST /token with the
 * form fields app_id and device_token: it records the token and answers {"status":true}, or
 * {"status":false} when the token is empty or missing. The settings api_splash and api_main
 * (stubs/com/u/securekeys/securekeys.properties) point the app at it.
 */
package promoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.u.securekeys.SecureEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PromoServer {
    private final HttpServer server;
    private final Path data;
    /** Device token to app id, for every token that was registered. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public PromoServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/splash/", this::splash);
        server.createContext("/token", this::token);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Map<String, String> getTokens() {
        return tokens;
    }

    public void stop() {
        server.stop(0);
    }

    private void splash(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring("/splash/".length()).split("/");
        Path file = parts.length == 2 ? data.resolve(parts[0]).resolve(parts[1] + ".json") : null;
        if (file == null || !Files.isRegularFile(file)) {
            reply(exchange, 404, "{}");
        } else {
            reply(exchange, 200, Files.readString(file));
        }
    }

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            int eq = field.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(field.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String token = form.get("device_token");
        boolean registered = token != null && !token.isEmpty();
        if (registered) {
            tokens.put(token, String.valueOf(form.get("app_id")));
        }
        reply(exchange, 200, "{\"status\":" + registered + "}");
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves stubs/promoserver/data on the port that the api_splash setting names. */
    public static void main(String[] args) throws IOException {
        int port = URI.create(SecureEnvironment.getString("api_splash")).getPort();
        PromoServer server = new PromoServer(port, Paths.get("stubs", "promoserver", "data"));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getPort());
    }
}
