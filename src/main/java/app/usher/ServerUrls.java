package app.usher;

/**
 * Helpers that bring server addresses to the one form the app stores and compares them in:
 * with a scheme (https:// when none is given) and one trailing slash, so that a path joins to it
 * ("meta/version" in VersionMetaLoader).
 */
public final class ServerUrls {

    private ServerUrls() {
    }

    /**
     * For example "example.org:8443" gives "https://example.org:8443/" and " http://example.org// "
     * gives "http://example.org/". A null address (a server that has none) stays null.
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        String value = url.trim();
        if (!(value.startsWith("http://") || value.startsWith("https://"))) {
            value = "https://" + value;
        }
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value + "/";
    }

    /**
     * The URL of the server at host and port, for example ("example.org", "8443") gives
     * "https://example.org:8443/".
     */
    public static String buildUrl(String host, String port) {
        return normalizeUrl(host.trim() + ":" + port.trim());
    }
}
