package app.usher;

/**
 * Reads the scheme, host and query parameters of a deep link string; {@link UriHelper} does it.
 */
public interface UsherUriHelper extends UriQueryParser {
    boolean isUsherUri(String uriString, String expectedScheme);

    String getHost(String uriString);
}
