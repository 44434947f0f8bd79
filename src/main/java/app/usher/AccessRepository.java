package app.usher;

/**
 * The badge pages the beacon monitor's badge list reads (a {@link PageLoader}).
 */
public class AccessRepository {
    public final PageLoader source;

    public AccessRepository(PageLoader source) {
        this.source = source;
    }
}
