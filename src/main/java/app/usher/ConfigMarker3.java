package app.usher;

/**
 * Empty marker interface with no methods, used only as a common type.
 */
public interface ConfigMarker3 {
}
