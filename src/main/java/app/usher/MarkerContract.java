/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package app.usher;

public interface MarkerContract {
}
