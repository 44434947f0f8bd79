/*
 * Declares an empty marker interface with no methods.
 */
package app.usher;

public interface Observer {
}
