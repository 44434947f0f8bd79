package app.usher;

/**
 * The beacon access request on the server: {@link KeyAccessRepositoryImpl}.
 */
public class BeaconEventRepository extends KeyAccessRepositoryImpl {
    public BeaconEventRepository(javax.inject.Provider<BadgeApi> apiProvider) {
        super(apiProvider);
    }
}
