package app.usher;

/**
 * The sorted local badge list as the other-device deletion screen builds it.
 */
public class BadgeIndexHelper extends SortedItemLoader {
    public BadgeIndexHelper(BaseIndex baseIndex, passiveParser8 parser) {
        super(baseIndex, (Callback) parser);
    }
}
