/*
 * Stand-in for the maker's CMS and file servers (cms.*.example, files.*.example, app.beta.example),
 * which can't be had. One HTTP server on this machine answers, for every one of those names (the
 * hosts file points them here):
 * - POST .../app/device/assistant/query (sn, mac, model, versionCode): the device's assistant,
 *   {"aiuiLevel": n}, from "devices" by SN;
 * - POST .../client/app/update (appKey, versionName, mac, customerCode): the app's latest version
 *   from "apps" by appKey with the MD5 of its package, or no data when the asker has it already;
 * - GET /<path>: the file "files" holds under that path (the wake-engine files under
 *   android/assistant/aiui/<level>/, the app packages).
 * Replies are {"statusCode": 1 (0 on failure), "message", "data"}; a missing file is a 404.
 * The data come from cms.json beside this file (on the class path); `data` may be changed while
 * it runs. Run: mvn -q compile exec:java -Dexec.mainClass=cms.CmsServer [-Dexec.args=port] (port 80 by default).
 */
package cms;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class CmsServer {

    public final JSONObject data;
    private final HttpServer server;

    private CmsServer(int port) throws IOException {
        try (InputStream in = CmsServer.class.getResourceAsStream("cms.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static CmsServer start(int port) throws IOException {
        CmsServer cms = new CmsServer(port);
        cms.server.start();
        return cms;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/app/device/assistant/query")) {
                Map<String, String> form = form(exchange);
                JSONObject device = data.getJSONObject("devices").getJSONObject(form.getOrDefault("sn", ""));
                reply(exchange, device == null ? 0 : 1, device == null ? "unknown device" : "ok", device);
            } else if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/client/app/update")) {
                Map<String, String> form = form(exchange);
                JSONObject app = data.getJSONObject("apps").getJSONObject(form.getOrDefault("appKey", ""));
                if (app == null) {
                    reply(exchange, 0, "unknown app", null);
                } else if (compare(app.getString("versionName"), form.getOrDefault("versionName", "")) <= 0) {
                    reply(exchange, 1, "latest version", null);
                } else {
                    String file = data.getJSONObject("files").getString(app.getString("url").replaceFirst("^\\w+://[^/]+/", ""));
                    JSONObject update = (JSONObject) app.clone();
                    update.put("md5", file == null ? null : md5(file.getBytes(StandardCharsets.UTF_8)));
                    reply(exchange, 1, "ok", update);
                }
            } else {
                String file = data.getJSONObject("files").getString(path.substring(1));
                send(exchange, file == null ? 404 : 200, file == null ? "not found" : file);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e));
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** Dotted version names compared part by part as numbers. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int statusCode, String message, Object data) throws IOException {
        JSONObject body = new JSONObject();
        body.put("statusCode", statusCode);
        body.put("message", message);
        body.put("data", data);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, JSON.toJSONString(body, SerializerFeature.WriteMapNullValue));
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
