/*
 * Empty interface with no methods or constants of its own.
 */
package app.usher;

public interface TaggedMarker {
}
