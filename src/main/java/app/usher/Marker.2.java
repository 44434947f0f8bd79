package app.usher;

/**
 * Declares no members. Implementers are told apart by type alone.
 */
public interface Marker {
}
