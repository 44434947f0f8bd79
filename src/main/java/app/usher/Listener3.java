/*
 * Empty interface with no methods; it only marks the types that implement it.
 */
package app.usher;

public interface Listener3 {
}
