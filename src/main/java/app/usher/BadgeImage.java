/*
 * Builds badge image paths; toString expects a BadgeImageValue subclass.
 */
package app.usher;

public abstract class BadgeImage {
    @Override
    public String toString() {
        return ((BadgeImageValue) this).url;
    }

    public static String badgeImageUrl(int badgeId) {
        // Badge 42 gives user/image/badge/42.
        return "user/image/badge/{badge_id}".replace("{badge_id}", String.valueOf(badgeId));
    }
}
