package stubs.badgeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the badge server's device endpoint POST device/notification_token of
 * app.usher.BadgeApi: the JSON body (fcm, app_id, device_id, device_token) registers the device's
 * push token, and prints it.
 */
public final class DeviceHandler {
    public final BadgeServer server;

    public DeviceHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("POST", "/device/notification_token", (call, path) -> {
            call.session();
            JsonElement body = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8));
            JsonObject token = body.isJsonObject() ? body.getAsJsonObject() : null;
            if (token == null || !token.has("device_id") || !token.has("device_token")) {
                throw new Call.Failure(400, "INVALID_PARAMETER", "Missing device_id or device_token");
            }
            server.state.notificationTokens.put(token.get("device_id").getAsString(), token.get("device_token").getAsString());
            System.out.println("Push token of device " + token.get("device_id").getAsString() + " (fcm " + token.get("fcm") + "): "
                    + token.get("device_token").getAsString());
            call.empty();
        });
    }
}
