package app.usher.core;

/**
 * The app's preferences (AppPreferences) under the name the boot receiver reads them by: the device
 * id, app name and device type a renewal's CSR carries.
 */
public interface ResultCache extends app.usher.TaggedMarker {
}
