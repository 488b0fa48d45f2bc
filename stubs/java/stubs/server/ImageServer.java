// Stand-in for the scheme image host (images.scheme-data.example, not reachable here) that the
// schemes' Image_url values name: answers GET /<name>.png with that file of the images folder
// under the stand-in data folder.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class ImageServer implements HttpHandler {
    public static final String HOST = "images.scheme-data.example";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(StubServer.DATA, "images/" + name);
        if (!name.endsWith(".png") || !file.isFile()) {
            StubServer.send(exchange, 404, "text/plain", "No image " + name);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
