package app.usher;

/**
 * The server token store under the name ConsumeInboxEntityActivity reads it by; AppMarker extends
 * it.
 */
public interface RestClient {
}
