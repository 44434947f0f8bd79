package app.usher;

public class ConditionalFilter2 extends ProcessFilter {

    public ConditionalFilter2(ConditionalFilterBuilder builder) {
        this.enabled = builder.enabled;
    }

    @Override
    public int getMask() {
        return 102;
    }

    @Override
    public boolean isExclusive() {
        return true;
    }

    /**
     * A disabled filter passes every context. An enabled one passes only when
     * termOfUseAcknowledged is true.
     */
    @Override
    public boolean matches(ModuleBase filterContext) {
        return !enabled || (((BadgeConditionDecidingFactor) filterContext).termOfUseAcknowledged);
    }

    public boolean enabled;

    public static final class ConditionalFilterBuilder {

        public boolean enabled;


        public ConditionalFilterBuilder() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        ConditionalFilterBuilder(Object access) {
            this();
        }
    }

    /**
     * The form the sensor list builder calls; the second argument carries nothing.
     */
    ConditionalFilter2(ConditionalFilterBuilder builder, Object access) {
        this(builder);
    }
}
