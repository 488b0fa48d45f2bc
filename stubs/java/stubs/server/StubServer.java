// Stand-in for the app's remote servers (not reachable here): one small HTTP server on 127.0.0.1.
// start() points the JVM's http proxy at it, so the app's plain-http requests for any host come
// here with their full URL, and each goes to the handler of its URL's host (see route()).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    public final HttpServer server;
    // Host → its stand-in
    public final Map<String, HttpHandler> hosts = new HashMap<>();

    // The data files are read from the folder named by the system property "stubs.data"
    // (default stubs/data, relative to the project folder).
    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
        File data = new File(System.getProperty("stubs.data", "stubs/data"));
        route(RecordServer.HOST, new RecordServer(new File(data, "records.json")));
    }

    /** Starts a server on a free port and sends the JVM's plain-http requests to it. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.route(ImageServer.HOST, new ImageServer());
        stub.route(MapServer.HOST, new MapServer(new File(System.getProperty("stubs.data", "stubs/data"), "maps.json")));
        stub.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.port()));
        return stub;
    }

    /** Answers the requests for host with handler (in place of any earlier one). */
    public StubServer route(String host, HttpHandler handler) {
        hosts.put(host, handler);
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    // A proxied request names its URL in full; a direct one names its host in the Host header.
    public void dispatch(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getHost();
        if (host == null) {
            host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
        }
        HttpHandler handler = hosts.get(host);
        if (handler == null) {
            send(exchange, 502, "text/plain", "No stand-in for " + host);
        } else {
            handler.handle(exchange);
        }
    }

    /** A handler's data file. */
    public static JSONObject readJson(File file) throws IOException {
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
