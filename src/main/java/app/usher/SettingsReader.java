package app.usher;

/**
 * Holds the server token store for the badge management screen's order saver.
 */
public class SettingsReader {
    public final SettingsRepository settings;

    public SettingsReader(SettingsRepository settings) {
        this.settings = settings;
    }
}
