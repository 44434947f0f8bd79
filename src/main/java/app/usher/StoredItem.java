package app.usher;

/**
 * A cached seed as the pending action flow reads it; every ComponentBase is one.
 */
public interface StoredItem {
}
