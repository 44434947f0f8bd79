/*
 * A marker interface that declares nothing for implementers to supply.
 */
package app.usher;

public interface Callback2 {
}
