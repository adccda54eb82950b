// Local stand-in for the app's remote servers: one HTTP server on 127.0.0.1 that answers what the
// app fetches from the CV and cover-letter template servers, the thumbnail servers and the AI
// server. start() sets the system property "resumecv.server" (app.remote.ServerSetting) to its
// base URL, which points the app's URLs here; stop() clears it again.
//
// Routes (the app's URL with its host as the first path segment, see ServerSetting.url):
//   POST /template-cv.example        form idToken, name=<template>.html -> the CV template's HTML
//   POST /template-letter.example    form idToken, name=<template>.html -> the letter template's HTML
//   GET  /cdn.example/cv/v4/thumbs/<lang>/<template>.png               -> the template's thumbnail
//   GET  /cv-assets.example/cv/v4/thumbs/<lang>/<template>.png         -> the same
//   POST /ai/generateText    {"authToken","type","lang","server","extras"} -> text
//   POST /ai/generateLetter  {"authToken","server","lang","extras"}        -> text
//   POST /ai/rateResume      {"authToken","lang","extras"} -> {"pontuacao_final":n,"sugestoes":[...]}
// A missing or expired token (idToken / authToken) is answered 401.
package server;

import app.remote.ServerSetting;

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
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalServer {

    private static final Pattern THUMB = Pattern.compile("^/(?:cdn\\.example|cv-assets\\.example)/cv/v4/thumbs/([a-z]{2})/([A-Za-z0-9_]+)\\.png$");

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;

    private final TemplateStore templates;
    private final Thumbnails thumbnails;

    private LocalServer(TemplateStore templates) {
        this.templates = templates;
        this.thumbnails = new Thumbnails(templates);
    }

    /** Starts the server on a free port (if it is not running yet) and returns its base URL. */
    public static String start() throws IOException {
        return start(0);
    }

    /**
     * Starts the server on 127.0.0.1 at port (0 = any free port), sets the system property
     * "resumecv.server" to its base URL ("http://127.0.0.1:PORT") and returns that URL. A server
     * already running is kept and its URL returned.
     */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        LocalServer handler = new LocalServer(new TemplateStore());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", handler::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "resumecv-local-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        server = http;
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty(ServerSetting.PROPERTY, baseUrl);
        return baseUrl;
    }

    /** Stops the server (if it runs) and clears the system property "resumecv.server". */
    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
        if (baseUrl.equals(System.getProperty(ServerSetting.PROPERTY))) {
            System.clearProperty(ServerSetting.PROPERTY);
        }
        baseUrl = null;
    }

    /** The base URL of the running server, or null. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** Runs the server in the foreground: arguments [port] (default: any free port). */
    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Local stand-in server at " + url + " (set -D" + ServerSetting.PROPERTY + "=" + url + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.equals("/template-cv.example") || path.equals("/template-cv.example/")) {
                template(exchange, method, "cv");
            } else if (path.equals("/template-letter.example") || path.equals("/template-letter.example/")) {
                template(exchange, method, "letter");
            } else if (path.startsWith("/cdn.example/") || path.startsWith("/cv-assets.example/")) {
                thumbnail(exchange, method, path);
            } else if (path.startsWith("/ai/")) {
                ai(exchange, method, path.substring(4));
            } else {
                send(exchange, 404, "text/plain", "no such route: " + path);
            }
        } catch (RuntimeException | IOException e) {
            try {
                send(exchange, 500, "text/plain", "stand-in server error: " + e);
            } catch (IOException | RuntimeException alreadyAnswered) {
                // the answer had begun; the client sees a cut-off response
            }
        } finally {
            exchange.close();
        }
    }

    private void template(HttpExchange exchange, String method, String kind) throws IOException {
        if (!method.equals("POST")) {
            send(exchange, 405, "text/plain", "POST expected");
            return;
        }
        Map<String, String> form = form(body(exchange));
        if (!tokenValid(form.get("idToken"))) {
            send(exchange, 401, "text/plain", "idToken missing or expired");
            return;
        }
        String name = form.get("name");
        if (name == null || !name.endsWith(".html")) {
            send(exchange, 400, "text/plain", "name=<template>.html expected");
            return;
        }
        String html = templates.html(kind, name.substring(0, name.length() - ".html".length()));
        if (html == null) {
            send(exchange, 404, "text/plain", "no " + kind + " template " + name);
            return;
        }
        send(exchange, 200, "text/html", html);
    }

    private void thumbnail(HttpExchange exchange, String method, String path) throws IOException {
        if (!method.equals("GET") && !method.equals("HEAD")) {
            send(exchange, 405, "text/plain", "GET expected");
            return;
        }
        Matcher m = THUMB.matcher(path);
        byte[] png = m.matches() ? thumbnails.png(m.group(2)) : null;
        if (png == null) {
            send(exchange, 404, "text/plain", "no thumbnail " + path);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        if (method.equals("HEAD")) {
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private void ai(HttpExchange exchange, String method, String endpoint) throws IOException {
        if (!endpoint.equals("generateText") && !endpoint.equals("generateLetter") && !endpoint.equals("rateResume")) {
            send(exchange, 404, "text/plain", "no AI endpoint " + endpoint);
            return;
        }
        if (!method.equals("POST")) {
            send(exchange, 405, "text/plain", "POST expected");
            return;
        }
        Map<String, Object> request;
        try {
            request = Json.parseObject(body(exchange));
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "text/plain", e.getMessage());
            return;
        }
        if (!tokenValid(Json.string(request, "authToken"))) {
            send(exchange, 401, "text/plain", "authToken missing or expired");
            return;
        }
        String lang = Json.string(request, "lang");
        String extras = Json.string(request, "extras");
        try {
            switch (endpoint) {
                case "generateText":
                    send(exchange, 200, "text/plain", AiWriter.generateText(Json.string(request, "type"), lang, extras));
                    break;
                case "generateLetter":
                    send(exchange, 200, "text/plain", AiWriter.generateLetter(lang, extras));
                    break;
                default:
                    if (Phrases.isMissing(extras)) {
                        send(exchange, 400, "text/plain", "extras missing: no résumé to rate");
                    } else {
                        send(exchange, 200, "application/json", ResumeRater.rate(lang, extras).toJson());
                    }
            }
        } catch (AiWriter.BadRequest e) {
            send(exchange, 400, "text/plain", e.getMessage());
        }
    }

    /**
     * A token is required. The ID tokens of the Firebase Auth stand-in are unsigned JWTs; when the
     * token is one, its "exp" (seconds) must not have passed.
     */
    static boolean tokenValid(String token) {
        if (token == null || token.trim().isEmpty()) {
            return false;
        }
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return true;
        }
        try {
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            String exp = Json.string(Json.parseObject(payload), "exp");
            return exp == null || Long.parseLong(exp) * 1000L > System.currentTimeMillis();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
