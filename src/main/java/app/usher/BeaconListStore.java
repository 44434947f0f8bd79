package app.usher;

/**
 * The region keys the beacon monitor monitors: {@link InMemoryStringSet}.
 */
public class BeaconListStore extends InMemoryStringSet {
}
