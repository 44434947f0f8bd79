package app.usher;

/**
 * The current server's meta data repository under the name the settings screen gives it; every
 * DefaultTagged is one.
 */
public interface AnalyticsTracker extends Tagged {
}
