/*
 * Stand-in for the app's back end (which can't be had): a small HTTP server on 127.0.0.1 that
 * serves the paths the app's clients call, answering from an in-memory store.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Started by main (port from the first argument, 8080 by default) or by tests with start() on a
 * free port. Paths are matched exactly; a path registered with a trailing "/" also takes every
 * path below it.
 */
public final class StandInServer {
    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::dispatch);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.getUrl());
    }

    /**
     * Starts on a free port of 127.0.0.1.
     */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.registerRoutes();
        server.http.start();
        return server;
    }

    /**
     * Each group of paths registers here, one line a group.
     */
    private void registerRoutes() {
        ApiRoutes.register(this);
        JieaRoutes.register(this);
        JieaAccountRoutes.register(this);
        JieaMoneyRoutes.register(this);
        JieaServiceRoutes.register(this);
        SdkRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Store getStore() {
        return store;
    }

    /**
     * e.g. "http://127.0.0.1:41234"; the value for the "jiea.server" property.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private Route find(String path) {
        Route route = routes.get(path);
        if (route != null) {
            return route;
        }
        String best = null;
        for (String key : routes.keySet()) {
            if (key.endsWith("/") && path.startsWith(key) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = find(path);
            if (route == null) {
                reply = Reply.status(404, "no route " + path);
            } else {
                Call call = new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders(), read(exchange.getRequestBody()));
                reply = route.handle(call);
            }
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
