package app.usher;

/**
 * The beacon cache of one tracking graph (region key to beacon ids): {@link TokenStore}.
 */
public class BeaconStateTracker extends TokenStore {
}
