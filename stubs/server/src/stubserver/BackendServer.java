/*
 * Stand-in for the app's backend server (api/v3/, api/v3.1/ and the root api/v3/ paths), written for
 * this project's runs and tests: a small HTTP server on the JDK's HttpServer that answers every
 * endpoint a job calls from its seed data (data/backend.json), keeping accounts, tokens, balances
 * and purchases in memory. Start it with main() (port as the first argument) or start(port).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    /** One request as the routes see it. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject body = new JsonObject();
        public String authorization;
        public Map<String, List<String>> headers;
        /** The raw query string, for parameters that repeat (source[]=a&source[]=b). */
        public String query;

        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** A status code and its JSON body. */
    public static class Reply {
        final int status;
        final JsonElement body;
        /** An HTML page sent in place of the JSON body, or null. */
        String html;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Route {
        Reply handle(Request request);
    }

    final Gson gson = new Gson();
    /** The server's data: the seed file as loaded, then changed by the requests. */
    public final JsonObject data;
    /** Requests and codes the server made (OTPs, password codes) that a real server would send by SMS or mail. */
    public final List<String> log = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer http;

    /** The seed data files (data/NAME.json), one per area of the app; their top-level keys make up the data. */
    static final String[] DATA = {"backend", "auth", "account", "channels", "movies", "shows", "news", "payments", "gifts", "operators", "ads"};

    public BackendServer() {
        data = new JsonObject();
        for (String name : DATA) {
            InputStream in = BackendServer.class.getResourceAsStream("/" + name + ".json");
            JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            part.entrySet().forEach(entry -> {
                // lists under the same key (accounts, say) add up across the files
                if (data.has(entry.getKey()) && entry.getValue().isJsonArray()) {
                    data.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
                } else {
                    data.add(entry.getKey(), entry.getValue());
                }
            });
        }
        addRoutes();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + server.url());
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = read(exchange);
            Route route = routes.get(request.method + " " + request.path);
            reply = route == null ? null : route.handle(request);
            if (reply == null) {
                reply = error(404, "Not found");
            }
            synchronized (log) {
                log.add(request.method + " " + request.path + " -> " + reply.status);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "Internal server error");
        }
        byte[] bytes = (reply.html != null ? reply.html : gson.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.html != null ? "text/html; charset=utf-8" : "application/json");
        // 204 (No Content) carries no body
        exchange.sendResponseHeaders(reply.status, reply.status == 204 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (reply.status != 204) {
                out.write(bytes);
            }
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        request.headers = exchange.getRequestHeaders();
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        request.query = exchange.getRequestURI().getRawQuery();
        parseForm(request.query, request.params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                request.body = json.getAsJsonObject();
            }
        } else {
            parseForm(body, request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Registers a route. Areas that share a path (banners?with=channels|movies) each register it: a route
     * that answers null passes the request on to the one registered before it for the same path.
     */
    void route(String method, String path, Route route) {
        Route before = routes.get(method + " " + path);
        routes.put(method + " " + path, before == null ? route : request -> {
            Reply reply = route.handle(request);
            return reply != null ? reply : before.handle(request);
        });
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    static Reply page(int status, String html) {
        Reply reply = new Reply(status, null);
        reply.html = html;
        return reply;
    }

    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return new Reply(status, body);
    }

    // ---- accounts and tokens ----

    JsonArray users() {
        return data.getAsJsonArray("users");
    }

    JsonObject userById(int id) {
        for (JsonElement user : users()) {
            if (user.getAsJsonObject().get("user_id").getAsInt() == id) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account whose token the request carries as "Bearer <token>", or null. */
    JsonObject authorized(Request request) {
        String header = request.authorization;
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        Integer id = tokens.get(header.substring("Bearer ".length()));
        return id == null ? null : userById(id);
    }

    /**
     * The account that browses the lists: the one of the request's token ("Bearer <token>" or a
     * guest's bare token), or, for no token or an empty one, a guest with no purchases and no
     * balance; null for a token the server never issued. Routes that act on an account use
     * authorized() instead.
     */
    JsonObject browsing(Request request) {
        String token = request.authorization == null ? "" : request.authorization.replaceFirst("^Bearer", "").trim();
        if (token.isEmpty()) {
            JsonObject guest = new JsonObject();
            guest.addProperty("user_id", 0);
            guest.addProperty("user_balance", "0");
            return guest;
        }
        Integer id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** Issues a new token for the account; sign-in and password changes call it. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("user_id").getAsInt());
        return token;
    }

    /** The account as the app's User entity reads it: every field but the password, with the token. */
    JsonObject userView(JsonObject user, String token) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.addProperty("token", token);
        return view;
    }

    static String tokenOf(Request request) {
        return request.authorization.substring("Bearer ".length());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void addRoutes() {
        route("GET", "api/v3/version-check", this::versionCheck);
        Route validate = request -> {
            JsonObject user = authorized(request);
            return user == null ? error(401, "Unauthenticated.") : ok(userView(user, tokenOf(request)));
        };
        route("GET", "api/v3.1/validateLogin", validate);
        route("GET", "api/v3/users/admob", request ->
                authorized(request) == null ? error(401, "Unauthenticated.") : ok(data.get("ad_units")));
        AuthRoutes.add(this);
        AccountRoutes.add(this);
        ChannelRoutes.add(this);
        MovieRoutes.add(this);
        ShowRoutes.add(this);
        NewsRoutes.add(this);
        PaymentRoutes.add(this);
        GiftRoutes.add(this);
        OperatorRoutes.add(this);
        AdRoutes.add(this);
    }

    private Reply versionCheck(Request request) {
        JsonObject platform = data.getAsJsonObject("versions").getAsJsonObject(String.valueOf(request.param("platform")));
        String version = request.param("version");
        if (platform == null || version == null) {
            return error(422, "Unknown platform or version.");
        }
        JsonObject reply = data.getAsJsonObject("version_check").deepCopy();
        boolean update = compareVersions(version, platform.get("latest").getAsString()) < 0;
        reply.addProperty("updateRequired", update);
        reply.addProperty("forceUpdate", compareVersions(version, platform.get("minimum").getAsString()) < 0);
        reply.addProperty("server_time", now());
        reply.addProperty("server_time_unix", System.currentTimeMillis() / 1000);
        reply.addProperty("server_status", true);
        return ok(reply);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
