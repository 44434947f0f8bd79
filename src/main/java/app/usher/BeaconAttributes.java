package app.usher;

/**
 * A scanner log entry as the history screens and the record store pass it around. Gson reads and
 * writes it through UniversalActionRecord's adapter.
 */
public interface BeaconAttributes {
}
