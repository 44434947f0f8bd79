package app.usher;

/**
 * Rule based on a boolean.
 */
public class BooleanFilter extends FilterRule {
    public boolean enabled;

    private BooleanFilter(BooleanFilterBuilder builder) {
        enabled = builder.enabled;
    }

    @Override
    public boolean matches(ModuleBase context) {
        BadgeConditionDecidingFactor factor = (BadgeConditionDecidingFactor) context;
        // A disabled rule always matches. An enabled rule matches only when passwordAuthenticated
        // is true, and the context must be a BadgeConditionDecidingFactor for the cast.
        return !enabled || factor.passwordAuthenticated;
    }

    @Override
    public int getMask() {
        return 101;
    }

    @Override
    public boolean isExclusive() {
        return true;
    }

    /** Builder for {@link BooleanFilter} object. */
    public static final class BooleanFilterBuilder {
        public boolean enabled;

        private BooleanFilterBuilder() {}

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        BooleanFilterBuilder(Object access) {
            this();
        }
    }

    /**
     * The form the sensor list builder calls; the second argument carries nothing.
     */
    BooleanFilter(BooleanFilterBuilder builder, Object access) {
        this(builder);
    }
}
