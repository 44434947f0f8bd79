package app.usher;

import javax.inject.Provider;

/**
 * The provisioning store as the favorite sync task reads it: api is the same badge API provider as
 * {@link ServerStoreImpl#provider}.
 */
public class ProvisionRepository extends ServerStoreImpl implements UsherMarker2 {
    public final Provider<BadgeApi> api;

    public ProvisionRepository(Provider<BadgeApi> api) {
        super(api);
        this.api = api;
    }
}
