package app.usher;

/**
 * The app's settings as the passcode store and the desktop approval store take them:
 * TrueTimeClock, whose current time they read.
 */
public interface Settings {
}
