/*
 * Empty abstract base class with no fields or methods.
 */
package app.usher;

public abstract class BaseDelegate {
}
