package app.usher;

public abstract class BadgeModel {

    /**
     * The annotation ties this value to the "badge_id" key.
     */
    @f.h.e.e0.c_2("badge_id")
    public abstract int getBadgeId();
}
