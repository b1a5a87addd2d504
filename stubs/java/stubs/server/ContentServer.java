// Stand-in for the app's content server: a small HTTP server on this machine's loopback address
// that serves the files under a content folder (stubs/content), and answers
// api/index.php?all=yes&keys=<folder> with the images of that folder as the JSON array the app
// parses. In the JSON files it serves, {{base}} becomes its own address.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {

    private final HttpServer server;
    private final File root;

    private ContentServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves root on a free loopback port (or the given one, when not 0). */
    public static ContentServer start(File root, int port) throws IOException {
        return new ContentServer(root, port);
    }

    /** The address to give Constant.parentUrl, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        String query = exchange.getRequestURI().getRawQuery();
        if (path.equals("/api/index.php")) {
            String keys = parameter(query, "keys");
            File folder = keys == null ? null : inside(keys);
            if (folder == null || !folder.isDirectory()) {
                send(exchange, 404, "text/plain", "no such folder".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", list(keys, folder).getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        File file = inside(path);
        if (file == null || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (file.getName().endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{{base}}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", body);
        } else {
            send(exchange, 200, file.getName().endsWith(".png") ? "image/png" : "image/jpeg", body);
        }
    }

    /** The folder's images, by name: links are relative to the server root. */
    private static String list(String keys, File folder) {
        File[] images = folder.listFiles((dir, name) -> name.endsWith(".png") || name.endsWith(".jpg"));
        Arrays.sort(images);
        String category = keys.substring(keys.lastIndexOf('/') + 1);
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < images.length; i++) {
            String link = keys + "/" + images[i].getName();
            json.append(i == 0 ? "" : ",")
                    .append("{\"id\":\"").append(i + 1)
                    .append("\",\"category\":\"").append(category)
                    .append("\",\"template_json_link\":\"").append(link)
                    .append("\",\"thumbnail_link\":\"").append(link)
                    .append("\",\"name\":\"").append(images[i].getName())
                    .append("\"}");
        }
        return json.append("]").toString();
    }

    private static String parameter(String query, String name) throws IOException {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    /** The file under root for a request path, or null when the path leaves root. */
    private File inside(String path) throws IOException {
        File file = new File(root, path).getCanonicalFile();
        return file.toPath().startsWith(root.toPath()) ? file : null;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
