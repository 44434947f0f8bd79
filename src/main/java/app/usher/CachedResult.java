package app.usher;

/**
 * The app's preferences as the settings screen's tasks take them (the permission upload and the
 * settings snapshot); AppPreferences is one.
 */
public interface CachedResult extends TaggedMarker {
}
