package app.usher;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Response;

public class PrivacyConsentRepository extends KeyRepositoryImpl implements Repository, ConsentClientImpl, ConsentNotifier {
    public final Provider<BadgeApi> serviceProvider;

    public PrivacyConsentRepository(Provider<BadgeApi> serviceProvider) {
        super(serviceProvider);
        this.serviceProvider = serviceProvider;
    }

    /**
     * Sends consent value to server
     * @param userId id of person
     * @return boolean value indicating whether consent was succesfully sent to server
     */
    public Single<Boolean> sendConsent(final int userId, int policyAccepted, int termsAccepted) {
        // Add consent parameters to request's body
        final Map<String, Integer> params = new HashMap<>();
        // The keys are the field names sent in the request body.
        params.put("privacyPolicyAccepted", policyAccepted);
        params.put("termsConditionsAccepted", termsAccepted);

        // Return a single declaring whether the value was sent successfully
        return serviceProvider.get()
                .updateRequirementsStatus(userId, params, userId)                          // Send consent response
                .map(this::isSuccessful);        // Flag the result
    }

    /**
     * The acknowledgements as flags; each is sent as 1 when set and 0 otherwise.
     */
    @Override
    public Single<Boolean> sendConsent(final int userId, boolean policyAccepted, boolean termsAccepted) {
        return sendConsent(userId, policyAccepted ? 1 : 0, termsAccepted ? 1 : 0);
    }

    // Returns true if the server answered with status 1
    public final boolean isSuccessful(final Response<AbstractLockState> response) {
        final AbstractLockState body = response.body();
        // A missing body, as on an error response, counts as failure, and so does any status other
        // than 1.
        return body != null && 1 == ((LegalConsent) body).status;
    }

    public final PermissionState extractState(final Response<PermissionState> response) {
        // Retrofit gives a null body for unsuccessful responses, so this can return null.
        return response.body();
    }

    // Pairs whether the state is "granted" with its detail text
    public final Pair2<Boolean, String> toGrantResult(final PermissionState state) {
        // Exact, case-sensitive match. A null status yields false instead of throwing.
        Boolean granted = "granted".equals(((AccessResourceBean) state).status);
        String detail = ((AccessResourceBean) state).resourceName;
        return new Pair2<>(granted, detail);
    }

    /**
     * The body of a use-key answer, read as extractState reads it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final GrantResponse parseResponse(final Response<GeofenceBase> response) {
        return (GrantResponse) extractState((Response) response);
    }

    @Override
    public final Pair2<Boolean, String> toResult(final GrantResponse response) {
        return toGrantResult((PermissionState) response);
    }
}
