/*
 * Interface with no methods, usable only as a type marker.
 */
package app.usher;

public interface MarkerInterface2 {
}
