/*
 * Declares no members, so implementing it only tags a type.
 */
package app.usher;

public interface UsherMarker2 {
}
