/*
 * Marker interface that adds nothing to SettingsRepository.
 */
package app.usher;

public interface Marker3 extends SettingsRepository {
}
