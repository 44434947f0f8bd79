package app.usher;

/**
 * Subclasses supply both ids.
 */
public abstract class BadgeInfo {
    @f.h.e.e0.c_2("badge_id")
    public abstract int getBadgeId();

    @f.h.e.e0.c_2("org_id")
    public abstract int getOrgId();
}
