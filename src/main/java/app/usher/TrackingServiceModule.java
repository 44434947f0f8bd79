package app.usher;

/**
 * The tracking graph's module; it binds nothing beyond the graph's own pieces.
 */
public class TrackingServiceModule {
}
