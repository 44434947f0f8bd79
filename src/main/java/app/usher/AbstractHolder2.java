/*
 * Declares an empty abstract base with no fields or methods.
 */
package app.usher;

public abstract class AbstractHolder2 {
}
