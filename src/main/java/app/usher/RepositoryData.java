package app.usher;

/**
 * The beacon region monitor as the graph hands it on. BeaconMonitor holds it.
 */
public interface RepositoryData {
}
