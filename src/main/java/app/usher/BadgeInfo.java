/*
 * Gson-mapped badge id and org id, read from the badge_id and org_id keys.
 */
package app.usher;

public abstract class BadgeInfo {
    @com.google.gson.annotations.SerializedName("badge_id")
    public abstract int getBadgeId();

    @com.google.gson.annotations.SerializedName("org_id")
    public abstract int getOrgId();
}
