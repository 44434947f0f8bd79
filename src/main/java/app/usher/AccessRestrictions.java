package app.usher;

/**
 * A badge's access restrictions as the time window filter holds them: the time restriction of
 * its org config and the windows in it.
 */
public final class AccessRestrictions {

    private AccessRestrictions() {
    }

    /**
     * A time restriction: a time zone and its windows. Every one is a {@link TimeRestrictionData}.
     */
    public interface TimeRestriction {
    }

    /**
     * One window of a time restriction. Every one is a {@link TimeRestrictionItemData}.
     */
    public interface TimeRestrictionItem {
    }
}
