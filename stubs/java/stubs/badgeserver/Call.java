package stubs.badgeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * One request to the badge server stand-in as its handlers read it (query, form fields, multipart
 * parts, the bearer session, the device certificate) and the answers they give, in the forms the
 * app's Retrofit calls and interceptors expect: JSON bodies, a 303 redirect for the login, and
 * errors as the HTTP status with the body app.usher.ErrorInterceptor parses
 * ({"code", "localizeMessage", "status"}).
 */
public final class Call {
    public final HttpExchange exchange;
    public final BadgeServer server;
    public final byte[] body;
    public final Map<String, String> query;
    public Map<String, String> form;
    public Map<String, byte[]> parts;

    public Call(BadgeServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.body = exchange.getRequestBody().readAllBytes();
        this.query = decode(exchange.getRequestURI().getRawQuery());
    }

    /** Thrown by a handler to answer with an error in the app's error shape. */
    public static final class Failure extends RuntimeException {
        public final int status;
        public final String code;

        public Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public static Map<String, String> decode(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The url-encoded form fields of the body. */
    public Map<String, String> form() {
        if (form == null) {
            form = decode(new String(body, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** A field of the form, else of the query. */
    public String field(String name) {
        String value = form().get(name);
        return value != null ? value : query.get(name);
    }

    public int intField(String name) {
        String value = field(name);
        if (value == null) {
            throw new Failure(400, "MISSING_PARAMETER", "Missing parameter " + name);
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "INVALID_PARAMETER", "Invalid parameter " + name);
        }
    }

    /**
     * The parts of a multipart/form-data body by their name, as OkHttp's MultipartBody writes
     * them (name="csr"; filename="csr" gives "csr").
     */
    public Map<String, byte[]> parts() {
        if (parts != null) {
            return parts;
        }
        parts = new LinkedHashMap<>();
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = section.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = section.substring(0, split);
            String content = section.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** A part of the multipart body as UTF-8 text, or null. */
    public String part(String name) {
        byte[] value = parts().get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /** The session of the bearer token; an unknown or expired token answers 601, as TokenInterceptor expects. */
    public State.Session session() {
        String authorization = header("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        State.Session session = token == null ? null : server.state.sessionsByAccessToken.get(token);
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            throw new Failure(601, "TOKEN_EXPIRED", "Access token expired or unknown");
        }
        return session;
    }

    /** The session, which must hold the badge; a badge it does not hold answers 674 (badge removed). */
    public State.Badge badge(State.Session session, int badgeId) {
        State.Badge badge = server.state.badge(badgeId);
        if (badge == null || !session.badges.contains(badgeId)) {
            throw new Failure(674, "BADGE_REMOVED", String.valueOf(badgeId));
        }
        return badge;
    }

    /** The device uuid of the TLS client certificate, when the app sent one issued here. */
    public String certificateDevice() {
        if (!(exchange instanceof HttpsExchange)) {
            return null;
        }
        try {
            Certificate[] chain = ((HttpsExchange) exchange).getSSLSession().getPeerCertificates();
            return chain.length == 0 ? null : server.pki.issuedDevice((X509Certificate) chain[0]);
        } catch (SSLPeerUnverifiedException e) {
            return null;
        }
    }

    public void json(int status, JsonElement value) throws IOException {
        send(status, "application/json; charset=utf-8", value.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void json(JsonElement value) throws IOException {
        json(200, value);
    }

    public void text(String contentType, String value) throws IOException {
        send(200, contentType, value.getBytes(StandardCharsets.UTF_8));
    }

    public void empty() throws IOException {
        send(200, null, new byte[0]);
    }

    public void redirect(String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        send(303, null, new byte[0]);
    }

    public void error(Failure failure) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", failure.code);
        body.addProperty("localizeMessage", failure.getMessage());
        body.addProperty("status", "error");
        exchange.getResponseHeaders().set("X-FW-Exception", failure.getMessage());
        json(failure.status, body);
    }

    public void send(int status, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
