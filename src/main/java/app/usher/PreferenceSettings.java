package app.usher;

/**
 * The app preferences as the splash reads them: the app version archived on the last launch.
 * {@link AppPreferences} holds it.
 */
public interface PreferenceSettings {
    EventConfig getArchivedAppVersion();
}
