/*
 * Stand-in for the app's two servers, which can't be had here: the promotions server
 * (POST /getapp.aspx) and the wallpaper gateway (POST /wallpaper/auth.aspx, then the image list at
 * /wallpaper/images.aspx). It answers from the data folder: apps.tsv, the catalogue of apps with
 * their icons under icons/, and the wallpaper images under wallpapers/ with thumbnails under
 * wallpapers/thumbs/; it serves those files on GET. The URLs it hands out name the host that was
 * asked, so a hosts file (stubs/server/hosts) points both host names at this machine.
 *
 * Alone: java stubs/server/standin/AppServer.java [data folder] [port]   (as root for port 80)
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppServer {
    static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    /** The form field that the app's image-list request carries (AppCstVar.getRequestKey). */
    static final String REQUEST_KEY = "reqtype";

    private static HttpServer running;
    private final File data;

    AppServer(File data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "stubs/server/data"), args.length > 1 ? Integer.parseInt(args[1]) : 80);
        System.out.println("stand-in servers listening on 127.0.0.1");
    }

    /** Starts the server once; when the port is taken, a server started alone is already there. */
    public static synchronized void start(File data, int port) throws IOException {
        if (running != null) {
            return;
        }
        try {
            running = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return;
        }
        AppServer server = new AppServer(data);
        running.createContext("/", server::handle);
        running.start();
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (exchange.getRequestMethod().equals("GET")) {
                File file = new File(data, path).getCanonicalFile();
                if (!file.toPath().startsWith(data.getCanonicalFile().toPath()) || !file.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            Map<String, String> form = readForm(exchange);
            String body;
            if (path.equals("/getapp.aspx")) {
                body = appList(base);
            } else if (path.equals("/wallpaper/auth.aspx")) {
                body = catalogue().containsKey(form.get("pname"))
                        ? "[{\"auth\":\"1\",\"result\":" + quote(base + "/wallpaper/images.aspx") + "}]"
                        : "[{\"auth\":\"0\"}]";
            } else if (path.equals("/wallpaper/images.aspx")) {
                body = form.containsKey(REQUEST_KEY) ? imageList(base) : "[{\"error\":\"true\"}]";
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Package name to icon file, in the catalogue's order. */
    Map<String, String> catalogue() throws IOException {
        Map<String, String> apps = new LinkedHashMap<>();
        for (String line : Files.readAllLines(new File(data, "apps.tsv").toPath())) {
            String[] fields = line.split("\t");
            if (fields.length == 2) {
                apps.put(fields[0], fields[1]);
            }
        }
        return apps;
    }

    /** Error "false" and entries 1 to 5 of the catalogue; error "true" when it holds fewer. */
    String appList(String base) throws IOException {
        List<Map.Entry<String, String>> apps = new ArrayList<>(catalogue().entrySet());
        if (apps.size() < 5) {
            return "[{\"error\":\"true\"}]";
        }
        StringBuilder json = new StringBuilder("[{\"error\":\"false\"}");
        for (int n = 1; n <= 5; n++) {
            Map.Entry<String, String> app = apps.get(n - 1);
            json.append(",{\"appurl").append(n).append("\":").append(quote(STORE_URL + app.getKey()))
                    .append(",\"imgurl").append(n).append("\":").append(quote(base + "/icons/" + app.getValue())).append('}');
        }
        return json.append(']').toString();
    }

    /** Error "false", then the images as the text of a JSON array of icon_url and img_url. */
    String imageList(String base) {
        String[] names = new File(data, "wallpapers").list((dir, name) -> new File(dir, name).isFile());
        Arrays.sort(names);
        StringBuilder images = new StringBuilder("[");
        for (String name : names) {
            if (images.length() > 1) {
                images.append(',');
            }
            images.append("{\"icon_url\":").append(quote(base + "/wallpapers/thumbs/" + name))
                    .append(",\"img_url\":").append(quote(base + "/wallpapers/" + name)).append('}');
        }
        images.append(']');
        return "[{\"error\":\"false\"},{\"images\":" + quote(images.toString()) + "}]";
    }

    static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
