// Stand-in for the IPTV panel and the app's backend (servers that can't be had here): answers from data.json.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Panel ({@code /player_api.php}, {@code /get.php}, media paths) and backend ({@code /backend/api.php}) on 127.0.0.1. */
public final class StandInServer {

    public final JSONObject data;
    /** Every post_report the backend received, newest last. */
    public final List<JSONObject> reports = new ArrayList<>();
    private final HttpServer server;
    private final int port;

    public StandInServer(int port, String dataFile) throws Exception {
        this.port = port;
        this.data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        new StandInServer(port, args.length > 1 ? args[1] : "stubs/standin/data.json").start();
        System.out.println("stand-in server on http://127.0.0.1:" + port);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            if (path.equals("/player_api.php")) {
                panel(ex, p);
            } else if (path.equals("/get.php")) {
                playlist(ex, p);
            } else if (path.equals("/backend/api.php")) {
                backend(ex, p);
            } else if (path.equals("/speedtest.bin")) {
                send(ex, 200, "application/octet-stream", new byte[4 * 1024 * 1024]);
            } else {
                media(ex, path.split("/"));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject user(Map<String, String> p) throws Exception {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            if (u.getString("username").equals(p.get("username")) && u.getString("password").equals(p.get("password"))) {
                return u;
            }
        }
        return null;
    }

    private void panel(HttpExchange ex, Map<String, String> p) throws Exception {
        JSONObject user = user(p);
        if (user == null) {
            json(ex, new JSONObject().put("user_info", new JSONObject().put("auth", 0)).toString());
            return;
        }
        String action = p.getOrDefault("action", "");
        String category = p.get("category_id");
        switch (action) {
            case "":
                JSONObject info = new JSONObject(user.toString()).put("auth", 1);
                JSONObject server = new JSONObject().put("url", "127.0.0.1").put("port", String.valueOf(port))
                        .put("server_protocol", "http").put("timezone", "UTC").put("timestamp_now", System.currentTimeMillis() / 1000);
                json(ex, new JSONObject().put("user_info", info).put("server_info", server).toString());
                return;
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                json(ex, data.getJSONArray(action.substring(4)).toString());
                return;
            case "get_live_streams":
            case "get_vod_streams":
            case "get_series":
                JSONArray all = data.getJSONArray(action.equals("get_series") ? "series" : action.substring(4));
                JSONArray out = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject s = all.getJSONObject(i);
                    if (category == null || category.isEmpty() || category.equals(s.getString("category_id"))) out.put(s);
                }
                json(ex, out.toString());
                return;
            case "get_series_info":
                JSONObject series = data.getJSONObject("series_info").optJSONObject(p.getOrDefault("series_id", ""));
                json(ex, series == null ? "[]" : series.toString());
                return;
            case "get_vod_info":
                JSONObject movie = find("vod_streams", "stream_id", p.get("vod_id"));
                json(ex, movie == null ? "[]" : new JSONObject().put("info", new JSONObject().put("name", movie.getString("name"))
                        .put("plot", movie.getString("name") + ".").put("rating", movie.optString("rating"))).put("movie_data", movie).toString());
                return;
            case "get_short_epg":
            case "get_simple_data_table":
                // Both EPG actions return the stream's full listing from the data file; no limit
                // or time window is applied.
                JSONArray rows = data.getJSONObject("epg").optJSONArray(p.getOrDefault("stream_id", ""));
                json(ex, new JSONObject().put("epg_listings", rows == null ? new JSONArray() : rows).toString());
                return;
            default:
                json(ex, "[]");
        }
    }

    private JSONObject find(String list, String key, String value) throws Exception {
        JSONArray all = data.getJSONArray(list);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString(key).equals(value)) return all.getJSONObject(i);
        }
        return null;
    }

    private void playlist(HttpExchange ex, Map<String, String> p) throws Exception {
        if (user(p) == null) {
            send(ex, 401, "text/plain", new byte[0]);
            return;
        }
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        JSONArray entries = data.getJSONArray("m3u");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.getJSONObject(i);
            m3u.append("#EXTINF:-1 tvg-logo=\"").append(e.optString("logo")).append("\" group-title=\"").append(e.getString("group"))
                    .append("\",").append(e.getString("name")).append('\n').append(base()).append(e.getString("path")).append('\n');
        }
        send(ex, 200, "audio/x-mpegurl", m3u.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String base() {
        return "http://localhost:" + port;
    }

    private void backend(HttpExchange ex, Map<String, String> p) throws Exception {
        JSONObject req = new JSONObject(new String(Base64.getMimeDecoder().decode(p.getOrDefault("data", "")), StandardCharsets.UTF_8));
        switch (req.optString("helper_name")) {
            case "app_config":
                json(ex, data.getJSONObject("config").toString().replace("{base}", base()));
                return;
            case "get_device_user":
                JSONArray users = data.getJSONObject("device_users").optJSONArray(req.optString("device_id"));
                JSONArray out = new JSONArray();
                for (int i = 0; users != null && i < users.length(); i++) {
                    JSONObject u = new JSONObject(users.getJSONObject(i).toString());
                    if (u.optString("dns").isEmpty()) u.put("dns", base());
                    out.put(u);
                }
                json(ex, new JSONObject().put("device_user", out).toString());
                return;
            case "post_report":
                synchronized (reports) {
                    reports.add(req);
                }
                json(ex, new JSONObject().put("LANTEVIK_APP", new JSONArray().put(new JSONObject().put("success", "1").put("MSG", "Report received"))).toString());
                return;
            case "get_notification":
                json(ex, new JSONObject().put("notification", data.getJSONArray("notifications")).toString());
                return;
            default:
                json(ex, new JSONObject().put("status", "0").put("message", "Unknown request").toString());
        }
    }

    /** /live|movie|series/user/pass/id.ext, /timeshift/user/pass/duration/start/id.ts and /media/name. */
    private void media(HttpExchange ex, String[] parts) throws Exception {
        boolean found = false;
        if (parts.length == 3 && parts[1].equals("media")) {
            found = data.getJSONArray("media").toString().contains("\"" + parts[2] + "\"");
        } else if (parts.length >= 5 && user(Map.of("username", parts[2], "password", parts[3])) != null) {
            // Only the id after the last slash counts, so a timeshift request ignores its duration
            // and start and is found for any window of a live stream that is not marked dead.
            String id = parts[parts.length - 1].replaceAll("\\..*", "");
            JSONObject item;
            switch (parts[1]) {
                case "live":
                case "timeshift":
                    item = find("live_streams", "stream_id", id);
                    break;
                case "movie":
                    item = find("vod_streams", "stream_id", id);
                    break;
                default:
                    // An episode is found when its id appears anywhere in the series_info text;
                    // the series it belongs to is not checked.
                    item = String.valueOf(data.getJSONObject("series_info")).contains("\"id\":\"" + id + "\"") ? new JSONObject() : null;
            }
            found = item != null && item.optInt("dead") == 0;
        }
        if (found) {
            // A found stream answers with 64 KiB of zero bytes rather than real media, so a player
            // reaches it but gets nothing it can decode.
            send(ex, 200, "application/octet-stream", new byte[64 * 1024]);
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(body);
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = body.toString(StandardCharsets.UTF_8);
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : text.split(boundary)) {
                int name = part.indexOf("name=\"");
                int split = part.indexOf("\r\n\r\n");
                if (name < 0 || split < 0) continue;
                String value = part.substring(split + 4);
                p.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        } else {
            form(text, p);
        }
        return p;
    }

    private static void form(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void json(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
