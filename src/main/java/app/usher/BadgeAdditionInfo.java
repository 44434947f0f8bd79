package app.usher;

/**
 * A badge's additional info as KeyValue's adapter sees it: the Gson-registered
 * AbstractPlaceholder, whose entries are BadgeAdditionInfoItems.
 */
public abstract class BadgeAdditionInfo extends AbstractPlaceholder {
}
