package app.usher;

/**
 * The app's settings as its users take them in: the clock and server settings that TrueTimeClock
 * holds.
 */
public interface AppSettings extends Settings {
}
