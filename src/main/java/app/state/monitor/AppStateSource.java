/*
 * Marker interface with no methods, used as the declared type of a state source.
 */
package app.state.monitor;

public interface AppStateSource {
}
