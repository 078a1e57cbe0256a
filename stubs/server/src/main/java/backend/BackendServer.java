/*
 * Stands in for the app's own backend (the "Overture" and "Accounts" services and the SDK's
 * JSON API), which cannot be had here. A small HTTP server on 127.0.0.1 that keeps its state in
 * memory and answers the calls the app makes with the reply envelope
 * {"errors":[...], "server_time":"...", "data":{...}}. Card, PayPal and Google Pay charging is a
 * billing stand-in that answers unpaid; only a test's own call to setChargesSucceed changes that.
 *
 * Run: java -cp <classes>:<gson.jar> backend.BackendServer [port]   (or -Dbackend.port=PORT)
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private static volatile boolean chargesSucceed;

    /**
     * For tests only: makes the billing stand-in approve (true) or decline (false, the default)
     * card, PayPal and Google Pay charges. Nothing reachable over HTTP or from a setting calls it.
     */
    public static void setChargesSucceed(boolean succeed) {
        chargesSucceed = succeed;
    }

    static boolean chargesSucceed() {
        return chargesSucceed;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private BackendServer(int port) throws IOException {
        store = new Store(Catalogue.load());
        new AccountApi(this).register();
        new ShopApi(this).register();
        new TicketApi(this).register();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** The organisation's setting that new accounts confirm their email address before use. */
    public void setRequiresEmailVerification(boolean required) {
        store.cat.org.addProperty("requires_email_verification", required);
    }

    /** For tests: when the account with this email last had a verification email resent; 0 if never. */
    public long verificationResent(String email) {
        return store.userByEmail(email).verificationResent;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** Paths are given without leading or trailing slash; "{x}" matches one path segment. */
    void on(String method, String path, Handler handler) {
        String regex = Pattern.quote(path).replace("{x}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /** A reply that is not the JSON envelope: a page, a script, a file, plain JSON or a redirect. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final String location;

        Raw(int status, String contentType, byte[] body, String location) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.location = location;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }

        static Raw json(int status, JsonObject json) {
            return new Raw(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8), null);
        }

        static Raw redirect(String url) {
            return new Raw(302, "text/html; charset=utf-8", new byte[0], url);
        }
    }

    /** An error answered in the envelope; httpStatus is 200 unless the app expects another. */
    static final class ApiError extends Exception {
        final int httpStatus;
        final int code;
        final String description;

        ApiError(int httpStatus, int code, String message, String description) {
            super(message);
            this.httpStatus = httpStatus;
            this.code = code;
            this.description = description;
        }

        ApiError(int code, String message) {
            this(200, code, message, message);
        }
    }

    static final int SESSION_EXPIRED = 50020;
    static final int VALIDATION = 422;
    static final int NOT_FOUND = 404;
    static final int ACCOUNT_COLLISION = 8000;
    static final int CVV_REQUIRED = 24001;
    static final int NO_USER_PHOTO = 60602;
    static final int ACTIVATION_REQUIRED = 10150030;
    static final int VOUCHER_CODE_INVALID = 66704;

    static ApiError invalid(String message) {
        return new ApiError(VALIDATION, message);
    }

    static ApiError notFound(String what) {
        return new ApiError(NOT_FOUND, what + " not found");
    }

    private void handle(HttpExchange ex) throws IOException {
        Object result;
        int status = 200;
        try {
            Req r = new Req(ex);
            Route route = null;
            Matcher m = null;
            boolean pathKnown = false;
            for (Route candidate : routes) {
                Matcher cm = candidate.pattern.matcher(r.path);
                if (cm.matches()) {
                    pathKnown = true;
                    if (candidate.method.equals(r.method)) {
                        route = candidate;
                        m = cm;
                        break;
                    }
                }
            }
            if (route == null) {
                throw new ApiError(pathKnown ? 405 : 404, pathKnown ? 405 : NOT_FOUND,
                        (pathKnown ? "Method not allowed: " : "No such endpoint: ") + r.method + " /" + r.path, null);
            }
            r.groups = m;
            synchronized (store) {
                result = route.handler.handle(r);
            }
        } catch (ApiError e) {
            status = e.httpStatus;
            result = envelope(e, new JsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = envelope(new ApiError(500, 500, "Internal error: " + e, null), new JsonObject());
        }
        if (result instanceof Raw) {
            Raw raw = (Raw) result;
            if (raw.location != null) {
                ex.getResponseHeaders().set("Location", raw.location);
            }
            send(ex, raw.status, raw.contentType, raw.body);
        } else {
            JsonObject body = result instanceof JsonObject && ((JsonObject) result).has("server_time")
                    ? (JsonObject) result : envelope(null, (JsonElement) result);
            send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject envelope(ApiError error, JsonElement data) {
        JsonObject o = new JsonObject();
        com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
        if (error != null) {
            errors.add(Json.obj("code", error.code, "message", error.getMessage(),
                    "description", error.description == null ? error.getMessage() : error.description));
        }
        o.add("errors", errors);
        o.addProperty("server_time", Json.time(System.currentTimeMillis()));
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    // ---- requests ----

    /** One request: method, path without slashes, query and body parameters, caller. */
    final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body;
        final HttpExchange ex;
        Matcher groups;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            path = decode(p);
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String text = readAll(ex.getRequestBody()).trim();
            JsonObject b = new JsonObject();
            if (text.startsWith("{")) {
                b = new JsonParser().parse(text).getAsJsonObject();
            } else if (!text.isEmpty()) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(text, form);
                for (Map.Entry<String, String> e : form.entrySet()) b.addProperty(e.getKey(), e.getValue());
            }
            body = b;
        }

        String seg(int i) {
            return groups.group(i);
        }

        /** A parameter from the JSON/form body, else from the query string. */
        String param(String key) {
            String v = Json.str(body, key);
            return v != null ? v : query.get(key);
        }

        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
        }

        /** The token from oauth_token (query or body) or any "Bearer" Authorization header. */
        String token() {
            String t = param("oauth_token");
            if (t != null && !t.isEmpty()) return t;
            List<String> auth = ex.getRequestHeaders().get("Authorization");
            if (auth != null) {
                for (String a : auth) {
                    for (String part : a.split(",(?=\\s*Bearer)")) {
                        String s = part.trim();
                        if (s.startsWith("Bearer ") && s.length() > 7) return s.substring(7).trim();
                    }
                }
            }
            return null;
        }

        String clientId() {
            String c = param("client_id");
            if (c != null && !c.isEmpty()) return c;
            List<String> auth = ex.getRequestHeaders().get("Authorization");
            if (auth != null) {
                for (String a : auth) {
                    int i = a.indexOf("client_id=");
                    if (i >= 0) return a.substring(i + 10).trim();
                }
            }
            return null;
        }

        /** The signed-in caller; an unknown, expired or missing token is a session-expired error. */
        Store.Session session() throws ApiError {
            Store.Session s = store.session(token());
            if (s == null) {
                throw new ApiError(SESSION_EXPIRED, "Your session has expired. Please sign in again.");
            }
            return s;
        }

        Store.User user() throws ApiError {
            return session().user;
        }

        /** The caller if a valid token came with the request, else null. */
        Store.User optionalUser() {
            Store.Session s = store.session(token());
            return s == null ? null : s.user;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            into.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
