/*
 * Serves canned JSON on localhost for an ad-config path and a Jamendo-style track list, rereading
 * the data files on each request from stubs/standin relative to the working directory.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in, on this machine, for the two servers that the app asks: the ad-config server
 * (GET /adconfig?package=..., the settings of a package from adconfig.json, {"result":[]} for one
 * it does not know) and the Jamendo API (GET /v3.0/tracks from tracks.json, honouring limit and
 * offset, in Jamendo's reply shape). The data files are read from stubs/standin under the
 * project's root.
 */
public final class StandInServer {
    public static final String DATA = "stubs/standin/";

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/adconfig", StandInServer::adConfig);
        server.createContext("/v3.0/tracks", StandInServer::tracks);
        server.start();
        return server;
    }

    static void adConfig(HttpExchange exchange) throws IOException {
        try {
            JSONObject settings = new JSONObject(read("adconfig.json")).optJSONObject(query(exchange).get("package"));
            JSONArray result = new JSONArray();
            if (settings != null) {
                result.put(settings);
            }
            answer(exchange, new JSONObject().put("result", result));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    static void tracks(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = query(exchange);
            JSONArray all = new JSONArray(read("tracks.json"));
            int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
            // This stub reads only limit and offset and ignores every other parameter, including
            // client_id, which the real Jamendo API requires; it never answers with an API error.
            int end = Math.min(all.length(), offset + Integer.parseInt(query.getOrDefault("limit", "10")));
            JSONArray results = new JSONArray();
            for (int i = offset; i < end; i++) {
                results.put(all.get(i));
            }
            JSONObject headers = new JSONObject().put("status", "success").put("code", 0)
                    .put("error_message", "").put("warnings", "").put("results_count", results.length());
            answer(exchange, new JSONObject().put("headers", headers).put("results", results));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    static String read(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(DATA + file)), StandardCharsets.UTF_8);
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static void answer(HttpExchange exchange, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
