package app.usher;

/**
 * Reads a query parameter out of a URI string.
 */
public interface UriQueryParser {
    String getQueryParameter2(String uriString, String key);
}
