/*
 * Interface with no methods, so implementing it adds no behaviour.
 */
package app.usher;

public interface UsherEventMarker {
}
