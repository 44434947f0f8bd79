package app.usher;

import java.io.IOException;

public abstract class JsonModel2 implements ClientRecord, NotificationPayload, ConfigurationState {

    public static JsonModel2 fromJson(String json) {
        try {
            if (false) {
                throw (IOException) null;
            }
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Any IOException from the adapter is rethrown unchecked, wrapped in a
            // RuntimeException.
            return (JsonModel2) new ClientRegistration.ClientRegistrationTypeAdapter(gson).fromJson(json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static String toJson(JsonModel2 model) {
        // A new converter is created on every call; nothing is shared between calls.
        return new ClientRegistration.ClientRegistrationTypeAdapter(new com.google.gson.Gson()).toJson(model);
    }

    public abstract int getId();

    /**
     * The org id, as getId gives it.
     */
    @Override
    public int getOrgId() {
        return getId();
    }

    public abstract static class Builder {

        public abstract Builder setId(int id);

        public abstract Builder setTagCode(String tagCode);

        public abstract JsonModel2 build();

        public abstract Builder setBadgeId(int badgeId);

        public abstract Builder setName(String name);

        public abstract Builder setStatusType(int statusType);

        /**
         * The names the push message parser sets the org id, client name and type by; a builder
         * takes them as setId, setName and setStatusType.
         */
        public abstract Builder setOrgId(int orgId);

        public abstract Builder setClientName(String clientName);

        public abstract Builder setType(int type);
    }

}
