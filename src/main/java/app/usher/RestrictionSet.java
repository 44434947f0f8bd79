package app.usher;

/**
 * A set of string keys held in memory, such as the monitored beacon region keys. Holders keep it
 * as a {@link Callback3}.
 */
public interface RestrictionSet extends Callback3 {
    boolean contains(String restriction);
}
