package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the lender's REST backend ("Ensourceapi"), which cannot be had here. A small HTTP
 * server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 only. Tests and the start run it
 * in-process; main() runs it alone. Every reply is computed from the request and the state held
 * here: seed data loaded from stubs/server/data/*.json, tokens issued by the password grant,
 * uploaded files, and an outbox of what a real server would send by SMS or e-mail.
 *
 * Each area of the API is one class with {@code static void register(StubServer s)}, called from
 * the constructor. A route is a method plus a path below /Ensourceapi (case-insensitive; a
 * segment written {name} matches any one segment). get/post/put routes need a known Bearer token
 * (401 otherwise); open(...) routes are for the calls the app sends without one.
 */
public class StubServer {

    /** The application path the app's server.url ends in. */
    public static final String CONTEXT = "/Ensourceapi";

    /** A route's work: the reply to one request. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** What a real server would have sent by SMS or e-mail. */
    public static final class Message {
        public final String kind;
        public final String to;
        public final String text;

        Message(String kind, String to, String text) {
            this.kind = kind;
            this.to = to;
            this.text = text;
        }

        @Override
        public String toString() {
            return kind + " to " + to + ": " + text;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.segments = split(path);
            this.open = open;
            this.handler = handler;
        }
    }

    private static final class Session {
        final String userName;
        final long expiresAt;

        Session(String userName, long expiresAt) {
            this.userName = userName;
            this.expiresAt = expiresAt;
        }
    }

    private static final class StoredFile {
        final String contentType;
        final byte[] data;

        StoredFile(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final List<Message> outbox = new ArrayList<>();
    private final File dataDir;
    private HttpServer http;
    private ExecutorService executor;

    /** Seed data from -Dstubserver.data, else stubs/server/data below the working directory. */
    public StubServer() {
        this(new File(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
        AccountApi.register(this);
        MasterDataApi.register(this);
        LeadApi.register(this);
        ReceiptApi.register(this);
        HelpApi.register(this);
        ContactApi.register(this);
        MyLeadsApi.register(this);
        QueueApi.register(this);
        LeadLevelsApi.register(this);
        AddLeadApi.register(this);
    }

    // ---------------------------------------------------------------- life cycle

    /** Listens on 127.0.0.1:port (0 = a free port). */
    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        log("listening on " + url() + " (seed data " + dataDir.getAbsolutePath() + ")");
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's setting server.url: http://127.0.0.1:port/Ensourceapi/ */
    public String url() {
        return "http://127.0.0.1:" + port() + CONTEXT + "/";
    }

    // ---------------------------------------------------------------- routes

    /** A GET that needs a Bearer token. */
    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, false, handler));
    }

