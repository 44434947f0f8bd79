package app.usher;

/**
 * A badge attribute shown with its label: the entries of a badge's additional info
 * (BadgeInfoEntry, a key and its value) are these.
 */
public interface LabeledValue {
}
