package app.usher;

/**
 * The sorted local badge list of the current server, as the badge recovery screen builds it.
 * The data source is the server token store (an {@link AppMarker}), the database the badge list
 * cache.
 */
public class BadgeFilter extends SortedItemLoader {
    public BadgeFilter(DataSource dataSource, Callback database) {
        super((AppMarker) dataSource, database);
    }
}
