/*
 * Stand-in for the shop server, the remote config and the region lists (none can be had): a small HTTP server on
 * this machine (the JDK's com.sun.net.httpserver, fastjson) that keeps its state in memory, seeded from
 * shop-data.json. Every answer is computed from that state and the request, in the envelope BaseBean reads:
 * {"success", "msg", "cmd", "data"}. Each area registers its paths in its own class (ConfigApi ...).
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    /** One request: its host (as the app addressed it), path and parameters (query and form). */
    public static class Request {
        public final String host;
        public final String path;
        public final Map<String, String> params;

        Request(String host, String path, Map<String, String> params) {
            this.host = host;
            this.path = path;
            this.params = params;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** Answers a request: a String is sent as it is, bytes as a PNG picture, anything else as JSON. */
    public interface Route {
        Object answer(Request request);
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> refusedHosts = new HashSet<>();
    /** Every request received, as "host/path", in order. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** The starting data, and the state the requests change. */
    public final JSONObject data;
    /** Signed-in tokens and the phone of each. */
    public final Map<String, String> tokens = new HashMap<>();

    public ShopServer() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            data = JSON.parseObject(new String(read(in), StandardCharsets.UTF_8));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        ConfigApi.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        GoodsApi.register(this);
        PersonalApi.register(this);
        WalletApi.register(this);
        MerchantApi.register(this);
        LocalShopApi.register(this);
        LiveApi.register(this);
        OrderApi.register(this);
        PromoApi.register(this);
        ExpertApi.register(this);
        AfterSaleApi.register(this);
    }

    public ShopServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Requests addressed to this host get no answer but an error status, as if the host were down. */
    public void refuse(String host) {
        refusedHosts.add(host);
    }

    /** A path for a signed-in user: the request and the account its token signs in. */
    public interface AccountRoute {
        Object answer(Request request, JSONObject account);
    }

    /** The route, for a signed-in user only: without one it answers "请先登录" (cmd "login"). */
    public Route signedIn(AccountRoute route) {
        return request -> {
            JSONObject account = account(request);
            return account == null ? envelope(false, "请先登录", "login", null) : route.answer(request, account);
        };
    }

    /** The account the request's token signs in, or null. */
    public JSONObject account(Request request) {
        String phone = tokens.get(request.get("token"));
        return phone == null ? null : data.getJSONObject("accounts").getJSONObject(phone);
    }

    public static JSONObject ok(Object data) {
        return envelope(true, "", "", data);
    }

    public static JSONObject fail(String msg) {
        return envelope(false, msg, "", null);
    }

    public static JSONObject envelope(boolean success, String msg, String cmd, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", success);
        answer.put("msg", msg);
        answer.put("cmd", cmd);
        answer.put("data", data);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), params);
        }
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        log.add(host + "/" + path);
        Route route = routes.get(path);
        int status = 200;
        String text;
        byte[] picture = null;
        if (refusedHosts.contains(host)) {
            status = 503;
            text = "refused";
        } else if (route == null) {
            status = 404;
            text = "no such path: " + path;
        } else {
            Object answer;
            synchronized (this) {
                answer = route.answer(new Request(host, path, params));
            }
            text = answer instanceof String ? (String) answer : JSON.toJSONString(answer);
            if (answer instanceof byte[]) picture = (byte[]) answer;
        }
        byte[] out = picture != null ? picture : text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", picture != null ? "image/png"
                : (text.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Each part of a multipart form as a parameter: a text as it is, a file's bytes as ISO-8859-1 text. */
    private static void multipart(String body, String boundary, Map<String, String> params) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            String value = part.substring(head + 4, part.length() - 2);
            params.put(name.group(1), part.substring(0, head).contains("filename=") ? value
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
