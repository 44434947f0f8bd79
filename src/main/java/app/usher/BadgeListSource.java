package app.usher;

/**
 * Where the badge limit list comes from: BadgeSyncTask, over the badge repository.
 */
public interface BadgeListSource {
}
