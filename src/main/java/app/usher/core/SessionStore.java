package app.usher.core;

/**
 * The Base64 helper under the name the boot receiver reads it by: it encodes the old certificate
 * of a renewal.
 */
public interface SessionStore extends app.usher.SettingsListener {
}
