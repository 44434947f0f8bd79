/*
 * Fetches a server's version metadata by appending meta/version to the base URL, executing the
 * call and mapping the body with the account mapper. Any exception is logged through Timber and,
 * like an empty body, makes the result null.
 */
package app.usher;

public class VersionMetaLoader {
    public final OneWayApi httpClient;
    public final AccountMapper responseMapper;

    public VersionMetaLoader(OneWayApi httpClient, AccountMapper responseMapper) {
        this.httpClient = httpClient;
        this.responseMapper = responseMapper;
    }

    public SortOrder loadVersion(String baseUrl) {
        // The base URL must end with a slash: a base of x/api/ gives x/api/meta/version, while
        // x/api gives x/apimeta/version.
        String apiUrl = baseUrl + "meta/version";
        AbstractMarker2 versionObject = null;
        try {
            versionObject = httpClient.recoverOneWay(apiUrl).execute().body();
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }

        return (versionObject != null) ? responseMapper.map(versionObject) : null;
    }
}
