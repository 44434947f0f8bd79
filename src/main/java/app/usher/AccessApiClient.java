package app.usher;

import io.reactivex.Completable;

/**
 * The provision API holder as the revoke-access task calls it: revokeAccess asks the server to
 * send the provision code again (GET provision/code with the method "revoke").
 */
public class AccessApiClient extends LazyProviderHolder {

    public AccessApiClient(javax.inject.Provider<BadgeApi> provider) {
        super(provider);
    }

    /**
     * The error version is 2, as the other provision code calls send it.
     */
    public Completable revokeAccess(String phone, String method, int badgeId, int paramId) {
        return provider.get().getProvisionCodeByPhone(badgeId, phone, method, 2, paramId);
    }
}
