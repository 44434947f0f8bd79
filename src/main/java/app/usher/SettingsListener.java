/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package app.usher;

public interface SettingsListener {
}
