/*
 * Immutable push notification value with seven properties, a Builder that validates them, and
 * alias fields that expose orgId, tagCode and badgeId under other names. The Builder holds boxed
 * fields, so null means not yet set. Its build method lists every unset property in one exception
 * and otherwise returns a ClientRegistration made from them.
 */
package app.usher;

public abstract class PushNotificationEntity extends JsonModel2 {
    public final int type;
    public final String tagCode;
    public final String clientName;
    public final int orgId;
    public final int badgeId;
    public final String serverUrl;
    public final long createAt;
    /**
     * orgId under the name the timed entry's equality reads: the id getId returns.
     */
    public final int entityId;
    /**
     * tagCode under the name the remote approval task reads: the request it approves.
     */
    public final String identifier;
    /**
     * badgeId under the name the remote approval task reads and sends as field and header.
     */
    public final int version;

    /**
     * tagCode, clientName and serverUrl are rejected when null, while the int ids and createAt
     * take any value, including the Integer.MIN_VALUE placeholders. Each alias is assigned
     * together with its source, so every pair holds equal values.
     */
    public PushNotificationEntity(int type, String tagCode, String clientName, int orgId, int badgeId, String serverUrl, long createAt) {
        this.type = type;
        if (tagCode == null) {
            throw new NullPointerException("Null tagCode");
        }
        this.tagCode = tagCode;
        this.identifier = tagCode;
        if (clientName == null) {
            throw new NullPointerException("Null clientName");
        }
        this.clientName = clientName;
        this.orgId = orgId;
        this.entityId = orgId;
        this.badgeId = badgeId;
        this.version = badgeId;
        if (serverUrl == null) {
            throw new NullPointerException("Null serverUrl");
        }
        this.serverUrl = serverUrl;
        this.createAt = createAt;
    }

    /**
     * Identity is the organization id, not the badge or tag code, so two notifications from one
     * organization share an id.
     */
    @Override
    public int getId() {
        return orgId;
    }

    @Override
    public String toString() {
        return new StringBuilder("PushNotificationEntity{type=").append(type).append(", tagCode=").append(tagCode)
                .append(", clientName=").append(clientName).append(", orgId=").append(orgId).append(", badgeId=").append(badgeId)
                .append(", serverUrl=").append(serverUrl).append(", createAt=").append(createAt).append("}").toString();
    }

    /**
     * Boxed fields separate unset from zero: setOrgId(0) counts as set, while an untouched orgId
     * stays null and fails build.
     */
    public static final class Builder extends JsonModel2.Builder {
        public Integer type;
        public String tagCode;
        public String clientName;
        public Integer orgId;
        public Integer badgeId;
        public String serverUrl;
        public Long createAt;

        @Override
        public JsonModel2.Builder setBadgeId(int badgeId) {
            this.badgeId = badgeId;
            return this;
        }

        @Override
        public JsonModel2.Builder setClientName(String clientName) {
            // The null check makes a null name fail at this call rather than being reported later
            // by build as missing.
            if (clientName == null) {
                throw new NullPointerException("Null clientName");
            }
            this.clientName = clientName;
            return this;
        }

        @Override
        public JsonModel2 build() {
            // Appends a leading-space name for each unset property; with type and createAt unset,
            // for example, the message reads "Missing required properties: type createAt".
            String missing = "";
            if (type == null) {
                missing = "" + " type";
            }
            if (tagCode == null) {
                missing = missing + " tagCode";
            }
            if (clientName == null) {
                missing = missing + " clientName";
            }
            if (orgId == null) {
                missing = missing + " orgId";
            }
            if (badgeId == null) {
                missing = missing + " badgeId";
            }
            if (serverUrl == null) {
                missing = missing + " serverUrl";
            }
            if (createAt == null) {
                missing = missing + " createAt";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing here cannot throw, because every null was rejected above.
            return new ClientRegistration(type, tagCode, clientName, orgId, badgeId, serverUrl, createAt);
        }

        @Override
        public JsonModel2.Builder setOrgId(int orgId) {
            this.orgId = orgId;
            return this;
        }

        @Override
        public JsonModel2.Builder setTagCode(String tagCode) {
            if (tagCode == null) {
                throw new NullPointerException("Null tagCode");
            }
            this.tagCode = tagCode;
            return this;
        }

        @Override
        public JsonModel2.Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * setId, setName and setStatusType are generic aliases that route to setOrgId,
         * setClientName and setType, so either name fills the same field.
         */
        @Override
        public JsonModel2.Builder setId(int id) {
            return setOrgId(id);
        }

        @Override
        public JsonModel2.Builder setName(String name) {
            return setClientName(name);
        }

        @Override
        public JsonModel2.Builder setStatusType(int statusType) {
            return setType(statusType);
        }
    }
}
