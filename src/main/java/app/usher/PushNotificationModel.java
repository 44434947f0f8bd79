/*
 * Holds an immutable action-item record of a type code, an inbox entity and a push entity, with
 * equality, hashing and text form over those three fields. Its Builder collects values through
 * setId, setOwner or direct field writes. build checks that the type code is set before creating
 * an ActionItem, and a set payload overrides pushNotificationEntity. serialize turns a push entity
 * into JSON through JsonModel2.
 */
package app.usher;

public abstract class PushNotificationModel extends JsonMapper {
    public final int actionItemType;

    public final JsonModel inboxEntity;

    public final JsonModel2 pushNotificationEntity;

    public PushNotificationModel(int actionItemType, JsonModel inboxEntity, JsonModel2 pushNotificationEntity) {
        this.actionItemType = actionItemType;
        this.inboxEntity = inboxEntity;
        this.pushNotificationEntity = pushNotificationEntity;
    }

    public static final class Builder extends JsonMapper.Builder {
        public Integer actionItemType;
        public JsonModel inboxEntity;
        public JsonModel2 pushNotificationEntity;
        /**
         * The push classifier's name for pushNotificationEntity; build takes it when set.
         */
        public JsonModel2 payload;

        public Builder() {
        }

        @Override
        public JsonMapper.Builder setId(int actionItemType) {
            this.actionItemType = actionItemType;
            return this;
        }

        @Override
        public JsonMapper.Builder setOwner(JsonModel inboxEntity) {
            this.inboxEntity = inboxEntity;
            return this;
        }

        @Override
        public JsonMapper build() {
            // Names of unset required fields are appended here, each with a leading space. Only
            // actionItemType is checked, so when it is null the message reads "Missing required
            // properties: actionItemType"; inboxEntity and pushNotificationEntity may stay null.
            String missing = "";
            if (actionItemType == null) {
                missing += " actionItemType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Runs after the required check, so payload replaces pushNotificationEntity even when
            // that field was set directly, and the builder's own pushNotificationEntity is
            // overwritten too.
            if (payload != null) {
                pushNotificationEntity = payload;
            }
            return new ActionItem(
                    actionItemType,
                    inboxEntity,
                    pushNotificationEntity);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PushNotificationModel subclass, not only the same concrete class, and
        // compares both entities null-safely, so two nulls match.
        if (o instanceof PushNotificationModel) {
            PushNotificationModel that = (PushNotificationModel) o;
            return this.actionItemType == that.actionItemType
                    && (this.inboxEntity == null ? that.inboxEntity == null : this.inboxEntity.equals(that.inboxEntity))
                    && (this.pushNotificationEntity == null ? that.pushNotificationEntity == null : this.pushNotificationEntity.equals(that.pushNotificationEntity));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field in turn is mixed in by multiplying by 1000003 and XOR-ing its value, and a
        // null entity contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.actionItemType;
        h$ *= 1000003;
        h$ ^= (inboxEntity == null) ? 0 : this.inboxEntity.hashCode();
        h$ *= 1000003;
        h$ ^= (pushNotificationEntity == null) ? 0 : this.pushNotificationEntity.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "PushNotificationModel{"
                + "actionItemType=" + actionItemType + ", "
                + "inboxEntity=" + inboxEntity + ", "
                + "pushNotificationEntity=" + pushNotificationEntity
                + "}";
    }

    /**
     * The push entity as JSON, in the form the logical-access pop-up reads from its extra.
     */
    public static String serialize(JsonModel2 pushNotificationEntity) {
        return JsonModel2.toJson(pushNotificationEntity);
    }
}
