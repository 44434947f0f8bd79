/*
 * Marker interface with no methods.
 */
package app.usher;

public interface Listener {
}
