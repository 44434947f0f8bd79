/*
 * Turns a possibly relative URL into a full one by prefixing the base of the location cached for a
 * server. resolveUrl takes the server URL from the current token, while resolveUrlWith takes it as
 * an argument and does the work.
 */
package app.usher;

public class UrlResolver {
    public final AppMarker sessionProvider;
    public final Tagged settingsStore;
    /**
     * sessionProvider under the name the profile mapper reads the current environment by.
     */
    public final AppMarker environmentStore;

    public UrlResolver(AppMarker sessionProvider, Tagged settingsStore) {
        this.sessionProvider = sessionProvider;
        this.environmentStore = sessionProvider;
        this.settingsStore = settingsStore;
    }

    /**
     * 根据相对路径URL分辨出真实的URL
     */
    public String resolveUrl(String maybeRelativeUrl) {
        // sessionProvider must be a ServerTokenRepository and its current token a ServerEntry, or
        // the casts fail.
        Selection currentToken = ((ServerTokenRepository) sessionProvider).getCurrentToken();
        return resolveUrlWith(maybeRelativeUrl, ((ServerEntry) currentToken).serverUrl);
    }

    public String resolveUrlWith(String maybeRelativeUrl, String serverUrl) {
        String result = maybeRelativeUrl;
        if (maybeRelativeUrl != null
                && !maybeRelativeUrl.trim().equals("")
                && !(maybeRelativeUrl.startsWith("http://") || maybeRelativeUrl.startsWith("https://"))) {
            String locationUrl = serverUrl;
            // blockingGet waits on the calling thread for the cached location.
            Pair2 locationCache = (Pair2) ((LocationRepositoryImpl) settingsStore).fetchCachedLocation(locationUrl).blockingGet();
            SortOrder location = (SortOrder) locationCache.second;
            // With no cached location, the relative URL is returned as is.
            if (location == null) {
                return maybeRelativeUrl;
            }
            ServerLocation serverLocation = (ServerLocation) location;
            String overrideUrl = serverLocation.overrideUrl;
            // The override is used only when it is non-null and enabled, otherwise baseUrl. The
            // parts are joined with no separator, so base "B/" and "img/a.png" give "B/img/a.png".
            result = (overrideUrl == null || !serverLocation.overrideEnabled ? serverLocation.baseUrl : overrideUrl) + maybeRelativeUrl;
        }
        return result;
    }
}
