package app.usher;

/**
 * The badge ids the beacon monitor's badge list pages through (a {@link SortedItemLoader}).
 */
public class AccessMapper {
    public final SortedItemLoader source;

    public AccessMapper(SortedItemLoader source) {
        this.source = source;
    }
}
