/*
 * Listener interface that declares no methods.
 */
package app.usher;

public interface UsherEventListener
{
}
