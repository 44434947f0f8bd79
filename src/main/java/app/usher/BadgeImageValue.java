package app.usher;

/**
 * A badge image given by its URL; BadgeImage.toString prints the URL.
 */
public abstract class BadgeImageValue extends BadgeImage {
    public final String url;

    public BadgeImageValue(String url) {
        this.url = url;
    }
}
