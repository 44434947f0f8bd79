package app.usher;

/**
 * The badge format as BadgeFormat sees its base: the Gson-registered UsherBaseModel2.
 */
public abstract class BadgeFormatModel extends UsherBaseModel2 {
}
