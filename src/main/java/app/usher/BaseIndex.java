package app.usher;

/**
 * The account data source (ServerTokenRepository) as the badge deletion screens name it.
 */
public interface BaseIndex extends AppMarker {
}
