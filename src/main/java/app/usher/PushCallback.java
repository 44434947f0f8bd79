/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.usher;

public interface PushCallback {
}
