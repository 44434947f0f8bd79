/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.usher;

public interface ConfigMarker {
}
