package app.usher;

/**
 * Equality uses only the mask and exclusivity, so two different subclasses with the same mask and
 * flag compare equal.
 */
public abstract class ProcessFilter {
    public abstract boolean matches(ModuleBase g);

    public abstract int getMask();

    public boolean isExclusive() {
        return false;
    }

    public static abstract class Builder {
        /**
         * Every flag starts false, so callers set only the ones they need.
         */
        public static BuilderBase newBuilder() {
            FavoriteConfig.Builder builder = new FavoriteConfig.Builder();
            builder.selected = false;
            builder.enabled = false;
            builder.pinned = false;
            builder.dismissed = false;
            builder.read = false;
            builder.archived = false;
            return builder;
        }

        public abstract static class BuilderBase {
            public abstract BuilderBase setEnabled(boolean z);

            public abstract BuilderBase setSelected(boolean z);

            public abstract BuilderBase setPinned(boolean z);

            public abstract BuilderBase setDismissed(boolean z);

            public abstract BuilderBase setRead(boolean z);

            public abstract BuilderBase setArchived(boolean z);

            public abstract Builder build();

        }
    }

    public boolean equals(Object o) {
        if (o instanceof ProcessFilter) {
            ProcessFilter g = (ProcessFilter) o;
            return getMask() == g.getMask() && isExclusive() == g.isExclusive();
        }
        return false;
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, mixed with the
        // mask.
        return (((getMask() ^ 1000003) * 1000003) ^ (isExclusive() ? 1231 : 1237));
    }
}
