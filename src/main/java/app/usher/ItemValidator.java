package app.usher;

public class ItemValidator {
    public TimeSource clock;
    public BeaconClient store;

    public ItemValidator(TimeSource clock, BeaconClient store) {
        this.clock = clock;
        this.store = store;
    }

    /**
     * Linear search of the badges loaded for the key; returns the first with a matching id, or
     * null when none matches.
     */
    public final DefaultSettings findByKey(String key, int id) {
        for (DefaultSettings badgeIdOrgId : ((BadgeListCache) store).loadBadges(key)) {
            if (((BadgeIdOrgIdEntity) badgeIdOrgId).badgeId == id) {
                return badgeIdOrgId;
            }
        }

        return null;
    }

    public boolean isMissing(String key, int id) {
        return findByKey(key, id) == null;
    }

    public boolean isAllowed(String key, JsonModel om) {
        InboxEntity beaconCodeSeed = (InboxEntity) om;
        DefaultSettings badge = findByKey(key, beaconCodeSeed.badgeId);
        DefaultSettings badgeIdOrgId = findByKey(key, beaconCodeSeed.badgeId);

        // An absent badge is allowed. Otherwise the NTP time must be strictly within 5000 of
        // recoveredAt and the seed must have no option list; now 12000 against 8000 passes.
        boolean isAllowed = true;
        if (badgeIdOrgId != null) {
            long lastLoginTime = ((BadgeIdOrgIdEntity) badge).recoveredAt;
            long now = ((TrueTimeClock) clock).getNtpTime();
            if (!(5000L > Math.abs(now - lastLoginTime)
                    && beaconCodeSeed.optionList == null)) {
                isAllowed = false;
            }
        }

        return isAllowed;
    }

    /**
     * The push classifier's name for isAllowed: an inbox push for a badge not on this device, or a
     * one-way message within 5 seconds of the badge's recovery, counts as already delivered.
     */
    public boolean isDuplicateBeacon(String key, JsonModel om) {
        return isAllowed(key, om);
    }
}
