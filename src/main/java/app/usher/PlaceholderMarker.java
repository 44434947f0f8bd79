package app.usher;

/**
 * Declares no methods. Implementing it only tags a type.
 */
public interface PlaceholderMarker {
}
