/*
 * Base for filters that test a module, each identified by a mask and an exclusive flag; two
 * filters are equal when both match, whatever their concrete types. newBuilder returns a
 * FavoriteConfig.Builder with all six support flags false. The nested Config.Builder maps the
 * generic BuilderBase setters onto those support setters.
 */
package app.usher;

import app.usher.ProcessFilter.Builder.BuilderBase;

public abstract class ProcessFilter {
    public abstract boolean matches(ModuleBase g);

    public abstract int getMask();

    public boolean isExclusive() {
        return false;
    }

    /**
     * Every flag starts false, so a built config enables no support until a caller sets it.
     */
    public static BuilderBase newBuilder() {
        FavoriteConfig.Builder builder = new FavoriteConfig.Builder();
        builder.supportFingerprint = false;
        builder.supportBluetooth = false;
        builder.supportLocation = false;
        builder.supportPasscode = false;
        builder.supportProfilePhoto = false;
        builder.supportTimeRestriction = false;
        return builder;
    }

    public static abstract class Builder {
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

    /**
     * The filter configuration under the name its value type uses: a {@link ProcessFilter.Builder}
     * whose builder is a {@link ProcessFilter.Builder.BuilderBase}.
     */
    public abstract static class Config extends ProcessFilter.Builder {

        /**
         * The six flags of BuilderBase are the six support flags, in declaration order.
         */
        public abstract static class Builder extends ProcessFilter.Builder.BuilderBase {
            public abstract Config build();

            public abstract Builder setSupportBluetooth(boolean value);

            public abstract Builder setSupportFingerprint(boolean value);

            public abstract Builder setSupportLocation(boolean value);

            public abstract Builder setSupportPasscode(boolean value);

            public abstract Builder setSupportProfilePhoto(boolean value);

            public abstract Builder setSupportTimeRestriction(boolean value);

            /**
             * setEnabled maps to bluetooth, setSelected to fingerprint, setPinned to location,
             * setDismissed to passcode, setRead to profile photo and setArchived to time
             * restriction. Each returns the narrowed builder as a BuilderBase.
             */
            @Override
            public BuilderBase setEnabled(boolean z) {
                return setSupportBluetooth(z);
            }

            @Override
            public BuilderBase setSelected(boolean z) {
                return setSupportFingerprint(z);
            }

            @Override
            public BuilderBase setPinned(boolean z) {
                return setSupportLocation(z);
            }

            @Override
            public BuilderBase setDismissed(boolean z) {
                return setSupportPasscode(z);
            }

            @Override
            public BuilderBase setRead(boolean z) {
                return setSupportProfilePhoto(z);
            }

            @Override
            public BuilderBase setArchived(boolean z) {
                return setSupportTimeRestriction(z);
            }
        }
    }

    /**
     * Equality ignores class, so two different subclasses with mask 108 and isExclusive false
     * compare equal.
     */
    public boolean equals(Object o) {
        if (o instanceof ProcessFilter) {
            ProcessFilter g = (ProcessFilter) o;
            return getMask() == g.getMask() && isExclusive() == g.isExclusive();
        }
        return false;
    }

    /**
     * Combines only the mask and exclusivity, consistent with equals, so equal filters share a
     * hash. The int multiply wraps on overflow; exclusive adds 1231 and non-exclusive 1237.
     */
    public int hashCode() {
        return (((getMask() ^ 1000003) * 1000003) ^ (isExclusive() ? 1231 : 1237));
    }
}
