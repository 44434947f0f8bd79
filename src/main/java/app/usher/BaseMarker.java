package app.usher;

/**
 * A certificate renewal code together with the stored P12 data it renews.
 */
public abstract class BaseMarker {
}
