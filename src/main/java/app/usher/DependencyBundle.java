/*
 * Holder of three final references, a request listener, a page loader and a sorted item loader,
 * all set in the constructor.
 */
package app.usher;

public class DependencyBundle {

    public final RequestListener settings;
    public final PageLoader cache;
    public final SortedItemLoader logger;

    public DependencyBundle(RequestListener settings, PageLoader cache, SortedItemLoader logger) {
        this.settings = settings;
        this.cache = cache;
        this.logger = logger;
    }
}
