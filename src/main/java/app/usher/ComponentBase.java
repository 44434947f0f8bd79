/*
 * Abstract base with no members of its own; subclasses get only the StoredItem type from it.
 */
package app.usher;

public abstract class ComponentBase implements StoredItem {
}
