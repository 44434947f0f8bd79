/*
 * Empty abstract base type that the badge attribute key item extends.
 */
package app.usher;

public abstract class AttributeKey {
}
