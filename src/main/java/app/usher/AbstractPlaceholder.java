/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.usher;

public abstract class AbstractPlaceholder {
}
