package stubs.drive;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import stubs.badgeserver.Pki;

/**
 * Stands in for Google Drive's REST API (v3 at www.googleapis.com), which can't be had here: the
 * calls that the Drive client (google-api-services-drive) makes for the app's backup of its server
 * list (app.usher.DriveServerInstanceStore) in the app-data folder: files.list by name, files.create,
 * files.update with its content (a resumable upload), files.get and its content (alt=media).
 * Each account keeps its files in a folder of its own (target/drive/ACCOUNT), one file ID for the
 * content and ID.name for the name. The account is the one the bearer token names (the token of
 * the sign-in stand-in, GoogleAccountCredential); a call without a token is refused (401).
 * An https server on the loopback address; the host points www.googleapis.com at it
 * (stubs/drive/hosts) and trusts its CA (port 443 needs root).
 */
public final class DriveServer {
    public static final String PRINTS_ADDRESS = "Drive stand-in at ";
    public static final String PRINTS_TRUST_STORE = "Its CA, for the device's trust store: ";
    public static final String TRUST_STORE_PASSWORD = "changeit";
    static final Pattern FILE = Pattern.compile("/(upload/|download/)?drive/v3/files(/([^/?]+))?");

    final Path folder;
    final Pki pki;
    /** Upload sessions of a resumable update: session id to the file id it writes. */
    final Map<String, String> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    HttpsServer httpServer;

    DriveServer(Path folder) throws Exception {
        this.folder = folder;
        this.pki = new Pki("www.googleapis.com");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        DriveServer server = new DriveServer(Paths.get(args.length > 1 ? args[1] : "target/drive"));
        server.listen(port);
        Path trustStore = Paths.get("target", "drive-trust.p12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("drive-ca", server.pki.caCertificate);
        Files.createDirectories(trustStore.toAbsolutePath().getParent());
        try (OutputStream out = Files.newOutputStream(trustStore)) {
            store.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        System.out.println(PRINTS_ADDRESS + "https://www.googleapis.com:" + server.httpServer.getAddress().getPort() + "/ (files in " + server.folder + ")");
        System.out.println(PRINTS_TRUST_STORE + trustStore + " (password " + TRUST_STORE_PASSWORD + ")");
    }

    void listen(int port) throws Exception {
        httpServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.setHttpsConfigurator(new HttpsConfigurator(pki.serverContext()));
        httpServer.createContext("/", exchange -> {
            try {
                answer(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, error(500, String.valueOf(e)));
            }
        });
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
    }

    void answer(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            send(exchange, 401, error(401, "Login Required"));
            return;
        }
        String account = new String(Base64.getUrlDecoder().decode(authorization.substring("Bearer ".length())), StandardCharsets.UTF_8);
        Path files = folder.resolve(account.replaceAll("[^A-Za-z0-9@._-]", "_"));
        Files.createDirectories(files);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestHeaders().containsKey("X-HTTP-Method-Override")
                ? exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override") : exchange.getRequestMethod();
        byte[] body = body(exchange);
        Matcher path = FILE.matcher(exchange.getRequestURI().getPath());
        if (query.containsKey("upload_id") && method.equals("PUT")) {
            // the content of a resumable upload, all in one piece
            String id = uploads.remove(query.get("upload_id"));
            if (id == null) {
                send(exchange, 404, error(404, "Upload session not found"));
                return;
            }
            Files.write(files.resolve(id), body);
            System.out.println("Drive: " + account + " wrote " + Files.readString(files.resolve(id + ".name")) + " (" + body.length + " bytes)");
            send(exchange, 200, metadata(files, id));
        } else if (!path.matches() || !"appDataFolder".equals(query.getOrDefault("spaces", "appDataFolder"))) {
            send(exchange, 404, error(404, "Not Found"));
        } else if (path.group(3) == null && method.equals("GET")) {
            send(exchange, 200, list(files, query.get("q")));
        } else if (path.group(3) == null && method.equals("POST")) {
            JsonObject file = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!file.has("parents") || !file.getAsJsonArray("parents").toString().contains("appDataFolder")) {
                send(exchange, 403, error(403, "The app may only create files in the appDataFolder"));
                return;
            }
            String id = UUID.randomUUID().toString().replace("-", "");
            Files.writeString(files.resolve(id + ".name"), file.get("name").getAsString());
            Files.write(files.resolve(id), new byte[0]);
            send(exchange, 200, metadata(files, id));
        } else if (!Files.exists(files.resolve(path.group(3) + ".name"))) {
            send(exchange, 404, error(404, "File not found: " + path.group(3)));
        } else if (method.equals("GET") && "media".equals(query.get("alt"))) {
            send(exchange, 200, Files.readAllBytes(files.resolve(path.group(3))), "text/plain");
        } else if (method.equals("GET")) {
            send(exchange, 200, metadata(files, path.group(3)));
        } else if (method.equals("PATCH") && "upload/".equals(path.group(1)) && "resumable".equals(query.get("uploadType"))) {
            if (body.length > 0) {
                JsonObject file = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                if (file.has("name")) {
                    Files.writeString(files.resolve(path.group(3) + ".name"), file.get("name").getAsString());
                }
            }
            String session = UUID.randomUUID().toString();
            uploads.put(session, path.group(3));
            exchange.getResponseHeaders().set("Location", "https://www.googleapis.com" + exchange.getRequestURI().getPath() + "?uploadType=resumable&upload_id=" + session);
            send(exchange, 200, new JsonObject());
        } else {
            send(exchange, 400, error(400, "Not supported here: " + method + " " + exchange.getRequestURI()));
        }
    }

    /** The files whose name the query names (name='NAME'), or all. */
    static JsonObject list(Path files, String q) throws IOException {
        Matcher name = Pattern.compile("name\\s*=\\s*'([^']*)'").matcher(q == null ? "" : q);
        String wanted = name.find() ? name.group(1) : null;
        JsonArray found = new JsonArray();
        try (var stream = Files.list(files)) {
            for (Path path : (Iterable<Path>) stream.sorted()::iterator) {
                String file = path.getFileName().toString();
                if (file.endsWith(".name") && (wanted == null || wanted.equals(Files.readString(path)))) {
                    found.add(metadata(files, file.substring(0, file.length() - ".name".length())));
                }
            }
        }
        JsonObject list = new JsonObject();
        list.add("files", found);
        return list;
    }

    static JsonObject metadata(Path files, String id) throws IOException {
        JsonObject file = new JsonObject();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", id);
        file.addProperty("name", Files.readString(files.resolve(id + ".name")));
        file.addProperty("mimeType", "text/plain");
        return file;
    }

    static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** The request's body, unzipped when the client sent it gzipped. */
    static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        try (InputStream body = in) {
            return body.readAllBytes();
        }
    }

    static void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, json.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        System.out.println("Drive: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
