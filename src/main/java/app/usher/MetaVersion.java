package app.usher;

/**
 * The server's meta/version answer as the meta data mapping reads it.
 */
public abstract class MetaVersion extends AbstractMarker2 {
}
