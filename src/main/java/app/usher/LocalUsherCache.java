package app.usher;

/**
 * Tells whether a scanned string is a deep link of the usher scheme or of the expected one;
 * {@link UriHelper} does it.
 */
public interface LocalUsherCache {
    boolean isUsherUri(String uriString, String expectedScheme);
}
