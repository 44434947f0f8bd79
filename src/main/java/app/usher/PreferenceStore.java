package app.usher;

/**
 * The preferences that the push token store keeps the token last sent for each server in.
 */
public interface PreferenceStore {
}
