package app.usher;

/**
 * The beacon access check of one badge: the server's status read as {@link ResponseParser} reads it
 * ("granted" grants).
 */
public class KeyAccessRepositoryImpl extends ResponseParser implements KeyAccessRepository {
    public final javax.inject.Provider<BadgeApi> apiProvider;

    public KeyAccessRepositoryImpl(javax.inject.Provider<BadgeApi> apiProvider) {
        super(apiProvider);
        this.apiProvider = apiProvider;
    }

    public String extractBody(retrofit2.Response<BaseModel6> response) {
        return extractMessage(response);
    }

    public boolean toBoolean(String status) {
        return isGranted(status);
    }
}
