package app.usher;

/**
 * Declares no methods, so implementing it only tags a type.
 * Declares no members. Implementers are told apart by type alone.
 */
public interface Marker {
}
