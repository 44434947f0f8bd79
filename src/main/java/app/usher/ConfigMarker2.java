/*
 * Declares no methods, so implementing it adds a type and no behaviour.
 */
package app.usher;

public interface ConfigMarker2 {
}
