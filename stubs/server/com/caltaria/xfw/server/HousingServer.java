/*
 * Stand-in for the app's backend (not available here): a small HTTP server on this machine that
 * keeps what the app sends and answers the endpoints its screens call, in the reply shape the
 * app parses: {"code": "10000" on success, "msg": ..., "data": ...}. Listings, banners and news
 * that no screen creates come from housing-data.json beside this package.
 */
package com.caltaria.xfw.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class HousingServer {

    /** One endpoint: the reply for a request. */
    interface Route {
        JsonObject handle(Request request) throws Exception;
    }

    /** What the app sent: query and form fields, the JSON body, a multipart form's file, and the token header. */
    static class Request {
        String method;
        String path;
        String token;
        final Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        byte[] file;

        String param(String name, String fallback) {
            if (params.containsKey(name)) return params.get(name);
            if (json.has(name) && !json.get(name).isJsonNull()) return json.get(name).getAsString();
            return fallback;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    final JsonObject data;
    final Map<String, Route> routes = new HashMap<>();
    /** Contracts that an accepted or direct signing request started, by bizId: what the contract pages open on. */
    final Map<String, JsonObject> startedContracts = new java.util.concurrent.ConcurrentHashMap<>();
    /** Uploaded files by their path under files/, served back at that address. */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;

    private HousingServer(int port) throws IOException {
        try (InputStream in = HousingServer.class.getResourceAsStream("/housing-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        Listings.register(this);
        Commodity.register(this);
        Statistics.register(this);
        HousingReform.register(this);
        Accounts.register(this);
        AppServices.register(this);
        HouseDetails.register(this);
        RentalFiling.register(this);
        BusinessRental.register(this);
        StockContracts.register(this);
        StockPlatform.register(this);
        AgentStock.register(this);
    }

    /** Starts on the given port (0: any free one) of the loopback address. */
    public static HousingServer start(int port) throws IOException {
        HousingServer server = new HousingServer(port);
        server.http.start();
        return server;
    }

    /** The base URL that the app's setting "xfw.base.url" takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "10000");
        reply.addProperty("msg", "success");
        reply.add("data", data);
        return reply;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", new JsonObject());
        return reply;
    }

    /** A copy of a list from the data file with "${server}" replaced by this server's URL. */
    JsonArray list(String name) {
        String text = new Gson().toJson(data.get(name)).replace("${server}", url());
        return JsonParser.parseString(text).getAsJsonArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (files.containsKey(path)) {
                send(exchange, 200, "application/octet-stream", files.get(path));
                return;
            }
            if (path.startsWith("files/") && path.endsWith(".pdf")) {
                send(exchange, 200, "application/pdf", Placeholder.pdf(path));
                return;
            }
            if (path.startsWith("files/")) {
                send(exchange, 200, "image/png", Placeholder.png(path));
                return;
            }
            if (path.startsWith("news/")) {
                send(exchange, 200, "text/html; charset=utf-8", Listings.newsPage(this, path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = path;
            request.token = exchange.getRequestHeaders().getFirst("token");
            if (request.token == null) {
                request.token = exchange.getRequestHeaders().getFirst("Authorization");
            }
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json") && body.length > 0) {
                request.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), request.params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "application/json", fail("404", "no such endpoint: " + path).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply = route.handle(request);
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** A multipart form: its fields go into params, the bytes of its file part into file. */
    private static void parseMultipart(byte[] body, String boundary, Request into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int start = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile(" name=\"([^\"]*)\"").matcher(part);
            if (start < 0 || !name.find() || name.start() > start) continue;
            byte[] value = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, start).contains("filename=")) {
                into.file = value;
            } else {
                into.params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server until the process is stopped: java ... HousingServer [port] */
    public static void main(String[] args) throws IOException {
        HousingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Housing server replacement at " + server.url());
    }
}
