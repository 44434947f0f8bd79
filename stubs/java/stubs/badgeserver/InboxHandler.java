package stubs.badgeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stands in for the badge server's inbox of app.usher.BadgeApi: GET notifications (the badge's
 * new or replied messages, keyed by badge id as com.ralrerix.usher.
 * InboxBadgeMessageBeanDtoJsonTypeAdapter reads them) and POST notification/reply, which records
 * the reply (the chosen response, by its index) so that the message moves to the replied ones.
 */
public final class InboxHandler {
    public final BadgeServer server;

    public InboxHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("GET", "/notifications", (call, path) -> {
            State.Badge badge = call.badge(call.session(), call.intField("badgeIds"));
            String type = call.field("type");
            boolean replied = "replied".equals(type);
            JsonArray messages = new JsonArray();
            for (State.Message message : server.state.seed.messages) {
                if (message.badgeId == badge.id && (message.repliedTimestamp != null) == replied) {
                    messages.add(server.state.messageJson(message));
                }
            }
            JsonObject lists = new JsonObject();
            lists.add(replied ? "replied" : "new", messages);
            JsonObject json = new JsonObject();
            json.add(String.valueOf(badge.id), lists);
            call.json(json);
        });
        server.route("POST", "/notification/reply", (call, path) -> {
            State.Badge badge = call.badge(call.session(), call.intField("badge_id"));
            State.Message message = server.state.message(call.intField("notification_id"));
            if (message == null || message.badgeId != badge.id) {
                throw new Call.Failure(404, "NOTIFICATION_NOT_FOUND", "No such message for this badge");
            }
            if (message.repliedTimestamp != null) {
                throw new Call.Failure(409, "ALREADY_REPLIED", "This message was already replied to");
            }
            String reply = call.field("reply");
            String option = "";
            if (reply != null) {
                int index = call.intField("reply");
                if (index < 0 || index >= message.responses.size()) {
                    throw new Call.Failure(400, "INVALID_PARAMETER", "Invalid parameter reply");
                }
                option = message.responses.get(index);
            }
            message.repliedOption = option;
            message.repliedTimestamp = System.currentTimeMillis() / 1000L;
            call.json(new JsonPrimitive(true));
        });
    }
}
