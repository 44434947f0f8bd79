/*
 * Empty abstract base class that declares no members for its subclasses.
 */
package app.usher;

public abstract class BeaconEvent {
}
