package app.usher;

/**
 * The settings a holder keeps as its collaborator: the server token store (AppMarker) or the marker
 * the graph hands on (Marker3).
 */
public interface SettingsRepository {
}
