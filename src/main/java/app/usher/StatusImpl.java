/*
 * Badge status value whose identity is its badgeId alone. withEnabled makes a new instance that
 * differs only in the enabled flag.
 */
package app.usher;

public final class StatusImpl extends ConfigValue {
    public StatusImpl(
            int badgeId,
            boolean isEnabled,
            int order,
            String badgeColor,
            String badgeText,
            String orgLogoUrl,
            String message,
            String appType,
            boolean secondFactorLocked,
            boolean secondFactorEnabled,
            boolean trackingEnabled,
            boolean locationSignInEnabled,
            boolean physicalBadge,
            boolean trackingInBackground
    ) {
        super(badgeId, isEnabled, order, badgeColor, badgeText, orgLogoUrl, message, appType, secondFactorLocked, secondFactorEnabled, trackingEnabled, locationSignInEnabled, physicalBadge, trackingInBackground);
    }

    @Override
    public final BadgeItem2 withEnabled(boolean enabled) {
        // The arguments follow the constructor order exactly. Swapping two adjacent booleans would
        // still compile but would silently change which flag is set.
        return new StatusImpl(badgeId, enabled, order, badgeColor, badgeText,
                orgLogoUrl, message, appType, secondFactorLocked, secondFactorEnabled,
                trackingEnabled, locationSignInEnabled, physicalBadge, trackingInBackground);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Only badgeId is compared, so two statuses with the same id but different flags are
        // equal. This includes an instance and the result of its withEnabled.
        if (object instanceof BadgeItem2) {
            return ((ConfigValue) object).badgeId == this.badgeId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Depends only on badgeId, which keeps it consistent with equals. For example, badgeId 1
        // gives 1 ^ 1000003 = 1000002.
        return this.badgeId ^ 1000003;
    }
}
