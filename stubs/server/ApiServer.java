// Stand-in for the app's API server, for runs and tests: a small HTTP server on loopback that
// serves the server list (GET /servers) and currency rates (GET /rates) from the data files
// server/servers.json and server/rates.json (on the classpath; in the shapes of the app's
// AllServersModelNew and CurrencyRate). The app keeps its real
// base URL; a setting points it at start()'s URL for runs and tests. No real host is called.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {


    /**
     * For tests only (the app never touches it): 0 serves normally; any other value (e.g. 500)
     * makes every GET answer that status with a small JSON error body, until set back to 0.
     */
    public static volatile int failWithStatus = 0;

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;

    private ApiServer() {
    }

    /**
     * Starts the server once per JVM (until stop()) on 127.0.0.1 and a free port; later calls
     * return the same base URL, like "http://127.0.0.1:PORT/".
     */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        final java.util.Map<String, byte[]> bodies = new java.util.HashMap<>();
        for (String name : new String[]{"servers", "rates"}) bodies.put("/" + name, readData("/server/" + name + ".json"));
        final HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("ApiServer stand-in: cannot bind to loopback", e);
        }
        s.createContext("/", exchange -> handle(exchange, bodies));
        ExecutorService ex = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(ex);
        // The JDK's dispatcher thread takes the daemon flag of the thread that starts the server,
        // so start it from a daemon thread: the server never keeps the JVM alive.
        Thread starter = new Thread(s::start, "api-server-stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
        executor = ex;
        baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** Stops the server if running; a later start() starts a new one (on a new port). */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
        baseUrl = null;
    }

    private static void handle(HttpExchange exchange, java.util.Map<String, byte[]> bodies) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            byte[] body = bodies.get(path);
            if (body == null) {
                send(exchange, 404, error(404, "not found"));
            } else if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "GET");
                send(exchange, 405, error(405, "method not allowed"));
            } else {
                int fail = failWithStatus;
                if (fail != 0) {
                    send(exchange, fail, error(fail, "stand-in failure"));
                } else {
                    send(exchange, 200, body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] error(int status, String message) {
        return ("{\"code\":" + status + ",\"status\":\"error\",\"message\":\"" + message + "\"}")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readData(String resource) {
        try (InputStream in = ApiServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("ApiServer stand-in: classpath resource " + resource
                        + " is missing (the pom must copy stubs/**/*.json as resources)");
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) buf.write(chunk, 0, n);
            return buf.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException("ApiServer stand-in: cannot read " + resource, e);
        }
    }
}
