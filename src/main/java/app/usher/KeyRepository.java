package app.usher;

/**
 * The key data sources: the calls that use a key on the server, and the key lists, favourites and
 * their local order (WidgetOrderRepository). Callers cast to the source they need.
 */
public interface KeyRepository {
}
