package app.usher;

import java.io.IOException;
import java.util.List;

public abstract class JsonModel {

    public static JsonModelBuilder newBuilder() {
        InboxEntity.Builder builder = new InboxEntity.Builder();
        // The long value and timestamp both start at 0 unless the caller sets them.
        builder.setLongValue(0L);
        builder.repliedTime = 0L;
        return builder;
    }

    /**
     * Returns a type adapter which knows how to serialize and deserialize
     * {@code JsonModel} objects.
     *
     * @return a type adapter for {@code JsonModel} objects.
     */
    public static com.google.gson.TypeAdapter<JsonModel> gsonAdapter() {
        // A new adapter is built on every call, with a UserBadgeAdapter registered for Config.
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        Class<Config> configType = Config.class;
        com.google.gson.Gson gson = new com.google.gson.Gson();
        gsonBuilder.registerTypeAdapter(configType, new UserBadge.UserBadgeAdapter(gson));
        return new NotificationMessage2.NotificationMessageTypeAdapter(gsonBuilder.create());
    }

    /**
     * gsonAdapter under the name the inbox sync task parses an item by.
     */
    public static com.google.gson.TypeAdapter<JsonModel> typeAdapter() {
        return gsonAdapter();
    }

    /**
     * Converts a JsonModel object to JSON.
     *
     * @param object a JsonModel object
     * @return a JSON string
     */
    public static String toJson(JsonModel object) {
        return gsonAdapter().toJson(object);
    }

    /**
     * Converts JSON to a JsonModel object.
     *
     * @param json a JSON string
     * @return a JsonModel object
     */
    public static JsonModel fromJson(String json) {
        // The checked IOException is rethrown wrapped in a RuntimeException.
        try {
            return gsonAdapter().fromJson(json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public abstract JsonModel withValue(String value);

    /**
     * A copy of this entry that carries the chosen option.
     */
    public JsonModel withOption(String option) {
        return withValue(option);
    }

    /**
     * A copy of this entry that carries the option the dialog's user chose.
     */
    public JsonModel withUserId(String userId) {
        return withValue(userId);
    }

    public abstract static class JsonModelBuilder {
        public abstract JsonModelBuilder setIntValue(int value);

        public abstract JsonModelBuilder setLongValue(long value);

        public abstract JsonModelBuilder setConfig(Config config);

        public abstract JsonModelBuilder setItems(List<String> items);

        public abstract JsonModelBuilder setOffset(int offset);

        public abstract JsonModelBuilder setTimestamp(long timestamp);

        public abstract JsonModel build();

        public abstract JsonModelBuilder setText(String value);

        public abstract JsonModelBuilder setNotificationId(int notificationId);

        public abstract JsonModelBuilder setBadgeId(int badgeId);

        public abstract JsonModelBuilder setCreatedTime(long createdTime);

        public abstract JsonModelBuilder setRepliedTime(long repliedTime);

        public abstract JsonModelBuilder setMessage(String message);

        public abstract JsonModelBuilder setOptionList(List<String> optionList);

        public abstract JsonModelBuilder setSenderEntity(Config senderEntity);
    }

    public abstract static class Config {

        public abstract int getVersion();

        /**
         * The badge id as the sender's adapter reads it; a sender gives its badge id as the
         * version.
         */
        public int badgeId() {
            return getVersion();
        }

        public static ConfigBuilder newBuilder() {
            return new SenderEntity.SenderEntityBuilder();
        }

        public abstract static class ConfigBuilder {
            public abstract ConfigBuilder setIntValue(int value);

            public abstract ConfigBuilder setStringValue(String value);

            public abstract Config build();

            public abstract ConfigBuilder setHost(String value);

            public abstract ConfigBuilder setPath(String value);

            public abstract ConfigBuilder setToken(String value);

            public abstract ConfigBuilder setLabel(String value);
        }
    }
}
