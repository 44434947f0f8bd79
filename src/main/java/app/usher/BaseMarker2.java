/*
 * Declares an empty abstract base type that implements ServerListModel and adds nothing.
 */
package app.usher;

public abstract class BaseMarker2 implements ServerListModel {
}
