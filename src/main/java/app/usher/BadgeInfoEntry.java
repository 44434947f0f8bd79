package app.usher;

/**
 * A badge's additional-info entry as BadgeAdditionInfoItem sees its base: BadgeAdditionInfo, the
 * Gson-registered AbstractPlaceholder.
 */
public abstract class BadgeInfoEntry extends BadgeAdditionInfo implements LabeledValue {
}
