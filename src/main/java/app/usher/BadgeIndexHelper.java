package app.usher;

/**
 * The sorted local badge list as the other-device deletion screen builds it.
 */
public class BadgeIndexHelper extends SortedItemLoader {
    public BadgeIndexHelper(BaseIndex baseIndex, BadgeListCacheMarker parser) {
        super(baseIndex, (Callback) parser);
    }
}
