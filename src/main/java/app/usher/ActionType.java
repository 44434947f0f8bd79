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

    public abstract int getItemViewType();

    /**
     * The row's view type, as the badge detail adapter switches on it.
     */
    public int getViewType() {
        return getItemViewType();
    }

    public static abstract class Builder {
        public abstract Builder setDisplayId(int displayId);

        public abstract ActionType build();

        public abstract Builder setWeight(int weight);

        public abstract Builder setDescription(String description);

        public abstract Builder setVersion(int version);

        public abstract Builder setPriority(int priority);

        public abstract Builder setLabel(String label);

        public abstract Builder setAttributeId(int attributeId);

        public abstract Builder setExtraAttributeKey(String extraAttributeKey);

        public abstract Builder setItemViewType(int itemViewType);

        public abstract Builder setValue(String value);

        public abstract Builder setMax(int max);

        public abstract Builder setProgress(int progress);

        // The badge detail mapper's names for the same setters: the type is the attribute id,
        // primary the view type, secondary the progress (time left) and flag the max (duration).
        public Builder setType(int type) {
            return setAttributeId(type);
        }

        public Builder setPrimary(int primary) {
            return setItemViewType(primary);
        }

        public Builder setSecondary(int secondary) {
            return setProgress(secondary);
        }

        public Builder setFlag(int flag) {
            return setMax(flag);
        }

        public Builder setAttributeKey(String attributeKey) {
            return setExtraAttributeKey(attributeKey);
        }
    }

    /**
     * What a section header row carries: the header's category, under the name the detail model
     * keeps it.
     */
    public interface AttributeHeader {
    }

    public static enum Category implements AttributeHeader {
        BADGE_INFO,
        AUTHENTICATION,
        POLICY
    }
}