    /** A POST that needs a Bearer token. */
    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, false, handler));
    }

    /** A PUT that needs a Bearer token. */
    public void put(String path, Handler handler) {
        routes.add(new Route("PUT", path, false, handler));
    }

    /** A call the app sends without a token. */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String method = ex.getRequestMethod().toUpperCase();
        String path = normalise(ex.getRequestURI().getRawPath());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        synchronized (this) {
            try {
                reply = dispatch(ex, method, path, body);
            } catch (Exception e) {
                log("error in " + method + " " + path + ": " + e);
                e.printStackTrace(System.out);
                reply = Reply.error(500, "An error has occurred. " + e);
            }
        }
        log(method + " " + path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery())
                + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.body.length == 0) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex, String method, String path, byte[] body) throws Exception {
        String[] segments = split(path);
        Route best = null;
        Map<String, String> bestParams = null;
        int bestLiterals = -1;
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.segments, segments);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            int literals = route.segments.length - params.size();
            if (route.method.equals(method) && literals > bestLiterals) {
                best = route;
                bestParams = params;
                bestLiterals = literals;
            }
        }
        if (best == null) {
            return pathKnown ? Reply.error(405, "The requested resource does not support http method '" + method + "'.")
                    : Reply.error(404, "No HTTP resource was found that matches the request URI '" + path + "'.");
        }
        Request request = new Request(method, path, ex.getRequestURI().getRawQuery(), bestParams, ex.getRequestHeaders(), body);
        if (!best.open) {
            request.user = bearerUser(request.header("Authorization"));
            if (request.user == null) {
                return Reply.error(401, "Authorization has been denied for this request.");
            }
        }
        return best.handler.handle(request);
    }

    /** Collapses the doubled slashes the app sends, drops /Ensourceapi and a trailing slash. */
    static String normalise(String rawPath) {
        String p = rawPath.replaceAll("/{2,}", "/");
        if (p.regionMatches(true, 0, CONTEXT, 0, CONTEXT.length())
                && (p.length() == CONTEXT.length() || p.charAt(CONTEXT.length()) == '/')) {
            p = p.substring(CONTEXT.length());
        }
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? "/" : p;
    }

    private static String[] split(String path) {
        String p = normalise(path);
        return p.equals("/") ? new String[0] : p.substring(1).split("/");
    }

    private static Map<String, String> match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), Request.decode(segments[i], false));
            } else if (!p.equalsIgnoreCase(Request.decode(segments[i], false))) {
                return null;
            }
        }
        return params;
    }

    // ---------------------------------------------------------------- users and tokens

    /** The seed agent with this user name (case-insensitive), or null. */
    public synchronized JsonObject agent(String userName) {
        if (userName == null) {
            return null;
        }
        for (JsonElement e : list("agents")) {
            JsonObject agent = e.getAsJsonObject();
            if (agent.get("userName").getAsString().equalsIgnoreCase(userName.trim())) {
                return agent;
            }
        }
        return null;
    }

    /** A new access token for the agent, valid for the given seconds. */
    public synchronized String issueToken(String userName, long seconds) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), new Session(userName, System.currentTimeMillis() + seconds * 1000));
        return token.toString();
    }

    /** The agent an Authorization header "Bearer <token>" belongs to, or null (missing, unknown, expired). */
    public synchronized JsonObject bearerUser(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        Session session = sessions.get(authorization.substring(7).trim());
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return agent(session.userName);
    }

    // ---------------------------------------------------------------- seed data and state

    /** The state loaded from data/<name>.json on first use; handlers read and change it in place. */
    public JsonElement data(String name) {
        return data(name, new File(dataDir, name + ".json"));
    }

    /** The state under this name, loaded from the given JSON file on first use. */
    public synchronized JsonElement data(String name, File file) {
        JsonElement value = data.get(name);
        if (value == null) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                value = JsonParser.parseReader(in);
            } catch (IOException e) {
                throw new IllegalStateException("no seed data " + file.getAbsolutePath(), e);
            }
            data.put(name, value);
        }
        return value;
    }

    public JsonArray list(String name) {
        return data(name).getAsJsonArray();
    }

    public JsonObject object(String name) {
        return data(name).getAsJsonObject();
    }

    /** A new id in the backend's style (32 upper-case hex digits). */
    public synchronized String newId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) {
            id.append(String.format("%02X", b));
        }
        return id.toString();
    }

    /** A new six-digit one-time code. */
    public synchronized String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    // ---------------------------------------------------------------- files

    /** Keeps an uploaded file and returns the name it is served under (unique; the upload's name if free). */
    public synchronized String storeFile(String fileName, String contentType, byte[] bytes) {
        String name = fileName == null || fileName.isEmpty() ? "upload.bin" : new File(fileName).getName();
        if (files.containsKey(name)) {
            name = newId().substring(0, 8) + "_" + name;
        }
        files.put(name, new StoredFile(contentType == null ? "application/octet-stream" : contentType, bytes));
        return name;
    }

    /** The stored file as a reply, or 404. */
    public synchronized Reply file(String name) {
        StoredFile f = name == null ? null : files.get(new File(name).getName());
        return f == null ? Reply.error(404, "File not found: " + name) : Reply.bytes(f.contentType, f.data);
    }

    public synchronized byte[] fileBytes(String name) {
        StoredFile f = files.get(name);
        return f == null ? null : f.data;
    }

    // ---------------------------------------------------------------- outbox

    /** Records what a real server would send ("sms" or "email") and prints it to the log. */
    public synchronized void send(String kind, String to, String text) {
        Message m = new Message(kind, to, text);
        outbox.add(m);
        log("outbox " + m);
    }

    public synchronized List<Message> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The latest message to this address or number, or null. */
    public synchronized Message lastMessage(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equalsIgnoreCase(to)) {
                return outbox.get(i);
            }
        }
        return null;
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    /** Runs the server alone: java ... com.solvavel.stubserver.StubServer [port [dataDir]] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer server = args.length > 1 ? new StubServer(new File(args[1])) : new StubServer();
        server.start(port);
        System.out.println("server.url=" + server.url());
    }
}
