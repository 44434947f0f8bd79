package app.usher;

/**
 * The account the device info is built for: the first part of a {@link LinkInfo}.
 */
public interface LinkType {
}
