package app.usher;

public abstract class ActionType {
    /**
     * The returned builder has version and priority preset to 0, so callers only need to set the
     * other fields.
     */
    public static ActionType.Builder builder() {
        BadgeDetailAttributeModel.Builder builder = new BadgeDetailAttributeModel.Builder();
        builder.setVersion(0);
        builder.setPriority(0);
        return builder;
    }

    public abstract int ordinal();

    public static abstract class Builder {
        public abstract Builder setDisplayId(int displayId);

        public abstract ActionType build();

        public abstract Builder setWeight(int weight);

        public abstract Builder setDescription(String description);

        public abstract Builder setVersion(int version);

        public abstract Builder setPriority(int priority);

        public abstract Builder setLabel(String label);
    }

    public static enum Category {
        BADGE_INFO,
        AUTHENTICATION,
        POLICY
    }
}
