/*
 * Holds one inbox entry: a notification's ids, creation and reply times, message, options, server
 * URL and sender. The Builder keeps its values in boxed fields, so an unset required value stays
 * null, and build checks the five required ones before it creates a NotificationMessage2. Three
 * sets of setter names, the builder's own, the ones JsonModelBuilder declares and the ones
 * MessageRepository uses, all write the same fields. serialize turns a built entity into JSON
 * through JsonModel.
 */
package app.usher;

import java.util.List;

public abstract class InboxEntity extends JsonModel {
    public final int notificationId;
    public final int badgeId;
    public final long createdTime;
    public final long repliedTime;
    public final String message;
    public final List<String> optionList;
    public final String option;
    public final String serverUrl;
    public final JsonModel.Config senderEntity;
    /**
     * notificationId under the name the equality of the entries reads.
     */
    public final int id;

    public InboxEntity(int notificationId, int badgeId, long createdTime, long repliedTime, String message, List<String> optionList, String option, String serverUrl, JsonModel.Config senderEntity) {
        this.notificationId = notificationId;
        // Set from the same argument in the only constructor, so id and notificationId always
        // match.
        this.id = notificationId;
        this.badgeId = badgeId;
        this.createdTime = createdTime;
        this.repliedTime = repliedTime;
        // message is the only reference argument rejected when null; optionList, option, serverUrl
        // and senderEntity are stored as given.
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        this.optionList = optionList;
        this.option = option;
        this.serverUrl = serverUrl;
        this.senderEntity = senderEntity;
    }

    @Override
    public String toString() {
        // Lists every field except id, which only repeats notificationId.
        return "InboxEntity{notificationId=" + notificationId + ", badgeId=" + badgeId + ", createdTime=" + createdTime + ", repliedTime=" + repliedTime + ", message=" + message + ", optionList=" + optionList + ", option=" + option + ", serverUrl=" + serverUrl + ", senderEntity=" + senderEntity + "}";
    }

    /**
     * Boxed fields start null, which is how build tells an unset value from zero: after
     * setNotificationId(0) the id counts as set.
     */
    public static final class Builder extends JsonModel.JsonModelBuilder {
        public Integer notificationId;
        public Integer badgeId;
        public Long createdTime;
        public Long repliedTime;
        public String message;
        public List<String> optionList;
        public String option;
        public String serverUrl;
        public JsonModel.Config senderEntity;

        @Override
        public JsonModel.JsonModelBuilder setNotificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        @Override
        public JsonModel.JsonModelBuilder setBadgeId(int badgeId) {
            this.badgeId = badgeId;
            return this;
        }

        @Override
        public JsonModel.JsonModelBuilder setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        @Override
        public JsonModel.JsonModelBuilder setRepliedTime(long repliedTime) {
            this.repliedTime = repliedTime;
            return this;
        }

        @Override
        public JsonModel.JsonModelBuilder setMessage(String message) {
            // Rejects null at once, so build's message check only fires when setMessage was never
            // called.
            if (message == null) {
                throw new NullPointerException("Null message");
            }
            this.message = message;
            return this;
        }

        @Override
        public JsonModel.JsonModelBuilder setOptionList(List<String> optionList) {
            this.optionList = optionList;
            return this;
        }

        @Override
        public JsonModel build() {
            // Gathers the name of each unset required field, each with a leading space; with
            // badgeId and message unset, the exception reads "Missing required properties: badgeId
            // message".
            String missing = "";
            if (this.notificationId == null) {
                missing = missing + " notificationId";
            }
            if (this.badgeId == null) {
                missing = missing + " badgeId";
            }
            if (this.createdTime == null) {
                missing = missing + " createdTime";
            }
            if (this.repliedTime == null) {
                missing = missing + " repliedTime";
            }
            if (this.message == null) {
                missing = missing + " message";
            }
            // Only an empty list of missing names builds, so the unboxing below never meets null;
            // optionList, option, serverUrl and senderEntity are optional and pass through as they
            // are.
            if (missing.isEmpty()) {
                return new NotificationMessage2(this.notificationId.intValue(), this.badgeId.intValue(), this.createdTime.longValue(), this.repliedTime.longValue(), this.message, this.optionList, this.option, this.serverUrl, this.senderEntity);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public JsonModel.JsonModelBuilder setSenderEntity(JsonModel.Config senderEntity) {
            this.senderEntity = senderEntity;
            return this;
        }

        // The setters JsonModel.JsonModelBuilder declares under its own names.
        @Override
        public JsonModel.JsonModelBuilder setIntValue(int value) {
            // Each of these writes the field named in its body, not the one its name suggests:
            // setOffset sets badgeId, setText sets message, setItems sets optionList.
            return setNotificationId(value);
        }

        @Override
        public JsonModel.JsonModelBuilder setOffset(int value) {
            return setBadgeId(value);
        }

        @Override
        public JsonModel.JsonModelBuilder setLongValue(long value) {
            return setCreatedTime(value);
        }

        @Override
        public JsonModel.JsonModelBuilder setTimestamp(long timestamp) {
            return setRepliedTime(timestamp);
        }

        @Override
        public JsonModel.JsonModelBuilder setText(String value) {
            return setMessage(value);
        }

        @Override
        public JsonModel.JsonModelBuilder setItems(List<String> items) {
            return setOptionList(items);
        }

        @Override
        public JsonModel.JsonModelBuilder setConfig(JsonModel.Config config) {
            return setSenderEntity(config);
        }

        // The setters MessageRepository builds its entries with.
        public JsonModel.JsonModelBuilder setId(int notificationId) {
            // These only rename, so calling setters from different name sets on one builder writes
            // the same fields, and the last write wins.
            return setNotificationId(notificationId);
        }

        public JsonModel.JsonModelBuilder setUserId(int badgeId) {
            return setBadgeId(badgeId);
        }

        public JsonModel.JsonModelBuilder setCreateTime(long createdTime) {
            return setCreatedTime(createdTime);
        }

        public JsonModel.JsonModelBuilder setRespondTime(long repliedTime) {
            return setRepliedTime(repliedTime);
        }

        public JsonModel.JsonModelBuilder setResponses(List<String> optionList) {
            return setOptionList(optionList);
        }

        public JsonModel.JsonModelBuilder setSender(JsonModel.Config senderEntity) {
            return setSenderEntity(senderEntity);
        }
    }

    /**
     * The inbox entity as JSON, in the form the inbox pop-up reads from its extra.
     */
    public static String serialize(JsonModel inboxEntity) {
        // Any JsonModel is accepted here, not only inbox entries; the conversion is left wholly to
        // JsonModel.toJson.
        return JsonModel.toJson(inboxEntity);
    }
}
