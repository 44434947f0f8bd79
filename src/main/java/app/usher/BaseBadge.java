/*
 * Declares an empty abstract base class with no fields or behavior.
 */
package app.usher;

public abstract class BaseBadge {
}
