package app.usher;

import javax.inject.Provider;

import retrofit2.Response;

/**
 * The use-key side of the key repository: the key API, and how a grant answer is read and turned
 * into (granted, resource name). The component hands out PrivacyConsentRepository for it.
 */
public abstract class KeyRepositoryImpl {
    public final Provider<BadgeApi> service;

    public KeyRepositoryImpl(Provider<BadgeApi> service) {
        this.service = service;
    }

    public abstract GrantResponse parseResponse(Response<GeofenceBase> response);

    public abstract Pair2<Boolean, String> toResult(GrantResponse response);
}
