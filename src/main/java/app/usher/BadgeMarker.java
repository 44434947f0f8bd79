/*
 * Empty interface; implementing it adds this type and no members.
 */
package app.usher;

public interface BadgeMarker {
}
