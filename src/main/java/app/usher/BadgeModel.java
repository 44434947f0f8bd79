/*
 * Abstract badge model exposing only an int badge id tagged badge_id.
 */
package app.usher;

public abstract class BadgeModel {

    @com.google.gson.annotations.SerializedName("badge_id")
    public abstract int getBadgeId();
}
