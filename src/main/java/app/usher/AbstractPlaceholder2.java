/*
 * Declares an empty abstract class that carries no state or behavior.
 */
package app.usher;

public abstract class AbstractPlaceholder2 {
}
