/*
 * Filter that passes every module while disabled and, when enabled, passes only modules whose
 * photo is available; the flag is copied from the builder at construction.
 */
package app.usher;

public class ProfileFilter extends ProcessFilter {

    public boolean enabled;

    public ProfileFilter(ProfileFilterBuilder builder, ProfileFilterAccess access) {
        this.enabled = builder.enabled;
    }

    @Override
    public boolean matches(ModuleBase moduleBase) {
        if (!enabled) {
            return true;
        }

        // When enabled, the module must be a BadgeConditionDecidingFactor or the cast throws
        // ClassCastException; when disabled, no cast happens.
        return ((BadgeConditionDecidingFactor) moduleBase).photoAvailable;
    }

    @Override
    public int getMask() {
        return 118;
    }

    public final static class ProfileFilterBuilder {
        public boolean enabled;

        public ProfileFilterBuilder(ProfileFilterAccess access) {}
    }
}
