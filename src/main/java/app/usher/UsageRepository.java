package app.usher;

/**
 * The beacon access calls to the server: {@link KeyAccessRepositoryImpl}.
 */
public class UsageRepository extends KeyAccessRepositoryImpl {
    public UsageRepository(javax.inject.Provider<BadgeApi> apiProvider) {
        super(apiProvider);
    }
}
