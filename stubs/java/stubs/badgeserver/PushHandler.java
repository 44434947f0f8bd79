package stubs.badgeserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The pushes the badge server would send through Firebase, which can't be had here: the org's
 * admin posts an inbox message from one badge to another (POST admin/messages) or a client asks a badge for a
 * logical-access login (POST admin/logical-access); the server keeps the message and queues the
 * push's data, as a Firebase data message carries it, one file a push in target/badge-server-pushes
 * (oldest first), and prints it. The host's "push" step delivers the oldest one to the app.
 */
public final class PushHandler {
    public static final Path QUEUE = Paths.get("target", "badge-server-pushes");
    public final BadgeServer server;
    public int queued;
    public int sessions;
    /** The login sessions asked for and not yet approved: session code to the badge asked. */
    public final java.util.Map<String, Integer> pendingSessions = new java.util.HashMap<>();
    /** The computers' logins not yet fetched: pairing id, code and badge, joined by "###", to the login. */
    public final java.util.Map<String, JsonObject> pairedLogins = new java.util.HashMap<>();

    public PushHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        try {
            Files.createDirectories(QUEUE);
            for (Path old : Files.list(QUEUE).toArray(Path[]::new)) {
                Files.delete(old);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.route("POST", "/admin/messages", (call, path) -> {
            State.Badge badge = badge(call.intField("badge_id"));
            String text = call.field("message");
            if (text == null || text.isEmpty()) {
                throw new Call.Failure(400, "MISSING_PARAMETER", "Missing parameter message");
            }
            State.Message message = new State.Message();
            for (State.Message other : server.state.seed.messages) {
                message.id = Math.max(message.id, other.id);
            }
            message.id++;
            message.badgeId = badge.id;
            State.Badge sender = badge(call.intField("sender_badge_id"));
            message.senderBadgeId = sender.id;
            message.senderName = sender.name;
            message.senderTitle = sender.title;
            message.message = text;
            String responses = call.field("responses");
            if (responses != null && !responses.isEmpty()) {
                message.responses.addAll(Arrays.asList(responses.split("\\|")));
            }
            message.createdTimestamp = System.currentTimeMillis() / 1000L;
            server.state.seed.messages.add(message);
            JsonObject data = data(0, badge);
            data.addProperty("info", server.state.messageJson(message).toString());
            dated(call, data);
            queue(data);
            call.json(server.state.messageJson(message));
        });
        server.route("POST", "/admin/logical-access", (call, path) -> {
            State.Badge badge = badge(call.intField("badge_id"));
            String client = call.field("client_name");
            if (client == null || client.isEmpty()) {
                throw new Call.Failure(400, "MISSING_PARAMETER", "Missing parameter client_name");
            }
            JsonObject info = new JsonObject();
            info.addProperty("server_host", BadgeServer.HOST);
            info.addProperty("server_port", String.valueOf(server.port()));
            info.addProperty("qr", "session-" + (++sessions));
            info.addProperty("msg_id", "session-" + sessions);
            info.addProperty("is_broadcast", false);
            info.addProperty("alert", client + " asks to log in as " + badge.name);
            info.addProperty("org_id", server.state.seed.organization.id);
            info.addProperty("org_name", server.state.seed.organization.name);
            info.addProperty("system_name", server.state.seed.server.systemName);
            info.addProperty("badge_id", badge.id);
            info.addProperty("client_name", client);
            info.addProperty("client_id", sessions);
            pendingSessions.put("session-" + sessions, badge.id);
            JsonObject data = data(3, badge);
            data.addProperty("info", info.toString());
            dated(call, data);
            queue(data);
            call.json(info);
        });
        // the client gives up its login request: the session is no longer pending
        server.route("POST", "/admin/logical-access/cancel", (call, path) -> {
            if (pendingSessions.remove(call.field("qr")) == null) {
                throw new Call.Failure(404, "SESSION_NOT_FOUND", "No such login request");
            }
            System.out.println("Login request cancelled: " + call.field("qr"));
            call.json(new JsonObject());
        });
        pairingResults();
        // the app approves a login request as it uses a scanned code (POST accessresource with the
        // session's code): a pending session of that badge is granted, any other code is a key's
        for (int i = 0; i < server.routes.size(); i++) {
            BadgeServer.Entry entry = server.routes.get(i);
            if (entry.method.equals("POST") && entry.path.pattern().equals("/accessresource")) {
                BadgeServer.Route keys = entry.route;
                server.routes.set(i, new BadgeServer.Entry("POST", entry.path, (call, path) -> {
                    if (!approveSession(call)) {
                        keys.handle(call, path);
                    }
                }));
            }
        }
    }

    /** The admin's "sent_time" (milliseconds since 1970), when given, dates the push in the past as Firebase would carry it. */
    public static void dated(Call call, JsonObject data) {
        String sent = call.field("sent_time");
        if (sent != null && !sent.isEmpty()) {
            data.addProperty("google.sent_time", Long.parseLong(sent));
        }
    }

    /**
     * After a desktop pairing (POST computer/pairing/mobile) the server pushes its result to the
     * badge (msg_type 7, sub_type 1) with the pairing id and a one-time code, for which GET
     * computer/pairing/password hands over the computer's login: the badge's user name and a
     * password made for this pairing.
     */
    public void pairingResults() {
        for (int i = 0; i < server.routes.size(); i++) {
            BadgeServer.Entry entry = server.routes.get(i);
            if (entry.method.equals("POST") && entry.path.pattern().equals("/computer/pairing/mobile")) {
                BadgeServer.Route pairing = entry.route;
                server.routes.set(i, new BadgeServer.Entry("POST", entry.path, (call, path) -> {
                    pairing.handle(call, path);
                    JsonObject request = com.google.gson.JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject();
                    State.Badge badge = badge(PairingHandler.integer(request, "badge_id", "badgeId"));
                    JsonObject login = new JsonObject();
                    login.addProperty("computer_guid", PairingHandler.text(request, "computer_guid", "computerGuid"));
                    login.addProperty("username", server.state.user(badge.userId).username);
                    login.addProperty("password", "pw-" + Long.toHexString(System.nanoTime()));
                    String code = "code-" + (++sessions);
                    pairedLogins.put(PairingHandler.text(request, "pairing_id", "pairingId") + "###" + code + "###" + badge.id, login);
                    JsonObject data = data(7, badge);
                    data.addProperty("sub_type", "1");
                    data.addProperty("pairing_id", PairingHandler.text(request, "pairing_id", "pairingId"));
                    data.addProperty("code", code);
                    data.addProperty("msg", "Computer " + login.get("computer_guid").getAsString());
                    queue(data);
                }));
            }
        }
        server.route("GET", "/computer/pairing/password", (call, path) -> {
            call.badge(call.session(), call.intField("badge_id"));
            JsonObject login = pairedLogins.remove(call.field("pairing_id") + "###" + call.field("code") + "###" + call.intField("badge_id"));
            if (login == null) {
                throw new Call.Failure(404, "PAIRING_NOT_FOUND", "No such pairing code");
            }
            System.out.println("Computer login handed to badge " + call.intField("badge_id") + ": " + login.get("username").getAsString());
            call.json(login);
        });
    }

    /** Grants the pending login session whose code the call brings for its badge; false when it brings none. */
    public boolean approveSession(Call call) throws Exception {
        String code = call.field("tag_code");
        if (code != null && code.startsWith("session-") && !pendingSessions.containsKey(code)) {
            throw new Call.Failure(410, "SESSION_EXPIRED", "This login request has ended");
        }
        if (code == null || !pendingSessions.containsKey(code)) {
            return false;
        }
        State.Badge badge = call.badge(call.session(), call.intField("badge_id"));
        if (pendingSessions.get(code) != badge.id) {
            return false;
        }
        pendingSessions.remove(code);
        System.out.println("Logical access granted: session " + code + " logged in as " + badge.name);
        JsonObject json = new JsonObject();
        json.addProperty("status", "granted");
        json.addProperty("badge_name", badge.name);
        json.addProperty("org_name", server.state.seed.organization.name);
        call.json(json);
        return true;
    }

    public State.Badge badge(int id) {
        State.Badge badge = server.state.badge(id);
        if (badge == null) {
            throw new Call.Failure(404, "BADGE_NOT_FOUND", "No such badge");
        }
        return badge;
    }

    /** A data message's fields: its type, the badge it is for and the server it comes from. */
    public JsonObject data(int type, State.Badge badge) {
        JsonObject data = new JsonObject();
        data.addProperty("msg_type", String.valueOf(type));
        data.addProperty("badge_id", String.valueOf(badge.id));
        data.addProperty("org_id", String.valueOf(server.state.seed.organization.id));
        data.addProperty("server_host", BadgeServer.HOST);
        data.addProperty("server_port", String.valueOf(server.port()));
        data.addProperty("google.message_id", "0:" + System.nanoTime());
        data.addProperty("google.sent_time", System.currentTimeMillis());
        return data;
    }

    public void queue(JsonObject data) throws IOException {
        Path file = QUEUE.resolve(String.format("%06d.json", ++queued));
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("Push queued for Firebase: " + data);
    }
}
