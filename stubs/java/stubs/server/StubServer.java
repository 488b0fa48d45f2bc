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
    // The stand-ins' data files (relative to the project folder)
    public static final File DATA = new File("stubs/data");

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::dispatch);
        route(RecordServer.HOST, new RecordServer(new File(DATA, "records.json")));
        route(MapServer.HOST, new MapServer(new File(DATA, "maps.json")));
        route(ImageServer.HOST, new ImageServer());
    }

    /** Starts a server on a free port and sends the JVM's plain-http requests to it. */
    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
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
